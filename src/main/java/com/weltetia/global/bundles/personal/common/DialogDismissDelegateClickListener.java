/*
 * Click listener that dismisses a JDDialog and then forwards the same click to an optional second
 * listener.
 */
package com.weltetia.global.bundles.personal.common;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

class DialogDismissDelegateClickListener implements View.OnClickListener {
    final JDDialog dialog ;
    final View.OnClickListener listener;

    DialogDismissDelegateClickListener(JDDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the delegate runs with the dialog already dismissed. A null
        // delegate leaves a plain dismiss.
        dialog.dismiss();
        if (listener != null) listener.onClick(v);
    }
}
