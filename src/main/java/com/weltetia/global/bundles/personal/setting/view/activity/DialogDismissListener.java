/*
 * A button listener that calls dismiss on the JDDialog given at construction, unlike
 * DialogCancelListener, which calls cancel.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

class DialogDismissListener implements View.OnClickListener {
    final JDDialog dialog;

    DialogDismissListener(MoreSettingActivity activity, JDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
