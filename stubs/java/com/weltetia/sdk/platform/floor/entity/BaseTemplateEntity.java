// Stand-in for the floor platform's floor entity: floor id, name, the floor's data and its display flags.
package com.weltetia.sdk.platform.floor.entity;

import com.weltetia.sdk.platform.base.BaseEntity;

public class BaseTemplateEntity extends BaseEntity {
    public final String id;
    public final String name;
    public Object mData;
    public String tId;
    public boolean canUseDefaultBgColor = true;
    public boolean wrapHeight;
    private boolean addToFloor;

    public BaseTemplateEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Only entities added to the floor list are shown by the adapter. */
    public void addToFloor(boolean add) {
        this.addToFloor = add;
    }

    public boolean isAddToFloor() {
        return addToFloor;
    }
}
