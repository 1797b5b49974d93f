package com.weltetia.global.bundles.personal.home.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface AboutAppView extends IBaseUI {

    /**
     * Carries no data; the view reads the configs through AboutPresenter.getHomeConfigs.
     */
    void showHomeConfig();

    void showCopyRight(String value);
}
