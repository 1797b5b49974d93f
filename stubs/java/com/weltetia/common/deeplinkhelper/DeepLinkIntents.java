// Stand-in for the app's deep-link dispatch: starts an Intent that names the target screen and carries the parameters as extras.
package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Screens of other modules are not built: they are reached by the action
 * {@code com.weltetia.intent.<TARGET>} with the parameters as extras. Screens of this project are
 * started by class name.
 */
public final class DeepLinkIntents {
    public static final String ACTION_PREFIX = "com.weltetia.intent.";
    private static final String TAG = "DeepLink";

    private DeepLinkIntents() {
    }

    /** An Intent for another module's screen, e.g. target "WEB" gives com.weltetia.intent.WEB. */
    public static Intent forTarget(String target, Bundle extras) {
        Intent intent = new Intent(ACTION_PREFIX + target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /** An Intent for one of this project's activities, named by its class. */
    public static Intent forClass(Context context, String className, Bundle extras) {
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    public static void start(Context context, Intent intent) {
        if (context == null) {
            Log.w(TAG, "no context for " + intent);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Log.i(TAG, "start " + intent + " extras=" + intent.getExtras());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no screen for " + intent);
        }
    }

    public static void startTarget(Context context, String target, Bundle extras) {
        start(context, forTarget(target, extras));
    }

    public static void startClass(Context context, String className, Bundle extras) {
        start(context, forClass(context, className, extras));
    }

    /** A copy of the caller's bundle (or a new one), so extras can be added without touching it. */
    static Bundle copy(Bundle bundle) {
        return bundle == null ? new Bundle() : new Bundle(bundle);
    }
}
