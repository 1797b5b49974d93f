// Stand-in for the browsing-history deep-link helper: starts this project's HistoryListActivity by class name with the caller's bundle.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkBrowserHistoryHelper {
    public static final String HISTORY_ACTIVITY = "com.weltetia.global.bundles.personal.history.HistoryListActivity";

    public static void startBrowserHistoryActivity2(Context context, Bundle bundle) {
        DeepLinkIntents.startClass(context, HISTORY_ACTIVITY, bundle);
    }
}
