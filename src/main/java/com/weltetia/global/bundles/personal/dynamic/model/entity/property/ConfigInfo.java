/*
 * Display and jump settings for one asset entry: label image and name, web URL, a next flag and a
 * function id.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity.property;

import com.jd.framework.json.JDJSONObject;

public class ConfigInfo {
    public String labelImage;
    public String labelName;
    public String mUrl;
    public String next;
    public String functionId;

    /**
     * Never returns null: a null input gives an instance with every field null. The label fields
     * are read from JSON keys spelled lableImage and lableName.
     */
    public static ConfigInfo parseJDJSON(JDJSONObject data) {
        ConfigInfo configInfo = new ConfigInfo();
        if (data != null) {
            configInfo.labelImage = data.optString("lableImage");
            configInfo.labelName = data.optString("lableName");
            configInfo.mUrl = data.optString("mUrl");
            configInfo.next = data.optString("next");
            configInfo.functionId = data.optString("functionId");
        }
        return configInfo;
    }
}
