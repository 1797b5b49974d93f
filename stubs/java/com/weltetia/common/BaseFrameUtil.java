// Stand-in for the app's frame helper: tracks the screen in front, and exits, restarts or goes to the main frame (another module, reached by an Intent).
package com.weltetia.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.weltetia.common.frame.IMyActivity;

import java.lang.ref.WeakReference;

public class BaseFrameUtil {
    public static final String ACTION_MAIN_FRAME = "com.weltetia.intent.MAIN_FRAME";
    private static final String TAG = "BaseFrameUtil";
    private static final BaseFrameUtil INSTANCE = new BaseFrameUtil();

    private WeakReference<IMyActivity> current = new WeakReference<>(null);

    public static BaseFrameUtil getInstance() {
        return INSTANCE;
    }

    public IMyActivity getCurrentMyActivity() {
        return current.get();
    }

    void setCurrentMyActivity(IMyActivity activity) {
        current = new WeakReference<>(activity);
    }

    void removeMyActivity(IMyActivity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    /** Closes every screen of the app's task. */
    public static void exit(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    /** Starts the app's launcher screen in a new task and closes the current one. */
    public void restartApp(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    /** Goes to the app's main frame (the host's home screen). */
    public void startMainFrameActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(ACTION_MAIN_FRAME);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no screen for " + intent);
        }
    }
}
