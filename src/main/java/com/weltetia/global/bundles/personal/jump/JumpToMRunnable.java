/*
 * Deferred jump to a web page: run puts the url into a bundle under the key url and starts the web
 * activity, passing true as the third argument.
 */
package com.weltetia.global.bundles.personal.jump;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.corelib.utils.Log;

/**
 * JD个人中心 直接跳转H5地址异步任务
 */
class JumpToMRunnable implements Runnable {
    final BaseActivity activity;
    final String url;

    JumpToMRunnable(BaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // A null activity logs an error naming the url and returns without starting anything.
        if (activity == null) {
            Log.e("PersonalJumpHelper", "activity be null when jumpToMNoAction url=" + url);
            return;
        }

        Bundle data = new Bundle();
        data.putString("url", url);
        DeepLinkCommonHelper.startWebActivity(activity, data,true);
    }
}
