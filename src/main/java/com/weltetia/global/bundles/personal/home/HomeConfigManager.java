/*
 * Fetches the personal home configuration over HTTP, keeps the last non-empty response and looks
 * up configs by function id within it. requestHomeConfig builds an HttpSetting whose listener, on
 * completion, posts a HomeConfigDelivery to the activity's UI thread. That delivery calls
 * handleResponse, which records the query time in shared preferences, keeps the response and
 * notifies the callback. getConfig and hasHomeConfig read only that kept response, so they return
 * null or false until a non-empty response has been handled.
 */
package com.weltetia.global.bundles.personal.home;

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

import java.util.Iterator;

public class HomeConfigManager {
    /**
     * Holds the last response that had at least one top-level config. A null or empty response
     * never replaces it.
     */
    private HomeConfigResponse response;

    public interface HomeConfigCallback {
        void onError();

        void onSuccess(HomeConfigResponse homeConfigResponse);
    }

    /**
     * Reached on the UI thread through HomeConfigDelivery. It keeps the response only when it has
     * a non-empty jdHomeConfig list; otherwise it reports onError.
     */
    void handleResponse(HomeConfigResponse homeConfigResponse, HomeConfigCallback homeConfigCallback, String functionId) {
        if (homeConfigResponse == null || homeConfigResponse.jdHomeConfig == null || homeConfigResponse.jdHomeConfig.size() <= 0) {
            if (homeConfigCallback != null) {
                homeConfigCallback.onError();
            }
            // Zeroing the stored modify time means that on the next request any change-notice time
            // above zero counts as newer, so the cache is skipped. For example, a notice time of 5
            // against 0 fails the "<=" check in requestHomeConfig.
            CommonUtil.getJdSharedPreferences().edit().putLong("myJdHomeModifyTime", 0).apply();
            return;
        }
        // clientQueryTime becomes the baseline that requestHomeConfig compares with the
        // change-notice time when it decides whether to use the cache.
        CommonUtil.getJdSharedPreferences().edit().putLong("myJdHomeModifyTime", homeConfigResponse.clientQueryTime).apply();
        this.response = homeConfigResponse;
        if (homeConfigCallback != null) {
            homeConfigCallback.onSuccess(homeConfigResponse);
        }
    }

    /**
     * Searches depth first: the node itself, then each showItem subtree in order, then each
     * chindItem subtree. The first match wins, so a match under showItem shadows one under
     * chindItem. TextUtils.equals treats two nulls as equal, so a null functionId matches the
     * first node whose id is null.
     */
    private HomeConfig findConfigIn(HomeConfig homeConfig, String functionId) {
        HomeConfig found;
        if (homeConfig == null) {
            return null;
        }
        if (TextUtils.equals(homeConfig.functionId, functionId)) {
            return homeConfig;
        }
        if (homeConfig.showItem != null) {
            for (HomeConfig item : homeConfig.showItem) {
                found = findConfigIn(item, functionId);
                if (found != null) {
                    return found;
                }
            }
        }
        if (homeConfig.chindItem != null) {
            for (HomeConfig item : homeConfig.chindItem) {
                found = findConfigIn(item, functionId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Walks the top-level configs in list order, skipping null entries, and returns the first
     * match found by findConfigIn. It returns null when no response is kept or no node matches.
     */
    public HomeConfig getConfig(String functionId) {
        HomeConfig found;
        if (this.response == null || this.response.jdHomeConfig == null || this.response.jdHomeConfig.isEmpty()) {
            return null;
        }
        Iterator<HomeConfig> it = this.response.jdHomeConfig.iterator();
        while (it.hasNext()) {
            HomeConfig next = it.next();
            if (!(next == null || (found = findConfigIn(next, functionId)) == null)) {
                return found;
            }
        }
        return null;
    }

    /**
     * True only after handleResponse has kept a response with a non-empty config list.
     */
    public boolean hasHomeConfig() {
        return (this.response == null || this.response.jdHomeConfig == null || this.response.jdHomeConfig.isEmpty()) ? false : true;
    }

    /**
     * Passing true for forceRefresh always takes the non-cached path. The activity is needed for delivery:
     * with a null activity a finished response is dropped and the callback never hears of it.
     */
    public void requestHomeConfig(HttpGroup httpGroup, HomeConfigCallback homeConfigCallback, boolean forceRefresh, final Activity activity, final String functionId) {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setHost(HostConfig.getInstance().getHost("personal_home_host"));
        httpSetting.setFunctionId("myJdHome");
        httpSetting.setEffect(0);
        httpSetting.setLocalFileCache(true);
        httpSetting.setBussinessId(100);
        // Use the cached response unless a newer change notice exists or a refresh is forced
        if (CommonUtil.getJdSharedPreferences().getLong("JdChangeNotityModifyTime", 0) <= CommonUtil.getJdSharedPreferences().getLong("myJdHomeModifyTime", 0) && !forceRefresh) {
            httpSetting.setCacheMode(0);
        } else {
            httpSetting.setCacheMode(2);
        }
        // The local cache lifetime comes from the "myJdHome" long preference, or 0 when that
        // preference is unset.
        httpSetting.setLocalFileCacheTime(CommonUtil.getLongFromPreference("myJdHome", 0));
        httpSetting.setListener(new HttpGroup.OnCommonNewListener<HomeConfigResponse>() {

            @Override
            public void onEnd(HttpResponse httpResponse, HomeConfigResponse homeConfigResponse) {
                // With a null activity handleResponse never runs, so the kept response and the
                // stored modify time stay as they were.
                if (activity != null) {
                    activity.runOnUiThread(new HomeConfigDelivery(new HomeConfigListener(HomeConfigManager.this, homeConfigCallback, functionId), homeConfigResponse));
                }
            }

            @Override
            public void onError(HttpError httpError) {
                // Errors reach the callback directly, without the UI-thread hop used in onEnd. The
                // kept response and the stored modify time are left untouched.
                if (homeConfigCallback != null) {
                    homeConfigCallback.onError();
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
                // Adds flag=home to the request's JSON parameters just before the request is sent.
                httpSettingParams.putJsonParam("flag", "home");
            }
        });
        httpGroup.add(httpSetting);
    }

    // Request state handed over to the UI-thread delivery
    final class HomeConfigListener {
        final HomeConfigCallback callback;
        final String functionId;
        final HomeConfigManager manager;

        HomeConfigListener(HomeConfigManager homeConfigManager, HomeConfigCallback homeConfigCallback, String functionId) {
            this.manager = homeConfigManager;
            this.callback = homeConfigCallback;
            this.functionId = functionId;
        }
    }
}
