/*
 * Scroll listener that decides when the list should preload its next page, then forwards both
 * scroll callbacks to the list's external scroll listener if one is set.
 */
package com.weltetia.global.bundles.personal.history.view;

import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.LoadingMoreLayout;

class ScrollLoadMoreListener implements AbsListView.OnScrollListener {

    final PullToRefreshPreLoadMoreExpandableListView listView;

    ScrollLoadMoreListener(PullToRefreshPreLoadMoreExpandableListView listView) {
        this.listView = listView;
    }

    /**
     * Example with preLoadCount 5: totalItemCount 20, firstVisibleItem 12 and visibleItemCount 4
     * leave 4 items below the view. Since 4 < 5 and 20 > 5, a load starts unless the footer is
     * LOADING, REACH_END, LOADING_FAILED or REACH_END_INVISIBLE.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //当前预加载数量
        int loadMore = listView.preLoadCount;
        //当底部显示的视图加上loadMore大于到当前数量那就开始加载数量
        if (((totalItemCount - firstVisibleItem - visibleItemCount) < loadMore)
                && (totalItemCount > loadMore) && (listView.footerLayout.getFooterState() != LoadingMoreLayout.FooterState.LOADING)
                && (listView.footerLayout.getFooterState() != LoadingMoreLayout.FooterState.REACH_END) &&
                (listView.footerLayout.getFooterState() != LoadingMoreLayout.FooterState.LOADING_FAILED) &&
                (listView.footerLayout.getFooterState() != LoadingMoreLayout.FooterState.REACH_END_INVISIBLE)) {
            // The footer is marked LOADING before loadMore is called, so later scroll events skip
            // this block until a setter moves the footer out of LOADING. After a failure, only the
            // retry path reloads.
            if (listView.loadMoreListener != null) {
                listView.footerLayout.setFootersState(LoadingMoreLayout.FooterState.LOADING);
                listView.loadMoreListener.loadMore();
            }
        }
        // Forwarded whether or not a load was started above.
        if (listView.scrollListener != null) {
            listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listView.scrollListener != null) {
            listView.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
