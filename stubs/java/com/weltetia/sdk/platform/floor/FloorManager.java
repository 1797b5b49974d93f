// Stand-in for the floor platform's registry of a page: floor id -> floor class, with its type number and flags.
package com.weltetia.sdk.platform.floor;

public interface FloorManager {
    Class<? extends BaseFloor> getClassById(String id);

    Class<? extends BaseFloor> getClassByType(int type);

    String getIdByType(int type);

    int getTypeById(String id);

    boolean isEmptyLine(String id);

    boolean isFloorReUsed(String id);

    boolean isFloorReUsed(int type);

    boolean isLine(String id);

    boolean isLine(int type);

    void registerFloor(String id, Class<? extends BaseFloor> clazz);

    void registerFloor(String id, Class<? extends BaseFloor> clazz, boolean reused, boolean line);

    void setEmptyDiliverLine(String id);
}
