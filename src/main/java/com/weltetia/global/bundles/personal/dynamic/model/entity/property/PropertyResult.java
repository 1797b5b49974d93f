/*
 * Groups the bean, coupon and wallet asset entries. Each entry has a ConfigInfo for its label and
 * jump target and a ValueInfo for its amount, read from six separate JSON objects.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity.property;

import com.jd.framework.json.JDJSONObject;

public class PropertyResult {
    public ConfigInfo jdBeanConfig;
    public ConfigInfo couponConfig;
    public ConfigInfo walletConfig;
    public ValueInfo jdBeanValue;
    public ValueInfo couponValue;
    public ValueInfo walletValue;

    /**
     * Returns null only for null input. The config and the value for one asset come from
     * differently named keys; for example, the bean config comes from jingdou and the bean value
     * from jingBean. Both child parsers always return an instance, so all six fields are set even
     * when their keys are missing.
     */
    public static PropertyResult parseJDJSON(JDJSONObject result) {
        if(result == null){
            return null;
        }
        PropertyResult pr = new PropertyResult();
        JDJSONObject jingdou = result.optJSONObject("jingdou");
        pr.jdBeanConfig = ConfigInfo.parseJDJSON(jingdou);

        JDJSONObject youhuiquan = result.optJSONObject("youhuiquan");
        pr.couponConfig = ConfigInfo.parseJDJSON(youhuiquan);

        JDJSONObject wodebaitiao = result.optJSONObject("wodebaitiao");
        pr.walletConfig = ConfigInfo.parseJDJSON(wodebaitiao);

        JDJSONObject jdBean = result.optJSONObject("jingBean");
        pr.jdBeanValue = ValueInfo.parseJDJSON(jdBean);

        JDJSONObject couponJsonObject = result.optJSONObject("coupon");
        pr.couponValue = ValueInfo.parseJDJSON(couponJsonObject);

        JDJSONObject walletJsonObject = result.optJSONObject("baitiao");
        pr.walletValue = ValueInfo.parseJDJSON(walletJsonObject);

        return pr;
    }
}
