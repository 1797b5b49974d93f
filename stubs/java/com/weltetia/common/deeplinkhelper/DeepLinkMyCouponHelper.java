// Stand-in for the coupon module's deep-link helper: starts Intent com.weltetia.intent.MY_COUPON with the caller's bundle.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkMyCouponHelper {
    public static void startMyCouponActivity(Context context, Bundle bundle) {
        DeepLinkIntents.startTarget(context, "MY_COUPON", bundle);
    }
}
