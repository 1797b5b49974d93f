/*
 * Plain data holder for one floor entry, with public fields and a toString that prints every
 * field, including the nested Cf and the raw JSON object in data.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity;

import com.jd.framework.json.JDJSONObject;

public class Floor {

    public String bId;
    public Cf cf;
    public JDJSONObject data;
    public String floorId;
    public String mId;
    public int mainFloor;
    public int sortId;
    public String styleId;
    public String styleVersion;

    @Override
    public String toString() {
        return "Floor{" +
                "bId='" + bId + '\'' +
                ", cf=" + cf +
                ", data=" + data +
                ", floorId='" + floorId + '\'' +
                ", mId='" + mId + '\'' +
                ", mainFloor=" + mainFloor +
                ", sortId=" + sortId +
                ", styleId='" + styleId + '\'' +
                ", styleVersion='" + styleVersion + '\'' +
                '}';
    }

    /**
     * Cf is an inner, non-static class, so each instance belongs to an enclosing Floor, and
     * creating one directly needs that Floor instance.
     */
    public class Cf {
        public String bgc;
        public String spl;

    }
}
