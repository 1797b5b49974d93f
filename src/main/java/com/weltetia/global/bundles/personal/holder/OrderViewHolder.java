/*
 * Holds the views of an order row: title, icon, a clickable group containing a more view, and four
 * order items kept in a list. Callers attach the group's click listener, toggle the more view, and
 * set message counts on items by list index.
 */
package com.weltetia.global.bundles.personal.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.view.view.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    private View groupView;
    public List<OrderItem> orderItems = new ArrayList<>();
    public SimpleDraweeView iconView;
    private View moreView;

    public OrderViewHolder(View itemView) {
        super(itemView);
        RelativeLayout root = itemView.findViewById(R.id.as);
        groupView = itemView.findViewById(R.id.dj);
        // moreView is searched only inside groupView and may come back null, which setGroupVisible
        // checks before use.
        moreView = groupView.findViewById(R.id.dc);
        titleView = itemView.findViewById(R.id.de);
        iconView = itemView.findViewById(R.id.da);
        OrderItem obligation = itemView.findViewById(R.id.d0);
        OrderItem delivery = itemView.findViewById(R.id.d1);
        OrderItem unreceived = itemView.findViewById(R.id.d2);
        OrderItem cancelled = itemView.findViewById(R.id.d3);

        // List order sets the indexes for setMessageCount: obligation 0, delivery 1, unreceived 2,
        // cancelled 3.
        orderItems.add(obligation);
        orderItems.add(delivery);
        orderItems.add(unreceived);
        orderItems.add(cancelled);
    }

    public void setMoreClickListener(View.OnClickListener listener) {
        groupView.setOnClickListener(listener);
    }

    public void setGroupVisible(boolean visible) {
        if (moreView != null) {
            moreView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Indexes outside 0 to 3 are ignored; for example index 4 or -1 changes nothing.
     */
    public void setMessageCount(int index, int msgNum) {
        if (index >= 0 && index < orderItems.size()) {
            orderItems.get(index).setMessaNumber(msgNum);
        }
    }
}
