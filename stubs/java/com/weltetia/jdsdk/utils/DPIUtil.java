// Stand-in for the app's screen-size helper: dp to px and the screen size, from the Application's display metrics.
package com.weltetia.jdsdk.utils;

import android.util.DisplayMetrics;

import com.weltetia.jdsdk.JdSdk;

public class DPIUtil {

    private static DisplayMetrics metrics() {
        return JdSdk.getInstance().getApplication().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getWidth() {
        return metrics().widthPixels;
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }
}
