// Stand-in part of the floor platform: lets the platform's adapter drive a floor's creation and teardown hooks.
package com.weltetia.sdk.platform.floor;

public final class FloorAccess {
    private FloorAccess() {
    }

    public static void create(BaseFloor floor) {
        floor.create();
    }

    public static void destroy(BaseFloor floor) {
        floor.onDestroyView();
    }
}
