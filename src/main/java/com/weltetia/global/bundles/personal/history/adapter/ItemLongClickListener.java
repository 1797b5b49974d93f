/*
 * Long-click handler for one adapter row: it forwards its fixed position and view type to the
 * owning adapter's item listener, then returns false, leaving the long click unconsumed.
 */
package com.weltetia.global.bundles.personal.history.adapter;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
  public final HistoryListAdapter owner;
  public final int position;
  public final int viewType;

  public ItemLongClickListener(HistoryListAdapter owner, int position, int viewType) {
    this.owner = owner;
    this.position = position;
    this.viewType = viewType;
  }

  public final boolean onLongClick(View view) {
    this.owner.getMItemListener().onLongPress(this.position, this.viewType);
    return false;
  }
}
