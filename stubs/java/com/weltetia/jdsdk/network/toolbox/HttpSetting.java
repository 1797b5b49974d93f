// Stand-in for the app's request description: functionId, JSON params, listener; the transport options are kept but change nothing in-process.
package com.weltetia.jdsdk.network.toolbox;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * The setting is itself the params holder, so onReady receives it and HttpGroup builds its cache
 * key from it. HttpGroup reads only functionId, the params, the listener and localFileCache.
 * setJsonParams replaces every existing entry by reparsing the org.json object's text into
 * fastjson values.
 */
public class HttpSetting extends HttpGroup.HttpSettingParams {

    private String functionId;
    private String host;
    private HttpGroup.HttpTaskListener listener;
    private boolean useFastJsonParser;
    private int effect;
    private boolean notifyUser;
    private boolean useCookies;
    private int readTimeout;
    private int attempts;
    private boolean localFileCache;
    private int bussinessId;
    private int cacheMode;
    private long localFileCacheTime;
    private ViewGroup progressBarRootLayout;

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /** Replaces all params with the entries of an org.json object. */
    @SuppressWarnings("unchecked")
    public void setJsonParams(org.json.JSONObject params) {
        getJsonParams().clear();
        if (params != null) {
            getJsonParams().putAll((Map<String, Object>) JSON.parse(params.toString()));
        }
    }

    public HttpGroup.HttpTaskListener getListener() {
        return listener;
    }

    public void setListener(HttpGroup.HttpTaskListener listener) {
        this.listener = listener;
    }

    public boolean getUseFastJsonParser() {
        return useFastJsonParser;
    }

    public void setUseFastJsonParser(boolean useFastJsonParser) {
        this.useFastJsonParser = useFastJsonParser;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setNotifyUser(boolean notifyUser) {
        this.notifyUser = notifyUser;
    }

    public void setUseCookies(boolean useCookies) {
        this.useCookies = useCookies;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public boolean isLocalFileCache() {
        return localFileCache;
    }

    public void setLocalFileCache(boolean localFileCache) {
        this.localFileCache = localFileCache;
    }

    public void setBussinessId(int bussinessId) {
        this.bussinessId = bussinessId;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setLocalFileCacheTime(long localFileCacheTime) {
        this.localFileCacheTime = localFileCacheTime;
    }

    public void setProgressBarRootLayout(ViewGroup progressBarRootLayout) {
        this.progressBarRootLayout = progressBarRootLayout;
    }
}
