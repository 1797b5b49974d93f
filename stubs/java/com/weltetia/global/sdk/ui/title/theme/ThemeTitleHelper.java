// Stand-in for the UI kit's title-theme helper: no theme is ever in effect; listeners are kept per module id.
package com.weltetia.global.sdk.ui.title.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.weltetia.app.util.image.JDDisplayImageOptions;

import java.util.HashMap;
import java.util.Map;

public class ThemeTitleHelper {
    private static final Map<String, IThemeChangeListener> LISTENERS = new HashMap<>();

    public static void setThemeTitleChangeListener(String moduleId, IThemeChangeListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.put(moduleId, listener);
        }
    }

    public static boolean isThemeTitleEffected(String moduleId) {
        return false;
    }

    public static Drawable getTitleBg(Context context, String moduleId) {
        return null;
    }

    public static String getTitleBgUrl(String moduleId) {
        return null;
    }

    public static String getThemeTitleColorStyle(String moduleId) {
        return null;
    }

    public static JDDisplayImageOptions getDefaultOptions(String moduleId) {
        return new JDDisplayImageOptions();
    }
}
