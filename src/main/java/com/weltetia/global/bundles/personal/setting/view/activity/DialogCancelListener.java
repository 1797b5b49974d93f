/*
 * A button listener that calls cancel on the JDDialog given at construction, unlike
 * DialogDismissListener, which calls dismiss.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

class DialogCancelListener implements View.OnClickListener {
    final JDDialog dialog;

    DialogCancelListener(MoreSettingActivity activity, JDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
