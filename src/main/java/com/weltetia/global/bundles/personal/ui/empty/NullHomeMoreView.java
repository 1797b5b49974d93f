/*
 * Implements MoreListView with empty methods: isRetain always returns false, and progress, toast,
 * list and error calls are ignored.
 */
package com.weltetia.global.bundles.personal.ui.empty;

import com.weltetia.common.entity.personal.HomeMoreResponse;
import com.weltetia.global.bundles.personal.home.view.MoreListView;

public class NullHomeMoreView implements MoreListView {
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
    public void showMoreList(HomeMoreResponse response) {

    }

	@Override
	public void showError() {

	}
}
