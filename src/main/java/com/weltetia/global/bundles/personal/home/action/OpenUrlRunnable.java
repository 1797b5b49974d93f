/*
 * Holds a URL and opens it in a web page only when run() is called, so ActionNavigator can route
 * it through the login helper. The URL travels under the Bundle's url key.
 */
package com.weltetia.global.bundles.personal.home.action;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;

class OpenUrlRunnable implements Runnable {

    final String url;
    final BaseActivity activity;

    OpenUrlRunnable(ActionNavigator navigator, String url, BaseActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        DeepLinkCommonHelper.startWebActivity(activity, bundle, true);
    }
}
