// Stand-in for the floor platform's tools: a fresh key for each floor adapter.
package com.weltetia.sdk.platform.floor.utils;

import java.util.UUID;

public class FloorTools {
    public static String createKey() {
        return "floor_" + UUID.randomUUID();
    }
}
