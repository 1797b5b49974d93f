/*
 * Holds a phone-call setting read from JSON: the display text, the copy text and a regex, each
 * read with optString under a key of the same name.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg;

import com.jd.framework.json.JDJSONObject;

/**
 * 拨打电话功能的配置
 */
public class CallConfig {
    public String callText = "";//需要拨打电话的显示文案
    public String copyText = "";//需要拨打电话对应的拷贝文案
    public String regex = "";//需要拨打电话对应的正则表达式

    /**
     * Null input returns null, so NewOrderMessageEntity.callConfig stays null when the payload has
     * no callConfig object.
     */
    public static CallConfig parseJDJSON(JDJSONObject callConfig) {
        if (callConfig == null) {
            return null;
        }
        CallConfig entity = new CallConfig();
        entity.callText = callConfig.optString("callText");
        entity.copyText = callConfig.optString("copyText");
        entity.regex = callConfig.optString("regex");
        return entity;
    }
}
