// Stand-in for the host app's plug-in bundle state: a bundle counts as loaded when the server stand-in's config space "aura" says "1".
package com.weltetia.jdsdk.auraSetting;

import android.util.Log;

import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

public class AuraBundleConfig {

    private static final AuraBundleConfig INSTANCE = new AuraBundleConfig();

    public static AuraBundleConfig getInstance() {
        return INSTANCE;
    }

    public boolean isBundleLoaded(String bundleName) {
        return "1".equals(ServerStandIn.getInstance().config("aura", bundleName, "0"));
    }

    public void cleanAuraCache() {
        Log.i("AuraBundleConfig", "bundle cache cleared");
    }
}
