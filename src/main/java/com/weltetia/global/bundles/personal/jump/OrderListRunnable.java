package com.weltetia.global.bundles.personal.jump;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;

/**
 * Deferred jump to the order list. orderType and source are passed through unchanged, without null
 * checks.
 */
class OrderListRunnable implements Runnable {
    final BaseActivity activity;
    final String orderType;
    final String source;
    OrderListRunnable(BaseActivity activity, String orderType, String source) {
        this.activity = activity;
        this.orderType = orderType;
        this.source = source;
    }

    @Override
    public void run() {
        DeepLinkOrderCenterHelper.startOrderList(activity, orderType, source);
    }
}
