// Stand-in for the app's dialog factory: builds JDDialogs with one button (style 1) or two buttons, left and right (styles 2 and 5).
package com.weltetia.common.ui;

import android.content.Context;

public class JDDialogFactory {
    private static final JDDialogFactory INSTANCE = new JDDialogFactory();

    public static JDDialogFactory getInstance() {
        return INSTANCE;
    }

    public JDDialog createJdDialogWithStyle1(Context context, String message, String buttonText) {
        return new JDDialog(context, null, message, null, buttonText);
    }

    public JDDialog createJdDialogWithStyle2(Context context, String message, String leftText, String rightText) {
        return new JDDialog(context, null, message, leftText, rightText);
    }

    public JDDialog createJdDialogWithStyle5(Context context, String message, String leftText, String rightText) {
        return new JDDialog(context, null, message, leftText, rightText);
    }
}
