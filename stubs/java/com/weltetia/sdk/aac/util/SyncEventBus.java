// Stand-in for the platform's per-key event bus: destroying a key drops the event handler registered under it.
package com.weltetia.sdk.aac.util;

import com.weltetia.sdk.platform.utils.PlatformEventHandler;

public class SyncEventBus {
    public static void destroy(String key) {
        PlatformEventHandler.unregister(key);
    }
}
