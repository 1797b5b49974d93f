// Stand-in for the UI kit's title-theme helper: a module's theme is in effect when the server stand-in's config "theme" names a background image for it; listeners are kept per module id and told the module's theme state when they register.
package com.weltetia.global.sdk.ui.title.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import java.util.HashMap;
import java.util.Map;

public class ThemeTitleHelper {
    private static final Map<String, IThemeChangeListener> LISTENERS = new HashMap<>();

    /** The listener hears (on the main thread) whether the module's theme is in effect. */
    public static void setThemeTitleChangeListener(final String moduleId, final IThemeChangeListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.put(moduleId, listener);
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onThemeChange(isThemeTitleEffected(moduleId), moduleId);
                }
            });
        }
    }

    public static boolean isThemeTitleEffected(String moduleId) {
        return !TextUtils.isEmpty(getTitleBgUrl(moduleId));
    }

    /** The theme's background image; only data: images are decoded here, others give null. */
    public static Drawable getTitleBg(Context context, String moduleId) {
        String url = getTitleBgUrl(moduleId);
        if (url == null || !url.startsWith("data:") || url.indexOf(',') < 0) {
            return null;
        }
        byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static String getTitleBgUrl(String moduleId) {
        return ServerStandIn.getInstance().config("theme", moduleId, null);
    }

    public static String getThemeTitleColorStyle(String moduleId) {
        return null;
    }

    public static JDDisplayImageOptions getDefaultOptions(String moduleId) {
        return new JDDisplayImageOptions();
    }
}
