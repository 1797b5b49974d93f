/*
 * Parses one order's message payload in a fixed order. The order id, the status and the first
 * extra tag come from orderInfoMap. Next, an optional expected-time entry is placed first in
 * orderMessageList. Each object in the top-level orderMessageList is then appended, and callConfig
 * is parsed last. The list starts empty and is never null, so callers can iterate it directly, and
 * showExpectTime tells whether index 0 is the built expected-time message rather than a parsed
 * one.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;

import java.util.ArrayList;
import java.util.List;

public class NewOrderMessageEntity {
    public String orderId;
    public String orderStatus;
    public ExtTag extTag;
    public CallConfig callConfig;
    public List<OrderMessage> orderMessageList = new ArrayList<>();

    /**
     * 标志：是否展示预计时间
     */
    public boolean showExpectTime = false;

    /**
     * Returns null only for null input; a missing orderInfoMap still yields an entity, with null
     * id, status and extTag and no expected-time entry.
     */
    public static NewOrderMessageEntity parseJDJSON(JDJSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        NewOrderMessageEntity newOrderMessageEntity = new NewOrderMessageEntity();
        JDJSONObject orderInfoMap = jsonObject.optJSONObject("orderInfoMap");
        if (orderInfoMap != null) {
            newOrderMessageEntity.orderId = orderInfoMap.optString("orderId");
            newOrderMessageEntity.orderStatus = orderInfoMap.optString("orderStatus");

            // Only the first element of extTagList is kept, and later tags are ignored.
            JDJSONArray array = orderInfoMap.optJSONArray("extTagList");
            if (array != null && !array.isEmpty()) {
                newOrderMessageEntity.extTag = ExtTag.parseJDJSON(array.optJSONObject(0));
            }
            String expectDeliveryTime = orderInfoMap.optString("expectDeliveryTime");
            String expectOutboundTime = orderInfoMap.optString("expectOutboundTime");

            // XOR is true only when exactly one of the two times is non-empty; when both are
            // present or both are empty, nothing is added and showExpectTime stays false.
            if (TextUtils.isEmpty(expectDeliveryTime) ^ TextUtils.isEmpty(expectOutboundTime)) {
                //仅其中一个有值时构建实体对象
                OrderMessage expectTimeMessage = new OrderMessage();

                // Because exactly one value is non-empty here, this picks whichever one is
                // present: for example, an empty delivery time and an outbound time T give the
                // message T.
                if (TextUtils.isEmpty(expectDeliveryTime)) {//优先使用预计送货时间
                    expectTimeMessage.message = expectOutboundTime;
                } else {
                    expectTimeMessage.message = expectDeliveryTime;
                }
                newOrderMessageEntity.showExpectTime = true;
                // This is added before the parsed messages below, so when present it sits at index
                // 0.
                newOrderMessageEntity.orderMessageList.add(expectTimeMessage);
            }
        }

        JDJSONArray orderMessageList = jsonObject.optJSONArray("orderMessageList");
        if (orderMessageList != null && !orderMessageList.isEmpty()) {
            // Non-object elements and null parse results are skipped, so the list keeps the JSON
            // order minus those entries.
            for (Object item : orderMessageList) {
                if (item instanceof JDJSONObject) {
                    OrderMessage orderMessage = OrderMessage.parseJDJSON((JDJSONObject) item);
                    if (orderMessage != null) {
                        newOrderMessageEntity.orderMessageList.add(orderMessage);
                    }
                }
            }
        }
        JDJSONObject callConfig = jsonObject.optJSONObject("callConfig");
        newOrderMessageEntity.callConfig = CallConfig.parseJDJSON(callConfig);
        return newOrderMessageEntity;
    }
}
