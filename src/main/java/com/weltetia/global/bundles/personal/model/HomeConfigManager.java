/*
 * Fetches the personal home layout config over the network, keeps the last non-empty reply and
 * answers lookups into it. requestHomeConfig picks a cache mode from two stored timestamps. exeEnd
 * runs on the UI thread and stores the reply time and response before notifying the listener.
 * getConfigItem and getSettingConfig read only the kept response, so they return null until a
 * successful request has been handled.
 */
package com.weltetia.global.bundles.personal.model;

import android.app.Activity;
import android.text.TextUtils;

import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.HomeConfigResponse;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public class HomeConfigManager {

    /**
     * Set only by exeEnd on a reply with at least one entry; a failed reply leaves the previous
     * one in place.
     */
    private HomeConfigResponse configResponse;

    /**
     * On success the reply's clientQueryTime is saved as myJdHomeModifyTime. On failure it is
     * reset to 0 after the listener runs, so the next request treats any nonzero change time as
     * newer.
     */
    private void exeEnd(HomeConfigResponse response, HomeConfigRequestListener homeConfigRequestListener, String uiName) {
        if(response != null && response.jdHomeConfig != null && response.jdHomeConfig.size() > 0) {
            CommonUtil.getJdSharedPreferences().edit().putLong("myJdHomeModifyTime", response.clientQueryTime).apply();
            configResponse = response;

            if(homeConfigRequestListener != null){
                homeConfigRequestListener.onSuccess(response);
            }

        } else {
            if(homeConfigRequestListener != null){
                homeConfigRequestListener.onError();
            }

            CommonUtil.getJdSharedPreferences().edit().putLong("myJdHomeModifyTime", 0L).apply();
        }
    }

    /**
     * Depth-first search that checks the node itself, then its showItem subtree, then its
     * chindItem subtree, and returns the first match. TextUtils.equals lets a null functionId
     * match a node whose id is also null.
     */
    private HomeConfig traversalHomeConfig(HomeConfig homeConfig, String functionId){

        if(homeConfig == null){
            return null;
        }

        if(TextUtils.equals(homeConfig.functionId, functionId)){
            return homeConfig;
        }

        if(homeConfig.showItem != null){
            HomeConfig resultHomeConfig;
            for (HomeConfig showItemHomeConfig : homeConfig.showItem) {
                resultHomeConfig = traversalHomeConfig(showItemHomeConfig, functionId);
                if(resultHomeConfig != null){
                    return resultHomeConfig;
                }
            }
        }

        if(homeConfig.chindItem != null){
            HomeConfig resultHomeConfig;
            for (HomeConfig childHomeConfig : homeConfig.chindItem) {
                resultHomeConfig = traversalHomeConfig(childHomeConfig, functionId);
                if(resultHomeConfig != null){
                    return resultHomeConfig;
                }
            }
        }

        return null;
    }

    /**
     * Searches the top-level entries in order and returns the first match anywhere in their trees.
     */
    public HomeConfig getConfigItem(String functionId) {
        if(configResponse == null || configResponse.jdHomeConfig == null || configResponse.jdHomeConfig.isEmpty()){
            return null;
        }

        HomeConfig resultHomeConfig;
        for (HomeConfig homeConfig : configResponse.jdHomeConfig) {
            resultHomeConfig = traversalHomeConfig(homeConfig, functionId);
            if(resultHomeConfig != null){
                return resultHomeConfig;
            }
        }

        return null;
    }

    public HomeConfig getSettingConfig() {
        if(configResponse == null || configResponse.navigation == null || configResponse.navigation.isEmpty()){
            return null;
        }
        // Only the first navigation entry is returned.
        return configResponse.navigation.get(0);
    }


    public void requestHomeConfig(HttpGroup httpGroup, final HomeConfigRequestListener listener, boolean isHttpRequest, final Activity activity, final String flagPage) {
        HttpSetting httpSetting = new HttpSetting();

        //host
        httpSetting.setHost(HostConfig.getInstance().getHost("personal_home_host"));
        //functionId
        httpSetting.setFunctionId("myJdHome");

        httpSetting.setEffect(0);
        httpSetting.setLocalFileCache(true);
        httpSetting.setBussinessId(100);

        // True when the stored change time is later than the last saved reply time; for example,
        // 500 against 400 gives true, and with both keys missing both read 0 and it is false.
        boolean homeConfigTimeChange = CommonUtil.getJdSharedPreferences().getLong("JdChangeNotityModifyTime", 0L) > CommonUtil.getJdSharedPreferences().getLong("myJdHomeModifyTime", 0L);

        //不是后台请求只有服务器时间 > 本地时间才进行网络请求
        if(isHttpRequest || homeConfigTimeChange){
            httpSetting.setCacheMode(2);
        }else{
            httpSetting.setCacheMode(0);
        }

        // The cache time comes from the myJdHome preference, and is 0 when unset.
        httpSetting.setLocalFileCacheTime(CommonUtil.getLongFromPreference("myJdHome", 0L));

        httpSetting.setListener(new HttpGroup.OnCommonNewListener<HomeConfigResponse>() {
            @Override
            public void onError(HttpError error) {
                if(listener != null){
                    listener.onError();
                }
            }

            @Override
            public void onEnd(HttpResponse httpResponse, final HomeConfigResponse responseBody) {
                // With a null activity the reply is dropped: exeEnd does not run, the response is
                // not kept and the listener hears nothing. Otherwise exeEnd runs on the UI thread.
                if(activity != null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            exeEnd(responseBody, listener, flagPage);
                        }
                    });
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
                // Every request carries flag=home in its JSON parameters.
                params.putJsonParam("flag", "home");
            }

        });
        httpGroup.add(httpSetting);
    }

    public interface HomeConfigRequestListener{

        void onSuccess(HomeConfigResponse response);

        void onError();
    }
}
