/*
 * Interface the presenter uses to switch the footer, loading and empty states of a list screen.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface FavoriteView extends IBaseUI {
    void showFooterState(String state);

    void showLoadingState();

    void showEmptyState();

}
