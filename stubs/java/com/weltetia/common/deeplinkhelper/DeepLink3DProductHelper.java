// Stand-in for the 3D product viewer's deep-link helper: the viewer is not built, so clearing its cache only logs.
package com.weltetia.common.deeplinkhelper;

import android.util.Log;

public class DeepLink3DProductHelper {
    public static void cleanCache() {
        Log.i("DeepLink", "3D product viewer cache cleared (the viewer keeps no cache here)");
    }
}
