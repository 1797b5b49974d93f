// Stand-in for the app's dialog: a plain android Dialog built in code with an optional title, a message and up to two buttons (negative/left, positive/right); a button with no listener closes the dialog.
package com.weltetia.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JDDialog extends Dialog {
    public final TextView titleView;
    public final TextView messageView;
    /** The left button; hidden in one-button dialogs. */
    public final Button negButton;
    /** The right button (the only one in one-button dialogs). */
    public final Button posButton;

    public JDDialog(Context context, String title, String message, String negText, String posText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(0, pad / 2, 0, pad);
        messageView.setText(message);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negButton = addButton(buttons, negText);
        posButton = addButton(buttons, posText);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private Button addButton(LinearLayout row, String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The left-most shown button: the negative one, or the only one. */
    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        (negButton.getVisibility() == View.VISIBLE ? negButton : posButton).setOnClickListener(listener);
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener) {
        posButton.setOnClickListener(listener);
    }

    public void setOnPosButtonClickListener(View.OnClickListener listener) {
        posButton.setOnClickListener(listener);
    }

    public void setOnNegButtonClickListener(View.OnClickListener listener) {
        negButton.setOnClickListener(listener);
    }
}
