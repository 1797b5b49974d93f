package com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg;

import com.jd.framework.json.JDJSONObject;

public class OrderMessage {
    public String crateTime;
    public String message;
    /**
     * Returns null for null input. Both fields are copied from keys of the same name.
     */
    public static OrderMessage parseJDJSON(JDJSONObject orderMessageList) {
        if (orderMessageList == null){
            return null;
        }
        OrderMessage om = new OrderMessage();
        om.crateTime = orderMessageList.optString("crateTime");
        om.message = orderMessageList.optString("message");
        return om;
    }
}
