/*
 * Abstract span whose click shows a CallPhoneDialog for the stored url text and then runs the
 * follow-up Runnable of the concrete span. The concrete span must be a RunnableCallTask, because
 * onClick casts this to it.
 */
package com.weltetia.global.bundles.personal.common;

import android.app.Activity;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.weltetia.corelib.utils.Log;
import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.CallConfig;

public abstract class ClickableUrlSpan extends ClickableSpan {

  private String url;
  private CallConfig callConfig;
  private Activity activity;

  public ClickableUrlSpan(String url, CallConfig callConfig, Activity activity) {
    this.url = url;
    this.callConfig = callConfig;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (TextUtils.isEmpty(url)) {
      return;
    }

    if (Log.D) {
      Log.d("ClickableURLSpan", "mUrl: " + url);
    }

    //点击后显示复制或者呼叫
    new CallPhoneDialog(activity, url, callConfig).show();

    // follow-up action held by the concrete span
    Runnable runnable = ((RunnableCallTask) this).runnable;
    // Runs as soon as show() returns, without waiting for the user's choice in the dialog.
    if (runnable != null) {
      runnable.run();
    }
  }
}
