// Stand-in for the app's user helper: logging out signs the user out of the server stand-in.
package com.weltetia.common.utils;

import android.app.Activity;
import android.util.Log;

import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

public class UserUtil {
    /** Signs out; the screen that logs out tells BaseActivity.logoutListenerList itself. */
    public static void onLogout(Activity activity) {
        ServerStandIn.getInstance().setSignedInUser(null);
        Log.i("UserUtil", "signed out");
    }
}
