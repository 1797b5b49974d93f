/*
 * Detail-click listener for an order track card that dismisses the controller's dialog, reading
 * owner.dialog at click time and doing nothing when it is null.
 */
package com.weltetia.global.bundles.personal.jump;

import com.weltetia.global.bundles.personal.view.view.OrderTrackCardView;

class DialogDismissListener implements OrderTrackCardView.OnViewDetailClickListener {

    final OrderTrackItemController owner;

    DialogDismissListener(OrderTrackItemController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(OrderTrackCardView view) {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
    }
}
