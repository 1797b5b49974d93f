// Stand-in for the customer-service chat's deep-link helper: starts Intent com.weltetia.intent.DONGDONG with the builder's parameters.
package com.weltetia.common.deeplinkhelper.imhelper;

import android.content.Context;
import android.os.Bundle;

import com.weltetia.common.deeplinkhelper.DeepLinkIntents;

public class DeeplinkDongDongHelper {
    private static final DeeplinkDongDongHelper INSTANCE = new DeeplinkDongDongHelper();

    public static DeeplinkDongDongHelper getInstance() {
        return INSTANCE;
    }

    /** The chat is reached by Intent, so it is always offered. */
    public boolean isCanUseDongDong() {
        return true;
    }

    public void startDongDong(Context context, Bundle bundle) {
        DeepLinkIntents.startTarget(context, "DONGDONG", bundle);
    }
}
