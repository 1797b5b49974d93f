/*
 * Confirms cache clearing: removes the Fresco disk cache folder and runs ClearCacheTask, each on
 * its own thread, then closes the dialog.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.View;

import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.image.JDFrescoUtils;

/** 清理缓存确认 */
class ClearCacheConfirmListener implements View.OnClickListener {

    final JDDialog dialog;
    final MoreSettingActivity activity;
    
    ClearCacheConfirmListener(MoreSettingActivity activity, JDDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new Thread() {
            public void run() {
                MoreSettingActivity.deleteRecursive(JDFrescoUtils.getDiskCacheDir());
            }
        }.start();
        new Thread(new ClearCacheTask(activity)).start();
        // "0M" is posted at once, without waiting for either thread to finish.
        MoreSettingActivity.postAction(activity, "0M", "qingchubendihuancun");
        this.dialog.cancel();
    }
}
