/*
 * Router callback for the coupon route: completion only logs in debug builds, while an error logs,
 * falls back to the coupon page through PersonalJumpHelper.goToCouponOrigin, and reports the
 * failure under the page label with the route url and error code.
 */
package com.weltetia.global.bundles.personal.jump;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.corelib.utils.Log;

class CouponRouterCallback implements CallBackListener {
    final BaseActivity activity;
    final String routeUrl;

    CouponRouterCallback(BaseActivity activity, String routeUrl) {
        this.activity = activity;
        this.routeUrl = routeUrl;
    }

    @Override
    public void onComplete() {
        if (Log.D) Log.d("PersonalJumpHelper", "jdRouterToMyOrder Coupon onComplete");
    }

    @Override
    public void onError(int errorCode) {
        if (Log.D) Log.d("PersonalJumpHelper", "jdRouterToMyOrder Coupon onError");
        // The fallback runs before the report, so the user is sent to a coupon page first.
        PersonalJumpHelper.goToCouponOrigin(activity);
        // The error label joins routeUrl and error code, e.g. routeUrl "x" with code 404 gives "x_404".
        JDRouterMtaUtil.routerErrorMta(activity, "MyJD_Main", routeUrl + "_" + Integer.toString(errorCode));
    }
}
