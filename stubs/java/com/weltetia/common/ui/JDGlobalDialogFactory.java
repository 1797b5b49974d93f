// Stand-in for the app's global dialog factory: a JDDialog with a title, a message and the positive and negative buttons side by side.
package com.weltetia.common.ui;

import android.content.Context;

public class JDGlobalDialogFactory {
    private static final JDGlobalDialogFactory INSTANCE = new JDGlobalDialogFactory();

    public static JDGlobalDialogFactory getInstance() {
        return INSTANCE;
    }

    public JDDialog createJdDialogWithHorizontalButtons(Context context, String title, String message, String posText, String negText) {
        return new JDDialog(context, title, message, negText, posText);
    }
}
