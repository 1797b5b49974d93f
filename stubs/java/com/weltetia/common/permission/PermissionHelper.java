// Stand-in for the app's permission helper: checks the phone-call permission, asks for it through the activity, and reports the user's answer to the caller's callback.
package com.weltetia.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.weltetia.jdsdk.JdSdk;

import java.lang.ref.WeakReference;

public class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private static final int REQUEST_BASE = 0x5100;
    private static final SparseArray<Pending> PENDING = new SparseArray<>();
    private static int nextRequest = REQUEST_BASE;

    /** Told how a permission request ended. */
    public static class PermissionResultCallBack {
        public void onGranted() {
        }

        public void onDenied() {
        }

        /** The request ended without an answer. */
        public void onCanceled() {
        }

        /** Denied with "don't ask again": the system no longer asks. */
        public void onIgnored() {
        }

        /** Not sent by this stand-in: it opens no settings page. */
        public void onOpenSetting() {
        }
    }

    private static final class Pending {
        final WeakReference<Activity> activity;
        final String permission;
        final PermissionResultCallBack callback;

        Pending(Activity activity, String permission, PermissionResultCallBack callback) {
            this.activity = new WeakReference<>(activity);
            this.permission = permission;
            this.callback = callback;
        }
    }

    /** Who asks: module, page and action, for the log. */
    public static Bundle generateBundle(String module, String page, String action) {
        Bundle bundle = new Bundle();
        bundle.putString("module", module);
        bundle.putString("page", page);
        bundle.putString("action", action);
        return bundle;
    }

    public static boolean hasGrantedPhoneCall(Bundle who) {
        Context context = JdSdk.getInstance().getApplication();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when already granted (the callback hears onGranted); otherwise asks and answers later. */
    public static boolean hasGrantedPhoneCall(Activity activity, Bundle who, PermissionResultCallBack callback) {
        String permission = Manifest.permission.CALL_PHONE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.onGranted();
            }
            return true;
        }
        int request;
        synchronized (PENDING) {
            request = nextRequest++;
            PENDING.put(request, new Pending(activity, permission, callback));
        }
        Log.i(TAG, "request " + permission + " for " + who);
        activity.requestPermissions(new String[]{permission}, request);
        return false;
    }

    /** The activity hands on the system's answer here. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Pending pending;
        synchronized (PENDING) {
            pending = PENDING.get(requestCode);
            PENDING.remove(requestCode);
        }
        if (pending == null || pending.callback == null) {
            return;
        }
        PermissionResultCallBack callback = pending.callback;
        Activity activity = pending.activity.get();
        if (grantResults == null || grantResults.length == 0) {
            callback.onCanceled();
        } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else if (activity != null && !activity.shouldShowRequestPermissionRationale(pending.permission)) {
            callback.onIgnored();
        } else {
            callback.onDenied();
        }
    }
}
