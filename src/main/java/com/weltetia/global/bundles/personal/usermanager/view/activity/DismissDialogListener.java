/*
 * Click listener that closes the JDDialog given to its constructor, so any view can dismiss that
 * dialog when tapped.
 */
package com.weltetia.global.bundles.personal.usermanager.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final JDDialog dialog;

    public DismissDialogListener(JDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
