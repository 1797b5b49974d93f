// Stand-in for the app's remote config reader: values come from the server stand-in's config, with the caller's default when absent.
package com.weltetia.common.utils;

import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

public class JDMobileConfigUtils {
    public static String getConfig(String space, String key) {
        return getConfig(space, key, "");
    }

    public static String getConfig(String space, String key, String def) {
        return ServerStandIn.getInstance().config(space, key, def);
    }
}
