/*
 * Singleton pull-to-refresh listener whose onRefresh returns at once, so a pull gesture reloads
 * nothing through this listener.
 */
package com.weltetia.global.bundles.personal.history;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public final class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener {
  public static final HistoryRefreshListener INSTANCE;

  private HistoryRefreshListener() {
  }

  public final void onRefresh(PullToRefreshBase refreshView) {
    return;
  }

  static {
    INSTANCE = new HistoryRefreshListener();
  }
}
