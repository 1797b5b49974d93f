/*
 * Success callback for the style update request: once the missing template is fetched, it posts a
 * Runnable to the UI that calls onPageUpdate with the style captured at construction.
 */
package com.weltetia.global.bundles.personal.floor;

import com.weltetia.global.bundles.personal.dynamic.model.entity.MyJdMenuStyle;

class UpdateSuccessRunnable implements Runnable {
    final MyJdMenuStyle style;
    final FloorStyleCallback owner;

    UpdateSuccessRunnable(FloorStyleCallback owner, MyJdMenuStyle style) {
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
