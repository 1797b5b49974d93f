/*
 * Router callback for the coupon jump. Success is only logged when Log.D is set, while an error
 * opens the coupon screen through the deep-link path and reports the route and error code.
 */
package com.weltetia.global.bundles.personal.common;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.corelib.utils.Log;

class JumpCouponCallback implements CallBackListener {
    final BaseActivity activity;
    final String routeName;

    JumpCouponCallback(BaseActivity activity, String routeName) {
        this.activity = activity;
        this.routeName = routeName;
    }

    @Override
    public void onComplete() {
        if (Log.D) {
            Log.d("CommonJumpHelper", "jdRouterToMyOrder Coupon onComplete");
        }
    }

    @Override
    public void onError(int errCode) {
        if (Log.D) {
            Log.d("CommonJumpHelper", "jdRouterToMyOrder Coupon onError");
        }
        // The error report joins the route name kept at construction with the code, e.g. route
        // plus "_2".
        CommonJumpHelper.goToCouponOrigin(activity);
        JDRouterMtaUtil.routerErrorMta(activity, "MyJD_Main", routeName + "_" + Integer.toString(errCode));
    }
}
