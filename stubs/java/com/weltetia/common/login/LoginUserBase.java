// Stand-in for the app's sign-in state: the signed-in user is the one the server stand-in holds.
package com.weltetia.common.login;

import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

public class LoginUserBase {
    public static boolean hasLogin() {
        return ServerStandIn.getInstance().signedInUser() != null;
    }

    /** The signed-in user's pin, or "" when nobody is signed in. */
    public static String getLoginUserName() {
        String pin = ServerStandIn.getInstance().signedInUser();
        return pin == null ? "" : pin;
    }
}
