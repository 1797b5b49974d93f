// Stand-in for the app's language helper: reads the language code that LanguageController keeps.
package com.weltetia.sdk.language;

import android.content.Context;

public class LanguageUtil {
    public static String getAppLanguageCode(Context context) {
        return LanguageController.getAppLanguageCode(context);
    }
}
