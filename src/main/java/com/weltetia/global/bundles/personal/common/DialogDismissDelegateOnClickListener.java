package com.weltetia.global.bundles.personal.common;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

class DialogDismissDelegateOnClickListener implements View.OnClickListener {
    final JDDialog dialog ;
    final View.OnClickListener listener;

    DialogDismissDelegateOnClickListener(JDDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismiss is called before the delegate runs, and a null delegate is skipped, so a click
        // always closes the dialog.
        dialog.dismiss();
        if (listener != null) listener.onClick(v);
    }
}
