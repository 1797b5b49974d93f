// Stand-in for the app's router switch: whether jumps go through the router, read from the server's remote switches (on by default).
package com.weltetia.common.unification.router;

import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

public class JDRouterUtil {
    public static boolean isRouterJump() {
        return "1".equals(ServerStandIn.getInstance().config("router", "isRouterJump", "1"));
    }
}
