/*
 * Packages a target URL and an action name into a web-page launch that happens only when run() is
 * called. ActionNavigator builds one and hands it to the login helper.
 */
package com.weltetia.global.bundles.personal.home.action;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.jdsdk.utils.SerializableContainer;
import com.weltetia.jdsdk.utils.URLParamMap;

class OpenActionRunnable implements Runnable {

    final BaseActivity activity;
    final String target;
    final String action;

    OpenActionRunnable(ActionNavigator navigator, String target, String action, BaseActivity activity) {
        this.target = target;
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The target travels as the to entry of a URLParamMap, wrapped in a SerializableContainer
        // under urlParamMap. The action string sits beside it under urlAction, so one Bundle
        // carries both to the web screen.
        URLParamMap urlParamMap = new URLParamMap();
        urlParamMap.put("to", target);
        Bundle bundle = new Bundle();
        SerializableContainer serializableContainer = new SerializableContainer();
        serializableContainer.setMap(urlParamMap);
        bundle.putSerializable("urlParamMap", serializableContainer);
        bundle.putString("urlAction", action);
        DeepLinkCommonHelper.startWebActivity(activity, bundle, true);
    }
}
