/*
 * Implements AboutAppView with empty methods: isRetain always returns false, and every display
 * call is ignored.
 */
package com.weltetia.global.bundles.personal.ui.empty;

import com.weltetia.global.bundles.personal.home.view.AboutAppView;

public class NullLoadingView implements AboutAppView {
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

    @Override
    public void showCopyRight(String copyRight) {

    }

    @Override
    public void showHomeConfig() {

    }
}
