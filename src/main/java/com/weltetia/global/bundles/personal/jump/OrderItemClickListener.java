/*
 * Click handler attached to each child view of an order area row. It keeps the adapter, the area
 * item, the area holder and the child item, though onClick uses only the adapter, the holder check
 * and the child. The child's red dot is cleared only when the clicked view is an OrderItem.
 */
package com.weltetia.global.bundles.personal.jump;

import android.view.View;

import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.holder.OrderViewHolder;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;
import com.weltetia.global.bundles.personal.view.view.OrderItem;

import java.util.Objects;

/**
 * Handles one child of an order area. The red-dot version saved and the jump are the child's
 * (itemInfo).
 */
class OrderItemClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final BaseItemInfo info;
    final OrderViewHolder areaHolder;
    final BaseItemInfo itemInfo;

    OrderItemClickListener(HomeAdapter adapter, BaseItemInfo info, OrderViewHolder areaHolder, BaseItemInfo itemInfo) {
        this.adapter = adapter;
        this.info = info;
        this.areaHolder = areaHolder;
        this.itemInfo = itemInfo;
    }

    @Override
    public void onClick(View v) {
        PersonalUtils.saveRedDotVersion(itemInfo);
        // The red-dot version is already saved when this throws NullPointerException for a null
        // holder.
        Objects.requireNonNull(areaHolder);
        // A tap on any other view type still saves and jumps, but leaves the dot as shown.
        if (OrderItem.class.isInstance(v)) {
            OrderItem orderItem = (OrderItem) v;
            orderItem.setRedPointVisible(false); // make the red dot gone
        }
        PersonalJumpHelper.jump(adapter.activity, itemInfo);
    }
}
