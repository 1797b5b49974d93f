/*
 * Connects an AboutAppView to an AboutInteractor. loadData and clearData start interactor work,
 * and results come back as NameValueItem events whose name selects the view method to call.
 * getHomeConfigs reads the configs straight from the interactor rather than from an event.
 */
package com.weltetia.global.bundles.personal.home.presenter;

import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.global.bundles.personal.home.menu.interactor.AboutInteractor;
import com.weltetia.global.bundles.personal.home.model.NameValueItem;
import com.weltetia.global.bundles.personal.home.view.AboutAppView;
import com.weltetia.global.bundles.personal.ui.empty.NullLoadingView;

import java.util.List;

public class AboutPresenter extends BasePresenter<AboutAppView> {

    private AboutInteractor model;

    public AboutPresenter() {
        model = new AboutInteractor();
    }

    public void loadData() {
        model.loadHomeConfig();
    }

    public List<HomeConfig> getHomeConfigs() {
        return model.getHomeConfigs();
    }

    @Override
    protected IBaseUI createNullObject() {
        // NullLoadingView is handed to BasePresenter as the null-object UI.
        return new NullLoadingView();
    }

    /**
     * Despite its name, this calls fetchAboutInfo on the interactor rather than clearing anything.
     */
    public void clearData() {
        model.fetchAboutInfo();
    }

    @Override
    public void onEvent(BaseEvent event) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {

    }

    protected void loadContent() {

    }

    protected void releaseContent() {

    }

    @Override
    protected void onSuspend() {

    }

    @Override
    protected void onAttach(IBaseUI ui) {
        AboutAppView aboutAppView = (AboutAppView) ui;
        loadContent();
    }

    @Override
    protected void onDetach(IBaseUI ui) {
        AboutAppView aboutAppView = (AboutAppView) ui;
        releaseContent();
    }

    public void onEventMainThread(NameValueItem event) {
        String type = event.getName();
        switch (type) {
            case "about_app_copy_right":
                getUI().showCopyRight(event.getValue());
                break;
            case "about_net_or local_success_home_config":
                getUI().showHomeConfig();
                break;
        }
    }
}
