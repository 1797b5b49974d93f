/*
 * Amount, key, two flags, a URL and doc text for one asset value, with isValidData recording
 * whether the source JSON object existed.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity.property;

import androidx.annotation.NonNull;

import com.jd.framework.json.JDJSONObject;

public class ValueInfo {
    public String amount;
    public String key;
    public boolean isBinding;
    public boolean todoFlag;
    public boolean isValidData;
    public String url;
    public String doc;

    /**
     * Always returns an instance: a null input gives isValidData false and every other field at
     * its default, so callers test isValidData instead of null.
     */
    @NonNull
    public static ValueInfo parseJDJSON(JDJSONObject jo) {
        ValueInfo info = new ValueInfo();
        if(jo != null){
            info.isValidData = true;
            info.amount = jo.optString("amount");
            info.key = jo.optString("key");
            info.isBinding = jo.optBoolean("isBinding");
            info.todoFlag = jo.optBoolean("todoFlag");
            info.url = jo.optString("url");
            info.doc = jo.optString("doc");
        }else{
            info.isValidData = false;
        }
        return info;
    }
}
