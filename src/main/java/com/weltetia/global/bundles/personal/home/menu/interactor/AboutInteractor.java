package com.weltetia.global.bundles.personal.home.menu.interactor;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.HomeMoreResponse;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.global.bundles.personal.home.model.HomeMoreManager;
import com.weltetia.global.bundles.personal.home.model.NameValueItem;
import com.weltetia.global.bundles.personal.home.model.PersonalState;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.sdk.log.Log;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AboutInteractor {
    private HomeMoreManager model;

    public AboutInteractor() {
        new PersonalState();
        model = new HomeMoreManager();
    }

    /**
     * Recreates the manager if the field is null, so callers never receive null.
     */
    private HomeMoreManager getModel() {
        if (model == null) {
            model = new HomeMoreManager();
        }
        return model;
    }

    public void loadHomeConfig(){
        // The same event is posted whether the data was already loaded or has just arrived, so
        // subscribers handle both cases the same way.
        if(!getModel().isLoaded()){
            getModel().requestHomeMore(HttpGroupUtils.getHttpGroupaAsynPool(), new HomeMoreManager.LoadCallback() {
                @Override
                public void onLoaded(HomeMoreResponse response) {
                    EventBus.getDefault().post(new NameValueItem("about_net_or local_success_home_config"));
                }
            });
        }else {
            EventBus.getDefault().post(new NameValueItem("about_net_or local_success_home_config"));
        }
    }

    public List<HomeConfig> getHomeConfigs(){
        return getModel().getAboutItems();
    }

    public void fetchAboutInfo() {
        HttpSetting httpSetting = new HttpSetting();
        // 使用 FastJson 解析
        httpSetting.setUseFastJsonParser(true);
        httpSetting.setFunctionId("about");
        httpSetting.setHost(Configuration.getNgwHost());
        httpSetting.setListener(new HttpGroup.OnCommonListener() {

            @Override
            public void onReady(HttpGroup.HttpSettingParams p) {
            }

            @Override
            public void onEnd(HttpResponse response) {
                JDJSONObject jsonObject = response.getFastJsonObject();
                Log.d("AboutInteractor", " onEnd-->> jsonObject:" + jsonObject);
                // The text comes from the "iphoneVersion" field of the response and is posted
                // under "about_app_copy_right".
                String productCopyRight = jsonObject.getString("iphoneVersion");
                Log.d("AboutInteractor", " onEnd-->> productCopyRight:" + productCopyRight);
                EventBus.getDefault().post(new NameValueItem("about_app_copy_right", productCopyRight));
            }

            @Override
            public void onError(HttpError error) {
            }

        });
        httpSetting.setNotifyUser(true);

        new HttpGroupUtil().getHttpGroupaAsynPool().add(httpSetting);
    }

}
