package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDDialog;

class DialogDismissListener2 implements View.OnClickListener{

    final JDDialog dialog;
    final BaseActivity activity1;
    final MoreSettingActivity activity;

    DialogDismissListener2(MoreSettingActivity activity, JDDialog dialogExit, BaseActivity baseActivity) {
        this.activity = activity;
        dialog = dialogExit;
        activity1 = baseActivity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the confirm handler runs, and both activities are passed
        // through to it.
        dialog.dismiss();
        MoreSettingActivity.logout(activity, activity1);
    }
}
