/*
 * Passes the text, call config and activity to ClickableUrlSpan and keeps a Runnable in a final
 * field.
 */
package com.weltetia.global.bundles.personal.common;

import android.app.Activity;

import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.CallConfig;

class RunnableCallTask extends ClickableUrlSpan {
    final Runnable runnable;

    RunnableCallTask(String text, CallConfig config, Activity activity, Runnable runnable) {
        super(text, config, activity);
        this.runnable=runnable;
    }

}
