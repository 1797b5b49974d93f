// Stand-in for the settings deep-link helper: starts this project's settings, language and about activities by class name.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkSettingHelper {
    private static final String SETTING_PACKAGE = "com.weltetia.global.bundles.personal.setting.view.activity.";
    public static final String SETTING_ACTIVITY = SETTING_PACKAGE + "MoreSettingActivity";
    public static final String LANGUAGE_ACTIVITY = SETTING_PACKAGE + "LanguageSwitchActivity";
    public static final String ABOUT_ACTIVITY = SETTING_PACKAGE + "AboutActivity";

    public static void startSettingActivity(Context context, Bundle bundle) {
        DeepLinkIntents.startClass(context, SETTING_ACTIVITY, bundle);
    }

    /** The bundle may carry "homeconfig" (the language config), which the language page reads. */
    public static void startLanguageSwichActivty(Context context, Bundle bundle) {
        DeepLinkIntents.startClass(context, LANGUAGE_ACTIVITY, bundle);
    }

    public static void startAboutActivity(Context context, Bundle bundle) {
        DeepLinkIntents.startClass(context, ABOUT_ACTIVITY, bundle);
    }
}
