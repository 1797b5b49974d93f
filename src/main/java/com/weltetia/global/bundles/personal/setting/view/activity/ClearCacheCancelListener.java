package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;

/**
 * Closes the dialog with cancel; the activity argument is not stored.
 */
class ClearCacheCancelListener implements View.OnClickListener{

    final JDDialog dialog;

    ClearCacheCancelListener(MoreSettingActivity activity, JDDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
