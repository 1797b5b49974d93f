/*
 * Presenter base for favorite views; subclasses report through hasMore whether another page can
 * load.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import com.weltetia.cleanmvp.presenter.BasePresenter;

public abstract class FavoritePresenter<T extends FavoriteView> extends BasePresenter<T> {

    protected abstract boolean hasMore();

}
