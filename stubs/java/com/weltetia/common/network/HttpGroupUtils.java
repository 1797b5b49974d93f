// Stand-in for the app's request-group source: one shared asynchronous HttpGroup that reaches the server stand-in.
package com.weltetia.common.network;

import android.app.Activity;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class HttpGroupUtils {

    private static final HttpGroup POOL = new HttpGroup();

    public static HttpGroup getHttpGroupaAsynPool() {
        return POOL;
    }

    public static HttpGroup getHttpGroupaAsynPool(int type) {
        return POOL;
    }

    public static HttpGroup getHttpGroupaAsynPool(Activity activity) {
        return POOL;
    }
}
