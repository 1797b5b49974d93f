/*
 * Runs PersonalJumpHelper.jumpToCoupon with the activity it was built with.
 */
package com.weltetia.global.bundles.personal.jump;

import com.weltetia.common.BaseActivity;

class SimpleLaunchRunnable implements Runnable {
    final BaseActivity activity;

    SimpleLaunchRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PersonalJumpHelper.jumpToCoupon(activity);
    }
}
