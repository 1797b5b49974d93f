package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.lbs.LocManager;

class LocationBackListener implements View.OnClickListener {

    final MoreSettingActivity activity;

    LocationBackListener(MoreSettingActivity moreSettingActivity) {
        this.activity = moreSettingActivity;
    }

    @Override
    public void onClick(View view) {
        // Location updates stop first.
        LocManager.getInstance().removeUpdateLocation();
        this.activity.onTitleBack();
    }

}
