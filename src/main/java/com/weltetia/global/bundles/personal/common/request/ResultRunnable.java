/*
 * Holds one finished result so that dispatchResult can post it to the main looper and later hand
 * the callback exactly the flag and body it captured.
 */
package com.weltetia.global.bundles.personal.common.request;

import com.jd.framework.json.JDJSONObject;

class ResultRunnable implements Runnable {
    final ResultCallback callback;
    final boolean success;
    final JDJSONObject result;

    ResultRunnable(ApiRequest request, ResultCallback callback, boolean success, JDJSONObject result) {
        this.callback = callback;
        this.success = success;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResult(success, result);
    }
}
