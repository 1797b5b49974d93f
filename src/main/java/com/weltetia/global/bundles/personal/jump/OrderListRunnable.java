package com.weltetia.global.bundles.personal.jump;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;

/**
 * Deferred jump to the order list. title and functionId are passed through unchanged, without null
 * checks.
 */
class OrderListRunnable implements Runnable {
    final BaseActivity activity;
    final String title;
    final String functionId;
    OrderListRunnable(BaseActivity activity, String title, String functionId) {
        this.activity = activity;
        this.title = title;
        this.functionId = functionId;
    }

    @Override
    public void run() {
        DeepLinkOrderCenterHelper.startOrderList(activity, title, functionId);
    }
}
