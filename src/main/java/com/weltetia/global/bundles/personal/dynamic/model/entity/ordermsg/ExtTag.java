/*
 * Holds one extra order tag read from JSON, with each of the six string fields taken through
 * optString under a key of the same name.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg;

import com.jd.framework.json.JDJSONObject;

public class ExtTag {
    public String copyTag;
    public String copyToast;
    public String carrierNameTag_List;
    public String carrierName_List;
    public String name;
    public String value;
    /**
     * Null input yields null rather than an empty tag, so callers must null-check the result
     * before reading its fields.
     */
    public static ExtTag parseJDJSON(JDJSONObject extTag) {
        if(extTag == null){
            return null;
        }
        ExtTag ext = new ExtTag();
        ext.copyTag = extTag.optString("copyTag");
        ext.copyToast = extTag.optString("copyToast");
        ext.carrierNameTag_List = extTag.optString("carrierNameTag_List");
        ext.carrierName_List = extTag.optString("carrierName_List");
        ext.name = extTag.optString("name");
        ext.value = extTag.optString("value");
        return ext;
    }
}
