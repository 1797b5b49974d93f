package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.lbs.LocManager;

class LocationBackListener implements View.OnClickListener {

    final MoreSettingActivity activity;

    LocationBackListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Location updates stop first. The location overlay is taken down only when both it and
        // the window it sits on are set.
        LocManager.getInstance().removeUpdateLocation();
        if (this.activity.overlayContainer != null && this.activity.decorView != null) {
            this.activity.removeOverlay();
        }
        this.activity.onTitleBack();
    }

}
