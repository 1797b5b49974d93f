/*
 * One timeline entry holding a creation time and message text, read from the JSON keys crateTime
 * and message.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg;

import com.jd.framework.json.JDJSONObject;

public class OrderMessage {
    public String crateTime;
    public String message;
    /**
     * Null input returns null, and the list builders check for that before adding.
     */
    public static OrderMessage parseJDJSON(JDJSONObject jsonObject) {
        if (jsonObject == null){
            return null;
        }
        OrderMessage om = new OrderMessage();
        om.crateTime = jsonObject.optString("crateTime");
        om.message = jsonObject.optString("message");
        return om;
    }
}
