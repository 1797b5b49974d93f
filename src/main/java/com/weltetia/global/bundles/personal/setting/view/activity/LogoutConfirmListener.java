/*
 * Click listener bound to a JDDialog on MoreSettingActivity; it carries that dialog and the two
 * activities that the static logout step needs.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;

class LogoutConfirmListener implements View.OnClickListener{

    /**
     * Held so that the click can close the dialog it belongs to.
     */
    final JDDialog dialog;
    /**
     * Passed unchanged to logout as its second argument.
     */
    final BaseActivity baseActivity;
    final MoreSettingActivity activity;

    LogoutConfirmListener(MoreSettingActivity activity, JDDialog dialog, BaseActivity baseActivity) {
        this.activity = activity;
        this.dialog = dialog;
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the confirm handler runs, and both activities are passed
        // through to it.
        dialog.dismiss();
        MoreSettingActivity.logout(activity, baseActivity);
    }
}
