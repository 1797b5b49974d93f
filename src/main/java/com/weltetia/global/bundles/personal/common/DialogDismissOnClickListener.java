package com.weltetia.global.bundles.personal.common;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

/**
 * Behaves the same as DialogDismissClickListener: a click only dismisses the dialog.
 */
class DialogDismissOnClickListener implements View.OnClickListener {
    final JDDialog dialog;

    DialogDismissOnClickListener(JDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
