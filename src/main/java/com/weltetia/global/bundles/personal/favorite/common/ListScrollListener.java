/*
 * Tracks vertical scroll by adding each onScrolled delta to the activity's scrollOffset and
 * passing the running total to updateBackToTopVisibility.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class ListScrollListener extends RecyclerView.OnScrollListener {
    final BaseFavoriteListActivity activity;

    ListScrollListener(BaseFavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // An adapter with zero items skips tracking and leaves the offset unchanged; a null
        // adapter still goes on.
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() <= 0) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        activity.scrollOffset += dy;
        BaseFavoriteListActivity.updateBackToTopVisibility(activity, activity.scrollOffset);
    }
}
