/*
 * Handles a tap on the About page's check-update row. It reports the click, clears the new-version
 * tip, hides the row's arrow and records the row's red dot version, then starts a version check
 * unless one is already showing.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.common.utils.UpdateUtil;
import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.setting.view.view.PersonalItemTitle;
import com.weltetia.jdsdk.mta.JDMtaUtils;

class CheckUpdateListener implements View.OnClickListener {
    final AboutActivity activity;
    final PersonalItemTitle title;
    final HomeConfig config;

    CheckUpdateListener(AboutActivity activity, PersonalItemTitle title, HomeConfig config) {
        this.activity = activity;
        this.title = title;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        String pageName = activity.getClass().getName();
        JDMtaUtils.onClickWithPageId(activity, "AboutUs_CheckNewVer", pageName, "", "MyJD_AboutUs");
        boolean hasNew = CommonUtil.getBooleanFromPreference("hasUpdate_or_not", false);
        boolean tipShow = CommonUtil.getBooleanFromPreference("version_has_tip", false);
        // version_has_tip is cleared only when the update flag is also set, so AboutActivity stops
        // forcing the arrow on the next time it builds the row.
        if (hasNew && tipShow) {
            CommonUtil.putBooleanToPreference("version_has_tip", false);
        }
        title.setArrowVisibility(View.INVISIBLE);
        PersonalUtils.commitRedDotVersion(config.functionId, config.reddotversion);

        // dialogShowing is shared with AboutActivity; setting it before checkVersion makes a
        // second tap return here instead of starting another check.
        if (activity.dialogShowing) {
            return;
        }
        activity.dialogShowing = true;
        UpdateUtil.checkVersion(activity);

    }
}
