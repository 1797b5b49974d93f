// Stand-in for the app's night mode: a black overlay over the activity's window, its alpha from the caller or from the saved preferences.
package com.weltetia.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class NightModeUtil {
    private static final String OVERLAY_TAG = "night_mode_overlay";

    /** Applies the saved state: the overlay at the saved alpha when night mode is on, none otherwise. */
    public static void setNightModeAlpha(Activity activity) {
        boolean on = CommonUtil.getBooleanFromPreference("nightModeSwitch", false);
        float alpha = CommonUtil.getJdSharedPreferences().getFloat("nightModeAlpha", -1f);
        setNightModeAlpha(activity, alpha, !on);
    }

    /** Removes the overlay when off is true or alpha is negative, else shows it at that alpha. */
    public static void setNightModeAlpha(Activity activity, float alpha, boolean off) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View overlay = decor.findViewWithTag(OVERLAY_TAG);
        if (off || alpha < 0f) {
            if (overlay != null) {
                decor.removeView(overlay);
            }
            return;
        }
        if (overlay == null) {
            overlay = new View(activity);
            overlay.setTag(OVERLAY_TAG);
            overlay.setBackgroundColor(Color.BLACK);
            overlay.setClickable(false);
            overlay.setFocusable(false);
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.setAlpha(Math.min(alpha, 1f));
    }
}
