/*
 * PersonalView with empty methods whose isRetain always returns false; PersonalPresenter returns
 * it from createNullObject.
 */
package com.weltetia.global.bundles.personal.view2;

public class NullPersonalView implements PersonalView{
    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String msg) {

    }
}
