/*
 * Shows the hot-fix patch info as a toast after rapid repeated taps, keeping the tap count and
 * last tap time on the activity.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.weltetia.common.hotfix.PatchInfo;

class PatchInfoClickListener implements View.OnClickListener {

    final MoreSettingActivity activity;

    PatchInfoClickListener(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //5次点击后才显示
        if (System.currentTimeMillis() - activity.lastClickTime > 1000) {
            activity.clickCount = 1;
        } else {
            activity.clickCount++;

            if (activity.clickCount >= 5) {
                String patchInfo = PatchInfo.getPatchInfo();
                if (TextUtils.isEmpty(patchInfo)) {
                    patchInfo = "no";
                }

                Toast.makeText(activity.getApplication(), patchInfo, Toast.LENGTH_LONG).show();
            }
        }

        activity.lastClickTime = System.currentTimeMillis();
    }

}
