// Stand-in for the pull-to-refresh library's load-more contract: the listener and the footer states.
package com.handmark.pulltorefresh.library;

public interface ILoadMore {
    void setOnLoadMoreListener(LoadMoreListener listener);

    void resetFooter();

    void setLoadingMoreFailed();

    void setLoadingMoreSucceed();

    void setReachEnd();
}
