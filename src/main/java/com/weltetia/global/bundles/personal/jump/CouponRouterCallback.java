package com.weltetia.global.bundles.personal.jump;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.corelib.utils.Log;

/**
 * Handles the coupon route result. Success only logs, and failure falls back to the direct coupon
 * page.
 */
class CouponRouterCallback implements CallBackListener {
    final BaseActivity activity;
    final String tag;

    CouponRouterCallback(BaseActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onComplete() {
        if (Log.D) Log.d("PersonalJumpHelper", "jdRouterToMyOrder Coupon onComplete");
    }

    @Override
    public void onError(int i) {
        if (Log.D) Log.d("PersonalJumpHelper", "jdRouterToMyOrder Coupon onError");
        PersonalJumpHelper.goToCouponOrigin(activity);
        // The error label joins tag and error code, e.g. tag "x" with code 404 gives "x_404".
        JDRouterMtaUtil.routerErrorMta(activity, "MyJD_Main", tag + "_" + Integer.toString(i));
    }
}
