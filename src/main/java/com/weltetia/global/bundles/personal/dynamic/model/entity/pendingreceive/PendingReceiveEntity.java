/*
 * Parses the pending-receipt payload into a scroll interval in milliseconds plus an ordered list
 * of OrderTrackInfo, built from each object element of orderTrackInfos.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity.pendingreceive;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;

import java.util.ArrayList;
import java.util.List;

public class PendingReceiveEntity {

    public List<OrderTrackInfo> orderTrackInfoList = new ArrayList<>();
    public int scrollTimeMills;

    public static PendingReceiveEntity parseByJson(JDJSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        PendingReceiveEntity pendingReceiveEntity = new PendingReceiveEntity();
        // scrollTime arrives as a string: Integer.valueOf turns "2500" into 2500, and any value it
        // rejects, such as "2.5s" or a missing key, falls back to 3000 in the catch below.
        String scrollTime = jsonObject.optString("scrollTime");
        try {
            pendingReceiveEntity.scrollTimeMills = Integer.valueOf(scrollTime);
        }catch (Exception e){
            pendingReceiveEntity.scrollTimeMills = 3000;
        }

        JDJSONArray orderTrackInfos = jsonObject.optJSONArray("orderTrackInfos");
        if (orderTrackInfos != null) {
            // Non-object entries and null results are skipped, and when the array is absent the
            // list stays empty rather than null.
            for (Object item : orderTrackInfos) {
                if (item instanceof JDJSONObject) {
                    OrderTrackInfo orderTrackInfo = OrderTrackInfo.parseByJson((JDJSONObject) item);
                    if (orderTrackInfo != null) {
                        pendingReceiveEntity.orderTrackInfoList.add(orderTrackInfo);
                    }
                }
            }
        }
        return pendingReceiveEntity;
    }
}
