// Stand-in for the app's toast helper: a real short Toast, shown on the main thread.
package com.weltetia.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.weltetia.jdsdk.JdSdk;

public class ToastUtil {
    public static void showToast(final String message) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(JdSdk.getInstance().getApplication(), message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
