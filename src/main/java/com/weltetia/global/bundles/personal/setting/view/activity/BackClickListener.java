/*
 * Routes a click on the language page's back button to LanguageSwitchActivity.onTitleBack.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final LanguageSwitchActivity activity;

    BackClickListener(LanguageSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTitleBack();
    }
}
