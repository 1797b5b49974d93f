/*
 * Deferred jump to a web page assembled from parameters: run puts the to value into a parameter
 * map, wraps it in a serializable container, adds the action string, and starts the web activity
 * with that bundle.
 */
package com.weltetia.global.bundles.personal.jump;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.jdsdk.utils.SerializableContainer;
import com.weltetia.jdsdk.utils.URLParamMap;

/**
 * JD个人中心 拼装H5跳转地址异步任务
 */
class WebUrlRunnable implements Runnable {
    final BaseActivity activity;
    final String to;
    final String action;

    WebUrlRunnable(BaseActivity activity, String to, String action) {
        this.activity = activity;
        this.to = to;
        this.action = action;
    }

    @Override
    public void run() {
        // A null activity returns silently, with no log, unlike JumpToMRunnable.
        if (activity == null) {
            return;
        }

        URLParamMap urlParamMap = new URLParamMap();
        urlParamMap.put("to", to);
        Bundle data = new Bundle();
        // The map is wrapped in SerializableContainer so the bundle can carry it through
        // putSerializable.
        SerializableContainer paramMapContainer = new SerializableContainer();
        paramMapContainer.setMap(urlParamMap);
        data.putSerializable("urlParamMap", paramMapContainer);
        data.putString("urlAction", action);
        DeepLinkCommonHelper.startWebActivity(activity, data,true);
    }
}
