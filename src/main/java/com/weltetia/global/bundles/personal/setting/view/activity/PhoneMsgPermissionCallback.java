/*
 * Handles the result of the phone-message permission request. Granting saves true under
 * personal_phone_msg_key and then calls handlePhoneMsgCheck with the view given at construction;
 * cancelling opens the activity's exit dialog.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.permission.PermissionHelper;
import com.weltetia.common.utils.CommonUtil;

class PhoneMsgPermissionCallback  extends PermissionHelper.PermissionResultCallBack{

    final MoreSettingActivity activity;
    final View view;
    PhoneMsgPermissionCallback(MoreSettingActivity activity, View view) {
        this.view = view;
        this.activity = activity;
    }


    @Override
    public void onDenied() {

    }

    @Override
    public void onGranted() {
        CommonUtil.putBooleanToPreference("personal_phone_msg_key", Boolean.valueOf(true));
        this.activity.handlePhoneMsgCheck(this.view);
    }

    @Override
    public void onCanceled() {
        MoreSettingActivity.showExitDialog(this.activity);
    }

    @Override
    public void onIgnored() {

    }

    @Override
    public void onOpenSetting() {

    }
}
