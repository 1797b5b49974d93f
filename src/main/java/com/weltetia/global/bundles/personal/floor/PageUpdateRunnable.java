/*
 * Runnable that hands a fetched menu style to the presenter's UI through onPageUpdate; the
 * callback posts it via postToUI when no template update is needed.
 */
package com.weltetia.global.bundles.personal.floor;

import com.weltetia.global.bundles.personal.dynamic.model.entity.MyJdMenuStyle;

class PageUpdateRunnable implements Runnable {
    final MyJdMenuStyle style;
    final FloorStyleCallback owner;

    PageUpdateRunnable(FloorStyleCallback owner, MyJdMenuStyle style) {
        this.owner = owner;
        this.style = style;
    }

    @Override
    public void run() {
        owner.presenter.getUI().onPageUpdate(style);
    }
}
