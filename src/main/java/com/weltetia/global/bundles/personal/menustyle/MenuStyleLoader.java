/*
 * Sends one asynchronous request for the menu style configuration and delivers the parsed result
 * to a MenuStyleCallback. The request carries credential parameters for the configured host, a
 * fixed array of function ids and a wallet install flag. The response type is read by reflection
 * from the callback's own generic interface. The listener parses the response JSON into that type
 * and calls onSuccess; a network error or any exception during parsing leads to onError.
 */
package com.weltetia.global.bundles.personal.menustyle;

import android.view.ViewGroup;

import com.alibaba.fastjson.parser.Feature;
import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.weltetia.common.utils.DolphinUtils;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Menu style loading utility class - loads menu style configuration from server
 */
public class MenuStyleLoader {

    /**
     * @param callback Callback listener
     */
    public static <T> void loadMenuStyle(HttpGroup httpGroup, final MenuStyleCallback callback, ViewGroup progressBarRootLayout) {
        final HttpSetting httpSetting = new HttpSetting();
        httpSetting.setFunctionId("myJdMenu.style");
        httpSetting.setHost(HostConfig.getInstance().getHost("personal_home_host"));
        // Whether the personal home host is set to beta decides which credential pair is sent.
        if(HostConfig.getInstance().isUseBeta("personal_home_host")){
            httpSetting.putJsonParam("apolloSecret", "YOUR_APOLLO_SECRET_BETA");
            httpSetting.putJsonParam("apolloId", "YOUR_APOLLO_ID_BETA");
        } else {
            httpSetting.putJsonParam("apolloSecret", "YOUR_APOLLO_SECRET");
            httpSetting.putJsonParam("apolloId", "YOUR_APOLLO_ID");
        }

        JDJSONArray functionIds = new JDJSONArray();
        functionIds.add("fanxiutuihuo");
        functionIds.add("daifukuan");
        functionIds.add("daipingjia");
        functionIds.add("liulanjilu");
        functionIds.add("daishouhuo");
        functionIds.add("shoucangshop");
        functionIds.add("shoucangsku");
        httpSetting.putJsonParam("functionIds", functionIds);
        // Dolphin wallet installation status
        String isDolphinInstalled = DolphinUtils.isDolphinInstalled() ? "1" : "0";
        // Sent as the string 1 or 0, not as a boolean.
        httpSetting.putJsonParam("isInstallDolphinWallet", isDolphinInstalled);

        if (progressBarRootLayout != null) {
            httpSetting.setProgressBarRootLayout(progressBarRootLayout);
        }

        // Stays null unless the callback's own class declares a parameterized interface, as an
        // anonymous new MenuStyleCallback<Foo>() does. A subclass that only inherits the interface
        // leaves it null.
        final Type[] types = new Type[1];

        // Resolve the callback's generic type argument used for parsing the response
        Type[] genericInterfaces = callback.getClass().getGenericInterfaces();
        // If several parameterized interfaces are declared, each match overwrites types[0], so the
        // last one's first type argument is used.
        for (Type type : genericInterfaces) {
            if (type instanceof ParameterizedType){
                Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                if (actualTypeArguments.length>0){
                    types[0] = actualTypeArguments[0];
                    if (Class.class.isInstance(actualTypeArguments[0])){
                        Class<T> clazz = (Class) actualTypeArguments[0];
                    }
                }
            }
        }
        Type responseType = types[0];
        httpSetting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onError(HttpError httpError) {
                callback.onError();
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {

            }

            @Override
            public void onEnd(HttpResponse httpResponse) {
                JSONObjectProxy jsonObject = httpResponse.getJSONObject();
                try {
                    // Parse response
                    if(callback != null){
                        // The whole response object is parsed with no extra parser features.
                        T style = JDJSON.parseObject(jsonObject.toString(), responseType, new Feature[0]);
                        callback.onSuccess(style);
                    }
                } catch (Exception e) {
                    // An exception thrown inside onSuccess is also caught here and turned into
                    // onError.
                    callback.onError();
                }
            }
        });
        httpGroup.add(httpSetting);
    }

}
