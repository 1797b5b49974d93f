// Stand-in for the pull-to-refresh library's load-more callback: asked for the next page.
package com.handmark.pulltorefresh.library;

public interface LoadMoreListener {
    void loadMore();
}
