// Stand-in for the app's text helper: a title text from the starting Intent's "title" extra, or the default.
package com.weltetia.common.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

public class EditTextUtils {
    public static void setTextViewText(TextView textView, Intent intent, String def) {
        if (textView == null) {
            return;
        }
        String text = intent == null ? null : intent.getStringExtra("title");
        textView.setText(TextUtils.isEmpty(text) ? def : text);
    }
}
