// Stand-in for the review-centre deep-link helper: starts Intent com.weltetia.intent.EVALUATE_CENTER with the caller's bundle.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkEvaluateCenterHelper {
    public static void startEvaluateCenter(Context context, Bundle bundle) {
        DeepLinkIntents.startTarget(context, "EVALUATE_CENTER", bundle);
    }
}
