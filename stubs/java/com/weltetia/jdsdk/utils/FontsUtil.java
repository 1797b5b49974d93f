// Stand-in for the app's number-font helper: sets the typeface used for prices and counters (bold for style 4097).
package com.weltetia.jdsdk.utils;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontsUtil {

    public static void changeTextFont(TextView textView) {
        changeTextFont(textView, 4096);
    }

    public static void changeTextFont(TextView textView, int style) {
        if (textView != null) {
            textView.setTypeface(Typeface.DEFAULT, style == 4097 ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
