// Stand-in for the app's language setting: the language code ("th_TH", "en_US", "zh_CN", "follow_system") kept in SharedPreferences; setting it also switches the Locale.
package com.weltetia.sdk.language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.weltetia.jdsdk.JdSdk;

import java.util.Locale;

public class LanguageController {
    public static final String DEFAULT_CODE = "en_US";
    public static final String FOLLOW_SYSTEM = "follow_system";
    private static final String PREFS = "app_language";
    private static final String KEY = "app_language_code";

    /** The code stored in the app's preferences, or "en_US" when none is stored. */
    public static String getAppLanguageCode() {
        return getAppLanguageCode(JdSdk.getInstance().getApplication());
    }

    static String getAppLanguageCode(Context context) {
        if (context == null) {
            return DEFAULT_CODE;
        }
        return prefs(context).getString(KEY, DEFAULT_CODE);
    }

    /**
     * Stores the code, switches the default Locale and the context's resources to it, and restarts
     * the named main activity (started by class name, in a new task).
     */
    public static void setAppLanguageCode(Context context, String code, String mainActivityClassName) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        prefs(context).edit().putString(KEY, code).apply();
        Locale locale = toLocale(code);
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        if (context.getApplicationContext() != null) {
            apply(context.getApplicationContext().getResources(), locale);
        }
        if (!TextUtils.isEmpty(mainActivityClassName)) {
            Intent intent = new Intent().setClassName(context, mainActivityClassName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    static Locale toLocale(String code) {
        if (FOLLOW_SYSTEM.equals(code)) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        String[] parts = code.split("_", 2);
        return parts.length == 2 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
