/*
 * Retry handler for the list footer: when a LoadMoreListener is registered, it marks the footer
 * LOADING and requests the next page again; otherwise a retry does nothing.
 */
package com.weltetia.global.bundles.personal.history.view;

import com.handmark.pulltorefresh.library.LoadingMoreLayout;

class RetryClickListener implements LoadingMoreLayout.RetryListener {

    final PullToRefreshPreLoadMoreExpandableListView listView;

    RetryClickListener(PullToRefreshPreLoadMoreExpandableListView listView) {
        this.listView = listView;
    }

    @Override
    public void onRetry() {
        if (listView.loadMoreListener != null) {
            // LOADING is set before loadMore, so the scroll listener skips duplicate loads while
            // this one runs.
            listView.footerLayout.setFootersState(LoadingMoreLayout.FooterState.LOADING);
            listView.loadMoreListener.loadMore();
        }
    }
}
