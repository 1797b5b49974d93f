/*
 * HistoryView in which every method does nothing and isRetain reports false, so calls made on it
 * have no visible effect.
 */
package com.weltetia.global.bundles.personal.history.view;

import com.weltetia.common.entity.Product;

import java.util.List;

public class EmptyHistoryView implements HistoryView {
    @Override
    public void setCartFloatIconEnabled(boolean enabled) {

    }

    @Override
    public void showProducts(List<Product> products) {

    }

    @Override
    public void onDeleteSuccess(String tag) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Constant false answer to the IBaseUI retain query.
     */
    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void onPageLoaded(boolean hasMore, int startPage) {

    }

    @Override
    public void appendProducts(List<Product> products) {

    }

    @Override
    public void onDeleteFailed() {

    }

    @Override
    public void setSelectAllVisible(boolean visible) {

    }

    @Override
    public void setFooterState(String state) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * showToast, showProgress, hideProgress and isRetain are not declared in HistoryView, so they
     * come through IBaseUI.
     */
    @Override
    public void showToast(String msg) {

    }
}
