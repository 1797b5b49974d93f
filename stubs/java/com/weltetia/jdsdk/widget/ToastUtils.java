// Stand-in for the app's toast helpers: real android Toasts on the Application (or given) context.
package com.weltetia.jdsdk.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.weltetia.jdsdk.JdSdk;

public class ToastUtils {

    public static void showToast(String text) {
        shortToast(text);
    }

    public static void showToast(Context context, String text) {
        shortToast(context, text);
    }

    public static void shortToast(String text) {
        shortToast(JdSdk.getInstance().getApplication(), text);
    }

    public static void shortToast(Context context, int resId) {
        shortToast(context, context.getString(resId));
    }

    public static void shortToast(Context context, String text) {
        Toast.makeText(context != null ? context : JdSdk.getInstance().getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** A toast in the middle of the screen; the icon style is not drawn. */
    public static void showToastInCenter(Context context, byte image, String text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
