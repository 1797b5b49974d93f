/*
 * Holds one Activity and answers whether it has been destroyed by delegating to
 * Activity.isDestroyed.
 */
package com.weltetia.global.bundles.personal.common;

import android.app.Activity;

import androidx.annotation.NonNull;

public class ActivityStateChecker {
  private Activity activity;

  public ActivityStateChecker(@NonNull Activity activity) {
    this.activity = activity;
  }

  public boolean isActivityDestroyed() {
    return activity.isDestroyed();
  }
}
