/*
 * Summary of one order awaiting receipt. The id, state name and main image URL come from the top
 * level of the JSON, while the latest message and its time come from a nested lastestTrackInfo
 * object.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity.pendingreceive;

import com.jd.framework.json.JDJSONObject;

public class OrderTrackInfo {

    public String orderId;

    public String orderStateName;

    public String mainImgUrl;

    public String message;

    public String messageTime;

    /**
     * Null input returns null; PendingReceiveEntity skips such results when building its list.
     */
    public static OrderTrackInfo parseByJson(JDJSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        OrderTrackInfo orderTrackInfo = new OrderTrackInfo();
        orderTrackInfo.mainImgUrl = jsonObject.optString("mainImgUrl");
        orderTrackInfo.orderId = jsonObject.optString("orderId");
        orderTrackInfo.orderStateName = jsonObject.optString("orderStateName");

        // When lastestTrackInfo is missing, message and messageTime are never read and stay null,
        // so views showing them must handle null.
        JDJSONObject lastestTrackInfo = jsonObject.optJSONObject("lastestTrackInfo");
        if(lastestTrackInfo != null){
            orderTrackInfo.message = lastestTrackInfo.optString("message");
            orderTrackInfo.messageTime = lastestTrackInfo.optString("messageTime");
        }

        return orderTrackInfo;
    }
}
