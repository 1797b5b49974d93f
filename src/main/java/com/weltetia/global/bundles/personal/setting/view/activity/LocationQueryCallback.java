/*
 * Listener for the location lookup on the settings screen. It receives the province name and
 * drives the follow-up steps on MoreSettingActivity, where view is the row that started the query.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.lbs.LocManager;

/**
 * Stores the located province under locProvinceName, shows it in the location row, and ends the
 * query through showMessageDialog, which takes the overlay down and re-enables the row.
 */
class LocationQueryCallback implements LocManager.LocationQueryListener {

    final MoreSettingActivity activity;
    final View view;

    LocationQueryCallback(MoreSettingActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onLocationQueried(String provinceName) {
        // apply writes to disk asynchronously, but later reads of the same prefs already see the
        // new value.
        activity.prefs.edit().putString("locProvinceName", provinceName).apply();
        // provinceName is passed with "diliweizhi" to postAction before showMessageDialog ends the
        // query.
        MoreSettingActivity.postAction(activity, provinceName, "diliweizhi");
        MoreSettingActivity.showMessageDialog(activity, view, provinceName);
    }
}
