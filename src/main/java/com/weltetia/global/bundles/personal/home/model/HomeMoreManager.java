/*
 * Fetches the home "more" configuration through HttpGroup, keeps the last accepted
 * HomeMoreResponse and answers queries over its config tree. requestHomeMore only queues the
 * request. When a response whose jdHomeMore list is present arrives, it records the response's
 * clientQueryTime through PersonalUtils, stores the response, sets loaded and hands the response
 * to the callback. getAboutItems reads the stored response, so it returns null until a load has
 * been accepted. parseResponse parses a given JSON string the same way without touching the stored
 * state.
 */
package com.weltetia.global.bundles.personal.home.model;

import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.TypeToken;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.HomeMoreResponse;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.lang.reflect.Type;
import java.util.List;

public class HomeMoreManager {
    /**
     * Last response accepted in onEnd; it is replaced on each accepted load and kept when a load
     * is not accepted.
     */
    private HomeMoreResponse response;
    /**
     * Set to true on the first accepted response and never reset here.
     */
    private boolean loaded = false;

    public interface LoadCallback {
        void onLoaded(HomeMoreResponse response);
    }

    /**
     * Walks the first-level child configs in order and looks, inside each one's showItem list, for
     * the first entry whose functionId is "guanyu". It returns that entry's chindItem list, which
     * may itself be null, and stops searching. It returns null when nothing is stored, there are
     * no child configs, or no entry matches.
     */
    public List<HomeConfig> getAboutItems() {
        List<HomeConfig> childConfigs = extractChildConfigs(response);
        if (childConfigs != null && childConfigs.size() != 0) {
            List<HomeConfig> aboutItems = null;
            for (int childCf = 0, childCount=childConfigs.size(); childCf < childCount; ++childCf) {
                // Set on a match so the outer loop stops as well; the inner break only leaves the
                // showItem loop.
                boolean isFinalConfig = false;
                HomeConfig nowCF = childConfigs.get(childCf);
                if (nowCF != null) {
                    List<HomeConfig> showItems = nowCF.showItem;
                    if (showItems != null && showItems.size() != 0) {
                        for (HomeConfig showCf : showItems) {
                            if (showCf != null && TextUtils.equals(showCf.functionId, "guanyu")) {
                                isFinalConfig = true;
                                aboutItems = showCf.chindItem;
                                break;
                            }
                        }
                    }
                }
                if (isFinalConfig) {
                    break;
                }
            }
            return aboutItems;
        }
        return null;
    }

    /**
     * Only the first element of jdHomeMore is consulted, and its chindItem list is returned when
     * non-empty. An empty list is reported as null, so callers need to test for null only.
     */
    public List<HomeConfig> extractChildConfigs(HomeMoreResponse response) {
        if (response != null && response.jdHomeMore != null && response.jdHomeMore.size() > 0) {
            HomeConfig homeConfig = response.jdHomeMore.get(0);
            if (homeConfig.chindItem != null && homeConfig.chindItem.size() > 0) {
                return homeConfig.chindItem;
            }
        }
        return null;
    }

    /**
     * Empty or null content returns null without parsing. A parse failure is logged and also
     * yields null, as does JSON without jdHomeMore.
     */
    public List<HomeConfig> parseResponse(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        HomeMoreResponse homeMoreResponse = null;
        try {
            // The anonymous TypeToken subclass captures HomeMoreResponse as the target type for
            // the JSON parser.
            Type type = new TypeToken<HomeMoreResponse>() {
            }.getType();
            homeMoreResponse = JDJSON.parseObject(content, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (homeMoreResponse != null && homeMoreResponse.jdHomeMore != null) {
            return extractChildConfigs(homeMoreResponse);
        }
        return null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Asynchronous: the request is only added to httpGroup here, and the callback fires later from
     * onEnd. No callback is made on an HTTP error or on a response that is not accepted.
     */
    public void requestHomeMore(HttpGroup httpGroup, final LoadCallback callback) {
        HttpSetting setting = new HttpSetting();
        setting.setHost(HostConfig.getInstance().getHost("personal_home_host"));
        setting.setFunctionId("myJdHome");
        setting.setEffect(0);
        setting.setLocalFileCache(true);
        setting.setBussinessId(100);
        setting.setCacheMode(2);
        setting.setLocalFileCacheTime(CommonUtil.getLongFromPreference("myJdHome", 0L));
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse httpResponse) {
                // The response JSON is turned back into a string and reparsed into the typed
                // HomeMoreResponse.
                JSONObjectProxy jsonObject = httpResponse.getJSONObject();
                HomeMoreResponse homeMoreResponse = null;
                try {
                    homeMoreResponse = JDJSON.parseObject(jsonObject.toString(),
                            new TypeToken<HomeMoreResponse>() {
                            }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (homeMoreResponse != null && homeMoreResponse.jdHomeMore != null) {
                    // clientQueryTime is recorded only for accepted responses; the else branch
                    // resets the recorded time to 0.
                    PersonalUtils.setMoreModifyTime(homeMoreResponse.clientQueryTime);
                    // Qualified to assign the outer field; the callback then receives that same
                    // stored response.
                    HomeMoreManager.this.response = homeMoreResponse;
                    loaded = true;
                    if (callback != null) {
                        callback.onLoaded(response);
                    }
                } else {
                    if (callback != null) {
                    }
                    // A response that failed to parse or lacks jdHomeMore resets the recorded
                    // modify time to 0 and leaves the stored response and loaded unchanged.
                    PersonalUtils.setMoreModifyTime(0L);
                }
            }

            @Override
            public void onError(HttpError httpError) {
                if (callback != null) {
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
                // Adds flag=more to the request's JSON parameters when the request is prepared.
                httpSettingParams.putJsonParam("flag", "more");
            }
        });
        httpGroup.add(setting);
    }
}
