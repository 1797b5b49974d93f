// Stand-in for the app's preference helper: reads and writes the app's shared preferences file.
package com.weltetia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltetia.jdsdk.JdSdk;

public class CommonUtil {
    public static final String PREFS_NAME = "jdSharedPreferences";

    public static SharedPreferences getJdSharedPreferences() {
        return JdSdk.getInstance().getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanFromPreference(String key, Boolean def) {
        return getJdSharedPreferences().getBoolean(key, def != null && def);
    }

    public static void putBooleanToPreference(String key, Boolean value) {
        getJdSharedPreferences().edit().putBoolean(key, value != null && value).apply();
    }

    public static String getStringFromPreference(String key, String def) {
        return getJdSharedPreferences().getString(key, def);
    }

    public static long getLongFromPreference(String key, long def) {
        return getJdSharedPreferences().getLong(key, def);
    }
}
