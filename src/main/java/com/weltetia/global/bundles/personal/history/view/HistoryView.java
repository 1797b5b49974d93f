/*
 * Operations a history screen view exposes on top of IBaseUI: full and appended product lists,
 * paging results, deletion outcomes, empty and error states, footer state, and the select-all and
 * cart-icon toggles.
 */
package com.weltetia.global.bundles.personal.history.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.Product;

import java.util.List;

public interface HistoryView extends IBaseUI {
    void onDeleteFailed();

    void setCartFloatIconEnabled(boolean enabled);

    void showProducts(List<Product> products);

    void onDeleteSuccess(String tag);

    void showEmpty();

    void setSelectAllVisible(boolean visible);


    void setFooterState(String state);

    void showError();

    void onPageLoaded(boolean hasMore, int startPage);

    void appendProducts(List<Product> products);
}
