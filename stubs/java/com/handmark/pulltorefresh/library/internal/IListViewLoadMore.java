// Stand-in for the pull-to-refresh library's list-view load-more contract: scroll events go to an outside listener too.
package com.handmark.pulltorefresh.library.internal;

import android.widget.AbsListView;

public interface IListViewLoadMore {
    void setExternalScrollListener(AbsListView.OnScrollListener listener);
}
