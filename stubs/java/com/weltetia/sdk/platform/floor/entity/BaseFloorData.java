// Stand-in for the floor platform's page data: the adapter's key (events, handlers) and the page name (floor registry).
package com.weltetia.sdk.platform.floor.entity;

public class BaseFloorData {
    public final String key;
    public final String pageName;

    public BaseFloorData(String key, String pageName) {
        this.key = key;
        this.pageName = pageName;
    }
}
