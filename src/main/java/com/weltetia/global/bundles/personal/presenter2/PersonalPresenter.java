/*
 * Presenter for the personal page that reacts when a PersonalView is attached or detached.
 * onAttach and onDetach forward to the onViewAttached and onViewDetached hooks, which do nothing
 * here and which subclasses can override. Events and suspend are ignored.
 */
package com.weltetia.global.bundles.personal.presenter2;

import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.global.bundles.personal.view2.NullPersonalView;
import com.weltetia.global.bundles.personal.view2.PersonalView;

public class PersonalPresenter extends BasePresenter<PersonalView>{
    @Override
    protected IBaseUI createNullObject() {
        return new NullPersonalView();
    }

    @Override
    protected void onAttach(IBaseUI view) {
        PersonalView personalView = (PersonalView) view;
        onViewAttached();
    }

    @Override
    protected void onDetach(IBaseUI view) {
        PersonalView personalView = (PersonalView) view;
        onViewDetached();
    }

    @Override
    protected void onSuspend() {

    }

    protected void onViewAttached() {

    }

    protected void onViewDetached() {

    }

    @Override
    public void onEvent(BaseEvent baseEvent) {

    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {

    }

}
