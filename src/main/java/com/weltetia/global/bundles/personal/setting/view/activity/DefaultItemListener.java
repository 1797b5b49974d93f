/*
 * Click handler for About rows that have no special case. It hides the row's arrow and commits the
 * row's reddotversion under its functionId, the key createItemTitle reads the stored version from.
 * It then hands the config to the activity's navigator with position 0.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.setting.view.view.PersonalItemTitle;

class DefaultItemListener implements View.OnClickListener {
    final AboutActivity activity;
    final PersonalItemTitle title;
    final HomeConfig config;

    DefaultItemListener(AboutActivity activity, PersonalItemTitle title, HomeConfig config) {
        this.activity = activity;
        this.title = title;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        title.setArrowVisibility(View.INVISIBLE);
        PersonalUtils.commitRedDotVersion(config.functionId, config.reddotversion);

        activity.getNavigator().handleClick(activity, config, 0);
    }
}
