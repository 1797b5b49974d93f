/*
 * Handles a tap on the About page's help row like DefaultItemListener, but first reports an
 * AboutUs_Help click under page MyJD_AboutUs. It then hides the row's arrow, commits the row's
 * reddotversion under its functionId and passes the config to the activity's navigator with
 * position 0.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.setting.view.view.PersonalItemTitle;
import com.weltetia.jdsdk.mta.JDMtaUtils;

class HelpItemListener implements View.OnClickListener {
    final AboutActivity activity;
    final PersonalItemTitle title;
    final HomeConfig config;

    HelpItemListener(AboutActivity activity, PersonalItemTitle title, HomeConfig config) {
        this.activity = activity;
        this.title = title;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        String pageName = activity.getClass().getName();
        JDMtaUtils.onClickWithPageId(activity, "AboutUs_Help", pageName, "", "MyJD_AboutUs");
        title.setArrowVisibility(View.INVISIBLE);

        PersonalUtils.commitRedDotVersion(config.functionId, config.reddotversion);
        activity.getNavigator().handleClick(activity, config, 0);
    }
}
