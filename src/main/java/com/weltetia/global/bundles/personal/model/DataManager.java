/*
 * Gathers the personal page's data for callers: home layout items, extended user info and label
 * counts. It builds the item list by passing each top-level config entry of a HomeConfigResponse
 * through HomeItemFactory. It remembers the last list it built, so a failed refresh can still
 * report something. Extended-info and personal-info requests are forwarded to ExtUserInfoManager
 * and PersonalInfoManager with fixed arguments.
 */
package com.weltetia.global.bundles.personal.model;

import android.app.Activity;

import com.weltetia.common.entity.personal.BrowseHistorySwitches;
import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.HomeConfigResponse;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.global.bundles.personal.common.PersonalUtils;
import com.weltetia.global.bundles.personal.home.config.HomeItemFactory;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

import java.util.ArrayList;
import java.util.List;

public class DataManager {

    public static BrowseHistorySwitches browseHistorySwitches;

    private HomeConfigManager homeConfigManager;
    private ExtUserInfoManager extUserInfoManager;
    private PersonalInfoManager personalInfoManager;

    /**
     * Last list reported to the listener; it stays null until a local or network config has been
     * handled, so an early failure reports null.
     */
    private List<BaseItemInfo> lastSuccessBaseItemInfos;

    /**
     * Built once in the constructor and reused for every extended-info request.
     */
    private ExtUserInfoManager.ParameterBuilder extInfoBuilder;

    public DataManager() {
        homeConfigManager = new HomeConfigManager();
        extUserInfoManager = new ExtUserInfoManager();
        personalInfoManager = PersonalInfoManager.getInstance();

        // The seven function ids registered here are the full set that every getExtUserInfo call
        // sends.
        extInfoBuilder = ExtUserInfoManager.createNewParameterBuilder();
        extInfoBuilder.addFunctionId("daifukuan");
        extInfoBuilder.addFunctionId("daishouhuo");
        extInfoBuilder.addFunctionId("daipingjia");
        extInfoBuilder.addFunctionId("fanxiutuihuo");
        extInfoBuilder.addFunctionId("liulanjilu");
        extInfoBuilder.addFunctionId("shoucangshop");
        extInfoBuilder.addFunctionId("shoucangsku");
    }

    /**
     * Flattens all top-level entries into one list and never returns null. Every item, including
     * the children a settings entry hands back, is tagged with the top-level entry it came from.
     */
    private List<BaseItemInfo> handleHomeConfig(HomeConfigResponse response){

        List<BaseItemInfo> itemInfos = new ArrayList<>();

        List<HomeConfig> homeConfigs = response.jdHomeConfig;
        //判断有多少区域 第一层
        for (HomeConfig homeConfig : homeConfigs) {
            List<BaseItemInfo> configItemInfos = HomeItemFactory.buildItemList(homeConfig);
            for (BaseItemInfo baseItemInfo : configItemInfos) {
                baseItemInfo.homeConfig = homeConfig;
                itemInfos.add(baseItemInfo);
            }
        }

        return itemInfos;
    }

    public HomeConfig getConfigItem(String functionId) {
        return homeConfigManager.getConfigItem(functionId);
    }

    /**
     * The cast truncates the label amount to an int.
     */
    public int getCouponCount() {
        return (int) personalInfoManager.getLableAmountByFunctionId("youhuiquan");
    }

    /**
     * Asks for the seven registered ids with sourceLevel 1, and any failure reaches the listener
     * as a null response.
     */
    public void getExtUserInfo(HttpGroup httpGroup, final ExtUserInfoResultListener listener){
        extUserInfoManager.getExtUserInfo(httpGroup, 1, extInfoBuilder, new ExtUserInfoManager.OnExtUserInfoListener() {
            @Override
            public void onError() {
                if(listener != null){
                    listener.onResult(null);
                }
            }

            @Override
            public void onSuccess(ExtUserInfoResponse response) {
                if(listener != null){
                    listener.onResult(response);
                }
            }
        }, "myjdpersonal");
    }

    public int getJingBeanCount() {
        return (int) personalInfoManager.getLableAmountByFunctionId("jingdou");
    }

    /**
     *
     * @param httpGroup
     * @param activity   传空值不更新配置
     * @param listener
     * @param useLocalCache
     */
    public void getPersonalDataList(HttpGroup httpGroup, Activity activity, final PersonDataResultListener listener, boolean useLocalCache){

        // With useLocalCache the listener can fire twice: first right away with the stored config,
        // then again when the network reply is handled. A missing stored config or a null listener
        // skips the first call.
        if(useLocalCache){
            //优先显示本地配置
            HomeConfigResponse localHomeConfigResponse = PersonalUtils.loadHomeConfigResponse();

            if(localHomeConfigResponse != null && listener != null){
                lastSuccessBaseItemInfos = handleHomeConfig(localHomeConfigResponse);
                listener.onResult(lastSuccessBaseItemInfos);
            }
        }

        // The request is always forced with true. Success replaces the remembered list, while an
        // error re-reports the last remembered list, which may be the local one from above or
        // null. With a null activity HomeConfigManager never hands the reply back, so only HTTP
        // errors reach the listener.
        homeConfigManager.requestHomeConfig(httpGroup, new HomeConfigManager.HomeConfigRequestListener() {
            @Override
            public void onSuccess(HomeConfigResponse response) {
                if(listener != null){
                    List<BaseItemInfo> baseItemInfos = handleHomeConfig(response);

                    if(baseItemInfos != null){
                        lastSuccessBaseItemInfos = baseItemInfos;
                    }

                    listener.onResult(lastSuccessBaseItemInfos);
                }
            }

            @Override
            public void onError() {
                if(listener != null){
                    listener.onResult(lastSuccessBaseItemInfos);
                }
            }
        }, true, activity, "myjdpersonal");
    }

    public HomeConfig getSettingConfig() {
        return homeConfigManager.getSettingConfig();
    }

    public PersonalInfoManager.UserInfoSns getUserSns() {
        return personalInfoManager.getUserInfoSns();
    }


    /**
     * Passes the fixed level 1 and the page tag, and results go straight to the caller's listener.
     */
    public void requestPersonInfo(HttpGroup httpGroup, PersonalInfoManager.PersonalInfoRequestListener listener) {
        PersonalInfoManager.requestPersonalInfo(httpGroup, listener, 1, "myjdpersonal");
    }
}
