/*
 * Handles a click on the back-to-top button by zeroing the tracked scroll offset, hiding the
 * button, and jumping the list to its first row.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import android.view.View;

class BackToTopClickListener implements View.OnClickListener {
    final BaseFavoriteListActivity activity;

    BackToTopClickListener(BaseFavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without this reset, the sum that ListScrollListener keeps would still be high after the
        // jump.
        activity.scrollOffset = 0;
        BaseFavoriteListActivity.updateBackToTopVisibility(activity, 0);
        if (activity.recyclerView.getAdapter() != null) {
            activity.recyclerView.scrollToPosition(0);
        }
    }
}
