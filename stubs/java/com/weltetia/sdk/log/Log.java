// Stand-in for the platform's log wrapper: switches and calls that hand on to android.util.Log.
package com.weltetia.sdk.log;

public class Log {
    public static boolean D = true;
    public static boolean E = true;

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
