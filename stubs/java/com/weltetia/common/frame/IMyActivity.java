// Stand-in for the app's activity contract: what helpers may ask of the current screen (itself, its request group, its main-thread queue).
package com.weltetia.common.frame;

import android.app.Activity;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public interface IMyActivity {
    Activity getThisActivity();

    HttpGroup getHttpGroupaAsynPool();

    void post(Runnable runnable);

    void post(Runnable runnable, int delayMillis);
}
