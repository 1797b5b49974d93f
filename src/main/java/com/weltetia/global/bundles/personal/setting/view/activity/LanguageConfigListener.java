/*
 * Callback for the home config request that LanguageSwitchActivity starts when it has no config at
 * start. On success it posts setupList through the activity instead of calling it directly. On
 * error it only logs, and the list stays unbuilt.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import com.weltetia.common.entity.personal.HomeConfigResponse;
import com.weltetia.global.bundles.personal.home.HomeConfigManager;
import com.weltetia.sdk.log.Log;

class LanguageConfigListener implements HomeConfigManager.HomeConfigCallback {
    final LanguageSwitchActivity activity;

    LanguageConfigListener(LanguageSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        Log.e("LanguageSwitchActivity", "Request home config error!");
    }

    @Override
    public void onSuccess(HomeConfigResponse data) {
        Log.d("LanguageSwitchActivity", "Request home config successfully!");

        activity.post(new Runnable() {
            @Override
            public void run() {
                activity.setupList();
            }
        });
    }
}
