// Stand-in for the app's status-bar helper: the status bar height from the system's dimension.
package com.weltetia.common.unification.statusbar;

import android.content.Context;
import android.content.res.Resources;

public class UnStatusBarTintUtil {
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
