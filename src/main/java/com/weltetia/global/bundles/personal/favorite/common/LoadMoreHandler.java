/*
 * Handles the footer's load-more trigger: while the presenter has more data it shows the loading
 * footer and calls onLoadMore, otherwise it shows the end footer.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import com.handmark.pulltorefresh.library.LoadMoreListener;

class LoadMoreHandler implements LoadMoreListener {
    final BaseFavoriteListActivity<?, ?> activity;

    LoadMoreHandler(BaseFavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        if (activity.getPresenter().hasMore()) {
            activity.showFooterState("footer_loading");
            activity.onLoadMore();
        } else {
            activity.showFooterState("footer_reach_end");
            // Clearing the listener stops further triggers, and nothing here sets it again.
            activity.refreshLayout.setOnLoadMoreListener(null);
        }
    }
}
