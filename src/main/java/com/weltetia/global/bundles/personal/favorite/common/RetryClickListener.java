/*
 * Retry button handler: it shows the list view, hides the loading and empty views, then asks the
 * activity to reload through onRetry.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final BaseFavoriteListActivity activity;

    RetryClickListener(BaseFavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshLayout.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);

        activity.onRetry();
    }
}
