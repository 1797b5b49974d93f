// Stand-in for the app's router analytics: each event is one log line under tag JDRouterMta.
package com.weltetia.common.unification.router;

import android.content.Context;
import android.util.Log;

public class JDRouterMtaUtil {
    private static final String TAG = "JDRouterMta";

    public static void routerEnterMta(Context context, String pageId, String route) {
        Log.i(TAG, "routerEnter page=" + pageId + " route=" + route);
    }

    public static void routerErrorMta(Context context, String pageId, String route) {
        Log.i(TAG, "routerError page=" + pageId + " route=" + route);
    }
}
