// Stand-in for the pull-to-refresh library's recycler list with load-more: scrolling to the last rows asks the LoadMoreListener for more, and the footer row (a JDLoadingMoreLayout) shows the footer state.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PullToRefreshLoadMoreRecyclerView extends PullToRefreshBase<RecyclerView> implements ILoadMore {
    /** Rows left below the last visible one at which the next page is asked for. */
    protected int preLoadCount = 2;
    private LoadMoreListener loadMoreListener;
    private RecyclerView.OnScrollListener externalScrollListener;
    private LoadingMoreLayout.FooterState footerState = LoadingMoreLayout.FooterState.RESET;

    public PullToRefreshLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshableView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
        mRefreshableView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view instanceof LoadingMoreLayout) {
                    applyFooter((LoadingMoreLayout) view);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    /** The footer row when it is laid out as the adapter's last row, else null. */
    protected JDLoadingMoreLayout getLoadingMoreLayout() {
        RecyclerView.Adapter adapter = mRefreshableView.getAdapter();
        RecyclerView.LayoutManager manager = mRefreshableView.getLayoutManager();
        if (adapter == null || manager == null || adapter.getItemCount() == 0) {
            return null;
        }
        View last = manager.findViewByPosition(adapter.getItemCount() - 1);
        return last instanceof JDLoadingMoreLayout ? (JDLoadingMoreLayout) last : null;
    }

    public void setExternalScrollListener(RecyclerView.OnScrollListener listener) {
        if (externalScrollListener != null) {
            mRefreshableView.removeOnScrollListener(externalScrollListener);
        }
        externalScrollListener = listener;
        if (listener != null) {
            mRefreshableView.addOnScrollListener(listener);
        }
    }

    @Override
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void resetFooter() {
        setFooterState(LoadingMoreLayout.FooterState.RESET);
    }

    @Override
    public void setLoadingMoreFailed() {
        setFooterState(LoadingMoreLayout.FooterState.LOADING_FAILED);
    }

    @Override
    public void setLoadingMoreSucceed() {
        setFooterState(LoadingMoreLayout.FooterState.LOADING_SUCCESS);
    }

    @Override
    public void setReachEnd() {
        setFooterState(LoadingMoreLayout.FooterState.REACH_END);
    }

    public void setReachEndInvisible() {
        setFooterState(LoadingMoreLayout.FooterState.REACH_END_INVISIBLE);
    }

    private void setFooterState(LoadingMoreLayout.FooterState state) {
        footerState = state;
        // The state is applied at once only if the footer row is on screen; otherwise the attach
        // listener applies it when the row appears.
        LoadingMoreLayout footer = getLoadingMoreLayout();
        if (footer != null) {
            applyFooter(footer);
        }
    }

    private void applyFooter(LoadingMoreLayout footer) {
        footer.setFootersState(footerState);
        footer.setOnRetryListener(new LoadingMoreLayout.RetryListener() {
            @Override
            public void onRetry() {
                startLoadMore();
            }
        });
    }

    /** Asks for more when the last visible row is near the end and the footer state allows it. */
    private void checkLoadMore() {
        RecyclerView.Adapter adapter = mRefreshableView.getAdapter();
        RecyclerView.LayoutManager manager = mRefreshableView.getLayoutManager();
        // Only a LinearLayoutManager or a subclass such as GridLayoutManager lets this stub ask
        // for more; with any other manager scrolling never loads.
        if (adapter == null || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // With preLoadCount 2 and 20 rows, a last visible position of 17 or more asks for the next
        // page, unless a load is running, failed or has reached the end.
        if (last >= adapter.getItemCount() - 1 - preLoadCount
                && footerState != LoadingMoreLayout.FooterState.LOADING
                && footerState != LoadingMoreLayout.FooterState.LOADING_FAILED
                && footerState != LoadingMoreLayout.FooterState.REACH_END
                && footerState != LoadingMoreLayout.FooterState.REACH_END_INVISIBLE) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        if (loadMoreListener != null) {
            setFooterState(LoadingMoreLayout.FooterState.LOADING);
            loadMoreListener.loadMore();
        }
    }
}
