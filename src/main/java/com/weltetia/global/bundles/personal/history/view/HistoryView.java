package com.weltetia.global.bundles.personal.history.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.Product;

import java.util.List;

/**
 * UI contract for the history list. showProducts replaces the rows, appendProducts and
 * onPageLoaded handle paging.
 */
public interface HistoryView extends IBaseUI {
    void hideLoading();

    void setLoadingVisible(boolean loadingVisible);

    void showProducts(List<Product> products);

    void showError(String errorMessage);

    void showEmpty();

    void setRefreshing(boolean refreshing);


    void showMessage(String message);

    void onLoadFinished();

    void onPageLoaded(boolean hasMore, int startPage);

    void appendProducts(List<Product> products);
}
