/*
 * Wraps CommonJumpHelper.jumpToCoupon for the held activity in a Runnable, so jumpByType can hand
 * the coupon jump to the login helper.
 */
package com.weltetia.global.bundles.personal.common;

import com.weltetia.common.BaseActivity;

class CouponJumpTask implements Runnable {
    final BaseActivity activity;

    CouponJumpTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommonJumpHelper.jumpToCoupon(activity);
    }
}
