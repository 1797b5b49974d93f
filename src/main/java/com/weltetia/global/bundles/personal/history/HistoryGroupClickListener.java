/*
 * Singleton group-click handler for an ExpandableListView that returns true for every group, so
 * each group click counts as handled and the list's own expand or collapse on tap does not run.
 */
package com.weltetia.global.bundles.personal.history;

import android.view.View;
import android.widget.ExpandableListView;

public final class HistoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
  public static final HistoryGroupClickListener INSTANCE;

  private HistoryGroupClickListener() {
  }

  public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    return true;
  }

  static {
    INSTANCE = new HistoryGroupClickListener();
  }
}
