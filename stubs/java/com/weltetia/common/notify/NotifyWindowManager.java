// Stand-in for the app's coupon pop-up manager: shows no window; logs each request and keeps the last one for reading.
package com.weltetia.common.notify;

import android.content.Context;
import android.util.Log;

public class NotifyWindowManager {
    private static final NotifyWindowManager INSTANCE = new NotifyWindowManager();
    private NotifyMessage lastMessage;

    public static NotifyWindowManager getInstance() {
        return INSTANCE;
    }

    public void showCouponWindow(Context context, NotifyMessage message) {
        lastMessage = message;
        Log.i("NotifyWindow", "coupon window requested: " + message);
    }

    /** The last message passed to showCouponWindow, or null. */
    public NotifyMessage getLastMessage() {
        return lastMessage;
    }
}
