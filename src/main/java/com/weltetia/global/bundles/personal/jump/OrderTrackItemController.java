/*
 * Carousel item controller that creates and binds OrderTrackCardView cards for OrderTrackInfo
 * entries. Each card's detail click dismisses the shared dialog through DialogDismissListener. A
 * NewOrderMessageEntity given at construction is shown on the first bound card whose orderId
 * matches it. It is then cleared, so later binds, including a rebind of that same card, show only
 * the summary.
 */
package com.weltetia.global.bundles.personal.jump;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.weltetia.global.amon.globalsdk.widget.carousel.ItemController;
import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.NewOrderMessageEntity;
import com.weltetia.global.bundles.personal.dynamic.model.entity.pendingreceive.OrderTrackInfo;
import com.weltetia.global.bundles.personal.view.view.OrderTrackCardView;
import com.weltetia.global.bundles.personal.view.view.PersonalOrderTrackDialog;

public class OrderTrackItemController implements ItemController<OrderTrackCardView, OrderTrackInfo> {

    private Activity activity;
    /**
     * Package-private so that DialogDismissListener can read it when a card is clicked.
     */
    Dialog dialog;
    private NewOrderMessageEntity orderEntity;

    public OrderTrackItemController(Activity activity, PersonalOrderTrackDialog dialog, NewOrderMessageEntity orderMessageEntity) {
        this.activity = activity;
        this.dialog = dialog;
        this.orderEntity = orderMessageEntity;
    }

    @Override
    public View onCreate(ViewGroup parent, int viewType) {

        // The carousel's view type goes to the card constructor and is also stored as the card's
        // tag.
        OrderTrackCardView orderTrackCardView = new OrderTrackCardView(parent.getContext(), viewType);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        orderTrackCardView.setLayoutParams(layoutParams);
        orderTrackCardView.setOnViewDetailClickListener(new DialogDismissListener(this));
        orderTrackCardView.setTag(viewType);

        return orderTrackCardView;
    }

    @Override
    public void onBind(View itemView, OrderTrackInfo orderTrackInfo) {

        OrderTrackCardView orderTrackCardView = (OrderTrackCardView) itemView;

        if (orderTrackInfo != null) {

            // TextUtils.equals treats two nulls as equal, so an entity and an info that both lack
            // orderId also match.
            if (orderEntity != null && TextUtils.equals(orderEntity.orderId, orderTrackInfo.orderId)) {
                // The third argument is false here, where the message entity is shown right after,
                // and true for cards shown without it.
                orderTrackCardView.showData(orderTrackInfo, activity, false);
                orderTrackCardView.showData(orderEntity, activity);
                // The entity is consumed by this single bind and cannot attach to any later card.
                orderEntity = null;
            } else {
                orderTrackCardView.showData(orderTrackInfo, activity, true);
            }
        }
    }

    @Override
    public void onDestroy(View view) {

        OrderTrackCardView orderTrackCardView = (OrderTrackCardView) view;
    }
}
