// Stand-in for the app's sign-in gate: runs an action at once when signed in; otherwise plays the login page (starts Intent com.weltetia.intent.LOGIN, signs in the seed's user if the server still holds that account, no password) and then runs it.
package com.weltetia.common.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

public class LoginUserHelper {
    public static final String ACTION_LOGIN = "com.weltetia.intent.LOGIN";
    private static final String TAG = "LoginUserHelper";
    private static final LoginUserHelper INSTANCE = new LoginUserHelper();

    public static LoginUserHelper getInstance() {
        return INSTANCE;
    }

    /** A null action only makes sure the user is signed in. */
    public void executeLoginRunnable(Activity activity, Runnable action) {
        if (!LoginUserBase.hasLogin()) {
            if (activity != null) {
                try {
                    activity.startActivity(new Intent(ACTION_LOGIN));
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "no login screen");
                }
            }
            ServerStandIn server = ServerStandIn.getInstance();
            if (server.signIn(server.seedUser())) {
                Log.i(TAG, "signed in " + server.signedInUser());
            } else {
                Log.i(TAG, "no account for " + server.seedUser());
            }
            if (!LoginUserBase.hasLogin()) {
                return;
            }
        }
        if (action != null) {
            action.run();
        }
    }
}
