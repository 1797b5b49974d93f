/*
 * Requests the "myJdHome" list with a "more" flag and reports the outcome through the default
 * EventBus as a HomeMoreEvent: either "Show_More_List_Success" with the parsed response, or
 * "Show_More_List_Error". Before sending, it picks a cache mode by comparing two stored
 * timestamps. On success it stores the response's clientQueryTime through PersonalUtils.
 */
package com.weltetia.global.bundles.personal.home.menu.interactor;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.TypeToken;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.entity.personal.HomeMoreResponse;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.home.model.HomeMoreEvent;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import de.greenrobot.event.EventBus;

public class MoreListInteractor extends BaseInteractor {

    @Override
    public void clearState(int flag) {

    }

    @Override
    public void cancleIO() {

    }

    public void loadMoreList() {

        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setHost(HostConfig.getInstance().getHost("personal_home_host"));
        httpSetting.setFunctionId("myJdHome");
        httpSetting.setEffect(0);
        httpSetting.setLocalFileCache(true);
        httpSetting.setBussinessId(100);
        long JdMoreChangeNotityModifyTime = CommonUtil.getJdSharedPreferences().getLong("JdMoreChangeNotityModifyTime", 0);
        long myJdMoreModifyTime = CommonUtil.getJdSharedPreferences().getLong("myJdMoreModifyTime", 0);

        // Mode 2 is chosen only when the change-notify time is strictly newer than the last modify
        // time. For example, 500 against 300 gives 2, while 300 against 300, or neither value
        // saved (0 and 0), gives 0.
        if (JdMoreChangeNotityModifyTime > myJdMoreModifyTime) {
            httpSetting.setCacheMode(2);
        } else {
            httpSetting.setCacheMode(0);
        }

        // The cache time is read from the "myJdHome" preference and is 0 when never saved.
        httpSetting.setLocalFileCacheTime(CommonUtil.getLongFromPreference("myJdHome", 0L));
        httpSetting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {

                JSONObjectProxy object = httpResponse.getJSONObject();
                HomeMoreResponse response = null;
                // A parse failure leaves response null, so the code falls through to the error
                // event.
                try {
                    response = JDJSON.parseObject(
                            object.toString(),
                            new TypeToken<HomeMoreResponse>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null response, a null jdHomeMore or an empty list all post the same error
                // event as a network failure.
                if (null == response || null == response.jdHomeMore || 0 >= response.jdHomeMore.size()) {
                    EventBus.getDefault().post(new HomeMoreEvent("Show_More_List_Error"));
                } else {
                    // 保存"更多"接口的最后更新时间
                    PersonalUtils.setMoreModifyTime(response.clientQueryTime);
                    // The time is saved before the success event is posted, so it is already
                    // stored when subscribers run.
                    EventBus.getDefault().post(new HomeMoreEvent("Show_More_List_Success", response));
                }
            }

            @Override
            public void onError(HttpError httpError) {
                EventBus.getDefault().post(new HomeMoreEvent("Show_More_List_Error"));
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
                // Adds the "flag" parameter with the value "more" while the request is being
                // prepared.
                httpSettingParams.putJsonParam("flag", "more");
            }
        });

        HttpGroupUtils.getHttpGroupaAsynPool().add(httpSetting);
    }
}
