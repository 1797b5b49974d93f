/*
 * On every global layout of the list, hides the load-more footer when all adapter items are
 * already laid out, so the list fits and scrolling has nothing to load.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseFavoriteListActivity activity;

    GlobalLayoutListener(BaseFavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.recyclerView.getAdapter() != null && activity.recyclerView.getLayoutManager() != null &&
                activity.recyclerView.getLayoutManager().getChildCount() >= activity.recyclerView.getAdapter().getItemCount()) {
            activity.showFooterState("footer_reach_end_invisible");
        }
    }
}
