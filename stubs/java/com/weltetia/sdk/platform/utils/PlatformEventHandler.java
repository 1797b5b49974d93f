// Stand-in for the floor platform's event receiver: each handler registers itself under its event id (the floor adapter's key).
package com.weltetia.sdk.platform.utils;

import com.weltetia.sdk.platform.mta.MtaParams;

import java.util.HashMap;
import java.util.Map;

public class PlatformEventHandler {
    private static final Map<String, PlatformEventHandler> HANDLERS = new HashMap<>();

    public PlatformEventHandler(String eventId) {
        synchronized (HANDLERS) {
            HANDLERS.put(eventId, this);
        }
    }

    public static PlatformEventHandler get(String eventId) {
        synchronized (HANDLERS) {
            return HANDLERS.get(eventId);
        }
    }

    public static void unregister(String eventId) {
        synchronized (HANDLERS) {
            HANDLERS.remove(eventId);
        }
    }

    /** A tap on a template item (an Action whose params carry the actionType). */
    public void onCommonBusinessClickTypeOther(Object action) {
    }

    public void onMtaEvent(MtaParams params) {
    }
}
