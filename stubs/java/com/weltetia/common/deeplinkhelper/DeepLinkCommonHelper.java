// Stand-in for the app's common deep-link helper: web page, cart, app hosts by Intent (com.weltetia.intent.*); the profile page is this project's PersonalInfoSecActivity.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DeepLinkCommonHelper {
    public static final String USER_SECOND_ACTIVITY =
            "com.weltetia.global.bundles.personal.usermanager.view.activity.PersonalInfoSecActivity";

    /** The web page; the bundle carries "url". checkLogin is passed on as the extra "checkLogin". */
    public static void startWebActivity(Context context, Bundle bundle, boolean checkLogin) {
        Bundle extras = DeepLinkIntents.copy(bundle);
        extras.putBoolean("checkLogin", checkLogin);
        DeepLinkIntents.startTarget(context, "WEB", extras);
    }

    /** The account / profile page of this project. */
    public static void startUserSecondActivity(Context context, Bundle bundle, boolean checkLogin) {
        DeepLinkIntents.startClass(context, USER_SECOND_ACTIVITY, bundle);
    }

    public static void startShoppingCartActivity(Context context, Bundle bundle, boolean checkLogin) {
        Bundle extras = DeepLinkIntents.copy(bundle);
        extras.putBoolean("checkLogin", checkLogin);
        DeepLinkIntents.startTarget(context, "SHOPPING_CART", extras);
    }

    /**
     * An app screen named by its deep-link host (e.g. "jdtaskclearactivity", the main frame):
     * Intent com.weltetia.intent.DEEPLINK with extra "host", the bundle and the flags. The last two
     * arguments are not passed on (the callers give false and "").
     */
    public static void startActivity(Context context, String host, Bundle bundle, boolean checkLogin,
                                     int flags, boolean unused, String unusedText) {
        Bundle extras = DeepLinkIntents.copy(bundle);
        extras.putString("host", host);
        extras.putBoolean("checkLogin", checkLogin);
        Intent intent = DeepLinkIntents.forTarget("DEEPLINK", extras);
        intent.addFlags(flags);
        DeepLinkIntents.start(context, intent);
    }
}
