/*
 * Handles a tap on a shortcut row. It saves the item's red-dot version, hides the row's right icon
 * at once without a rebind, jumps with the item and then passes it to HomeAdapter.reportClick.
 */
package com.weltetia.global.bundles.personal.jump;

import android.view.View;

import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.holder.ShortcutViewHolder;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

class ItemClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final BaseItemInfo info;
    final ShortcutViewHolder itemHolder;

    ItemClickListener(HomeAdapter adapter, BaseItemInfo info, ShortcutViewHolder itemHolder) {
        this.adapter = adapter;
        this.info = info;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {
        PersonalUtils.saveRedDotVersion(info);
        itemHolder.rightIcon.setVisibility(View.GONE); // make the red dot gone
        PersonalJumpHelper.jump(adapter.activity, info);
        // Reporting runs after the jump, and only two functionIds lead to an event.
        HomeAdapter.reportClick(adapter, info);
    }
}
