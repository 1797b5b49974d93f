/*
 * Handles the "more" tap on an order area. It saves the area item's red-dot version, hides the
 * group red dot through the holder, and jumps with the area item, not with a child.
 */
package com.weltetia.global.bundles.personal.jump;

import android.view.View;

import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.holder.OrderViewHolder;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

class OrderAreaClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final BaseItemInfo info;
    final OrderViewHolder areaHolder;

    OrderAreaClickListener(HomeAdapter adapter, BaseItemInfo info, OrderViewHolder areaHolder) {
        this.adapter = adapter;
        this.info = info;
        this.areaHolder = areaHolder;
    }

    @Override
    public void onClick(View v) {
        PersonalUtils.saveRedDotVersion(info);
        // Hidden on the view directly, so the dot disappears without waiting for a rebind.
        areaHolder.setGroupVisible(false); // make the red dot gone
        PersonalJumpHelper.jump(adapter.activity, info);
    }
}
