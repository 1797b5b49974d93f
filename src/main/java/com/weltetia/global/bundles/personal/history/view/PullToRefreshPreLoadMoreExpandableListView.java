/*
 * Expandable pull-to-refresh list that loads the next page before the user reaches the bottom. The
 * constructor adds a LoadingMoreLayout footer and installs two helpers. ScrollLoadMoreListener
 * calls the registered LoadMoreListener once fewer than preLoadCount items remain below the
 * visible ones, and RetryClickListener reloads from the footer's retry action. The reset, failed,
 * succeed and reach-end setters only change the footer state, and that state in turn gates further
 * scroll-triggered loads. Both helpers read the protected fields directly.
 */
package com.weltetia.global.bundles.personal.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.ILoadMore;
import com.handmark.pulltorefresh.library.LoadMoreListener;
import com.handmark.pulltorefresh.library.LoadingMoreLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.internal.IListViewLoadMore;

public class PullToRefreshPreLoadMoreExpandableListView extends PullToRefreshExpandableListView implements ILoadMore, IListViewLoadMore {
    protected LoadMoreListener loadMoreListener;
    protected LoadingMoreLayout footerLayout;
    /**
     * Number of items left below the visible window at which the next load starts; the total item
     * count must also exceed it before any preload happens.
     */
    protected int preLoadCount = 5;
    /**
     * Receives every scroll callback after the preload check, because the list's own
     * OnScrollListener slot is taken by ScrollLoadMoreListener.
     */
    protected AbsListView.OnScrollListener scrollListener;
    protected Context context;

    public void setExternalScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public PullToRefreshPreLoadMoreExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Pull-to-refresh works only from the top; more items are loaded at the bottom through the
        // footer instead.
        this.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        footerLayout = new LoadingMoreLayout(this.context);
        footerLayout.setOnRetryListener(new RetryClickListener(this));
        // The footer is added with null data and isSelectable false.
        this.getRefreshableView().addFooterView(footerLayout, null, false);
        this.setOnScrollListener(new ScrollLoadMoreListener(this));
    }


    @Override
    public void resetFooter() {
        footerLayout.setFootersState(LoadingMoreLayout.FooterState.RESET);
    }

    @Override
    public void setLoadingMoreFailed() {
        footerLayout.setFootersState(LoadingMoreLayout.FooterState.LOADING_FAILED);
    }

    @Override
    public void setLoadingMoreSucceed() {
        footerLayout.setFootersState(LoadingMoreLayout.FooterState.LOADING_SUCCESS);
    }

    @Override
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setReachEnd() {
        footerLayout.setFootersState(LoadingMoreLayout.FooterState.REACH_END);
    }

    public void setReachEndInvisible() {
        footerLayout.setFootersState(LoadingMoreLayout.FooterState.REACH_END_INVISIBLE);
    }


}
