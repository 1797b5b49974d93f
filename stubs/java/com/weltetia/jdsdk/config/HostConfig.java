// Stand-in for the app's host table: host names by key, from the server stand-in's config space "host" (default "<key>.example").
package com.weltetia.jdsdk.config;

import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

public class HostConfig {

    private static final HostConfig INSTANCE = new HostConfig();

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public String getHost(String key) {
        return ServerStandIn.getInstance().config("host", key, key + ".example");
    }

    /** Whether the key's beta host is used: config space "hostBeta", default no. */
    public boolean isUseBeta(String key) {
        return "1".equals(ServerStandIn.getInstance().config("hostBeta", key, "0"));
    }
}
