/*
 * Tells whether a HomeConfig's functionId equals one of five fixed ids. TextUtils.equals is used,
 * so a null id simply yields false.
 */
package com.weltetia.global.bundles.personal.home.model;

import android.text.TextUtils;

import com.weltetia.common.entity.personal.HomeConfig;

/**
 * 判断配置项的 functionId 是否属于特殊处理的功能。
 */
public class HomeFunctions {
    public static boolean isSpecialFunction(HomeConfig homeConfig){
        // homeConfig itself must be non-null.
        String functionId = homeConfig.functionId;
        return TextUtils.equals(functionId,"nowifi")
                ||TextUtils.equals(functionId,"wifishengji")
                ||TextUtils.equals(homeConfig.functionId,"jianchaneicunxielou")||
                TextUtils.equals(homeConfig.functionId,"jdreactdevelop")
                || TextUtils.equals(homeConfig.functionId,"liangdutiaojie");
    }
}
