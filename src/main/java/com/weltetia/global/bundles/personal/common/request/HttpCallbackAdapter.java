/*
 * Bridges the HTTP group's listener to a ResultCallback. Both finishing paths hand the parsed JSON
 * body to ApiRequest.dispatchResult and differ only in the success flag, while start and progress
 * events are ignored.
 */
package com.weltetia.global.bundles.personal.common.request;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

class HttpCallbackAdapter implements HttpGroup.CustomOnAllListener {
    final ApiRequest request;
    final ResultCallback callback;

    HttpCallbackAdapter(ApiRequest request, ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        // A completed response reports success true with its parsed body.
        JDJSONObject result = httpResponse.getFastJsonObject();
        ApiRequest.dispatchResult(request, callback, true, result);
    }

    @Override
    public void onError(HttpError httpError) {
        // An error still carries a response, and its body is forwarded with success false so the
        // caller can read any error payload.
        HttpResponse httpResponse = httpError.getHttpResponse();
        JDJSONObject result = httpResponse.getFastJsonObject();
        ApiRequest.dispatchResult(request, callback, false, result);
    }

    @Override
    public void onProgress(int current, int total) {

    }

    @Override
    public void onStart() {

    }
}
