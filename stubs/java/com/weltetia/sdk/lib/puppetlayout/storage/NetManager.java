// Stand-in for the template engine's template download: nothing to fetch for the plain engine, so the success task runs.
package com.weltetia.sdk.lib.puppetlayout.storage;

import android.content.Context;

public class NetManager {
    private static final NetManager INSTANCE = new NetManager();

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public void requestUpdateStyles(Context context, String host, String appId, String appSecret, Object styleIds,
                                    Object extra, Runnable onSuccess, Runnable onFailure, boolean force, int retry) {
        if (onSuccess != null) {
            onSuccess.run();
        }
    }
}
