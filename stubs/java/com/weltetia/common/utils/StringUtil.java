// Stand-in for the app's string helper: resource strings from the Application, and text cut to a length with an ellipsis.
package com.weltetia.common.utils;

import com.weltetia.jdsdk.JdSdk;

public class StringUtil {
    public static String getString(int resId) {
        return JdSdk.getInstance().getApplication().getString(resId);
    }

    /** The text itself when it fits in maxLength characters, else its first maxLength characters and "...". */
    public static String cutAppointedLengthText(int maxLength, String text) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }

    public static String cutAppointedLengthText(int maxLength, int resId) {
        return cutAppointedLengthText(maxLength, getString(resId));
    }
}
