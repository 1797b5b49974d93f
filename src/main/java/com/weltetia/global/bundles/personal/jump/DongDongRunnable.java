/*
 * Deferred start of a chat session: run builds parameters from the user pin, tags them with a
 * fixed source and vendor id, and hands the resulting bundle to the chat helper.
 */
package com.weltetia.global.bundles.personal.jump;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;

class DongDongRunnable implements Runnable {
    final BaseActivity activity;

    DongDongRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
        // When generateWithPin returns null, run does nothing and no session starts.
        if (builder != null)
        {
            builder.addFrom("com.jd.start.dd.shopask").addVenderID("10001");
            DeeplinkDongDongHelper.getInstance().startDongDong(activity, builder.getBundle());
        }
    }
}
