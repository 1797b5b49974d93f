/*
 * Failure callback for the style update request: it posts a Runnable that still calls onPageUpdate
 * with the style fetched earlier, so the page is shown even when the update fails, the same as the
 * success path.
 */
package com.weltetia.global.bundles.personal.floor;

import com.weltetia.global.bundles.personal.dynamic.model.entity.MyJdMenuStyle;

class UpdateFailureRunnable implements Runnable {
    final MyJdMenuStyle style;
    final FloorStyleCallback owner;

    UpdateFailureRunnable(FloorStyleCallback owner, MyJdMenuStyle style) {
        this.owner = owner;
        this.style = style;
    }

    @Override
    public void run() {
        owner.presenter.getUI().postToUI(
                new Runnable() {
                    @Override
                    public void run() {
                        owner.presenter.getUI().onPageUpdate(style);
                    }
                });
    }
}
