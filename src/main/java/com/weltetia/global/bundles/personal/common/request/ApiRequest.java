/*
 * Builds a request for one function id, collects JSON parameters and queues it on the shared
 * asynchronous HTTP pool. HttpCallbackAdapter passes the outcome to dispatchResult, which posts it
 * to the main thread for the caller's ResultCallback.
 */
package com.weltetia.global.bundles.personal.common.request;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.Objects;

public class ApiRequest {

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpSetting setting = new HttpSetting();

    /**
     * Enables the fast JSON parser because the adapter reads every response through
     * getFastJsonObject.
     */
    public ApiRequest(@NonNull String functionId) {
        setting.setHost(Configuration.getCommentHost());
        setting.setFunctionId(functionId);
        setting.setUseFastJsonParser(true);
    }

    static void dispatchResult(ApiRequest request, ResultCallback callback, boolean success, JDJSONObject result) {
        Objects.requireNonNull(request);
        if (callback instanceof ResultCallback) {
            // Any non-null callback is run through the main looper, so onResult happens on the UI
            // thread even though the request finished on a pool thread.
            request.mainHandler.post(new ResultRunnable(request, callback, success, result));
        } else {
            callback.onResult(success, result);
        }
    }

    public void execute(ResultCallback callback) {
        setting.setListener(new HttpCallbackAdapter(this, callback));
        HttpGroupUtils.getHttpGroupaAsynPool(1000).add(setting);
    }

    public ApiRequest putParam(String key, Object value) {
        // Null values are left out of the request instead of being sent.
        if (value != null) {
            setting.putJsonParam(key, value);
        }
        return this;
    }
}
