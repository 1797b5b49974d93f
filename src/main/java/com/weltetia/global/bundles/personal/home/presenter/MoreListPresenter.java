/*
 * Connects a MoreListView to a MoreListInteractor. loadData asks the interactor for the more list,
 * and HomeMoreEvent results are routed by their type string to showMoreList or showError. The
 * interactor and view meet only through these events, so the view is updated only when one
 * arrives.
 */
package com.weltetia.global.bundles.personal.home.presenter;

import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.global.bundles.personal.home.menu.interactor.MoreListInteractor;
import com.weltetia.global.bundles.personal.home.model.HomeMoreEvent;
import com.weltetia.global.bundles.personal.home.view.MoreListView;
import com.weltetia.global.bundles.personal.ui.empty.NullHomeMoreView;

public class MoreListPresenter extends BasePresenter<MoreListView> {

    private MoreListInteractor model;

    public MoreListPresenter() {
        model = new MoreListInteractor();
    }

    public void loadData() {
        model.loadMoreList();
    }

    @Override
    protected IBaseUI createNullObject() {
        // NullHomeMoreView is handed to BasePresenter as the null-object UI.
        return new NullHomeMoreView();
    }

    /**
     * Type strings must match exactly, including case. Unknown types are ignored, and a null type
     * throws from the String switch. A success event passes its response to the view as is.
     */
    public void onEventMainThread(HomeMoreEvent event) {
        String type = event.getType();
        switch (type) {
            case "Show_More_List_Success":
                getUI().showMoreList(event.getResponse());
                break;
            case "Show_More_List_Error":
                getUI().showError();
                break;
        }
    }

    protected void loadContent() {

    }

    protected void releaseContent() {

    }

    @Override
    public void onEvent(BaseEvent event) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {

    }

    @Override
    protected void onSuspend() {

    }

    @Override
    protected void onAttach(IBaseUI ui) {
        MoreListView moreListView = (MoreListView) ui;
        loadContent();
    }

    @Override
    protected void onDetach(IBaseUI ui) {
        MoreListView moreListView = (MoreListView) ui;
        releaseContent();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
