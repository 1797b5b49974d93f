/*
 * Click listener that dismisses the JDDialog given at construction. That dialog must not be null,
 * because onClick calls it unchecked.
 */
package com.weltetia.global.bundles.personal.common;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final JDDialog dialog;

    DialogDismissClickListener(JDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
