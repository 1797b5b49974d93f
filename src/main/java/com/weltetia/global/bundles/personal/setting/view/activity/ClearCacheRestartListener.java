/*
 * Clears caches, tells the user, then restarts the app. Fresco's disk cache and ClearCacheTask run
 * on separate threads, while the Aura bundle cache is cleaned on the calling thread before "0M" is
 * posted and the dialog closes.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.BaseFrameUtil;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.jdsdk.auraSetting.AuraBundleConfig;
import com.weltetia.jdsdk.image.JDFrescoUtils;
import com.weltetia.jdsdk.widget.ToastUtils;

class ClearCacheRestartListener implements View.OnClickListener {

    final JDDialog dialog;
    final MoreSettingActivity activity;

    ClearCacheRestartListener(MoreSettingActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new Thread() {
            public void run() {
                JDFrescoUtils.clearDiskCache();
            }
        }.start();
        new Thread(new ClearCacheTask(this.activity)).start();
        AuraBundleConfig.getInstance().cleanAuraCache();
        MoreSettingActivity.postAction(activity, "0M", "qingchubendihuancun");
        this.dialog.cancel();
        ToastUtils.showToast(this.activity.getString(R.string.ae));

        // The restart goes through activity.post, together with the value 500, instead of running
        // inside this handler.
        this.activity.post(new Runnable() {
            @Override
            public void run() {
                BaseFrameUtil.getInstance().restartApp(activity.getThisActivity());
            }
        }, 500);
    }
}
