// Stand-in for the app-store rating helper: starts an ACTION_VIEW Intent for market://details?id=<this package>.
package com.weltetia.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weltetia.common.deeplinkhelper.DeepLinkIntents;

public final class GooglePlayRateHelper {
    public static final GooglePlayRateHelper INSTANCE = new GooglePlayRateHelper();

    private GooglePlayRateHelper() {
    }

    public void jumpToMarket(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName()));
        DeepLinkIntents.start(activity, intent);
    }
}
