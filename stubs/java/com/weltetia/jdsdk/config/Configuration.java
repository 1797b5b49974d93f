// Stand-in for the app's build/host configuration: named hosts and build flags, read from the server stand-in's config.
package com.weltetia.jdsdk.config;

import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

public class Configuration {

    public static String getPersonalHost() {
        return HostConfig.getInstance().getHost("personal_host");
    }

    public static String getCommentHost() {
        return HostConfig.getInstance().getHost("comment_host");
    }

    public static String getNgwHost() {
        return HostConfig.getInstance().getHost("ngw_host");
    }

    public static boolean isBeta() {
        return "1".equals(ServerStandIn.getInstance().config("build", "isBeta", "0"));
    }

    public static boolean isShowDebugConfig() {
        return "1".equals(ServerStandIn.getInstance().config("build", "showDebugConfig", "0"));
    }
}
