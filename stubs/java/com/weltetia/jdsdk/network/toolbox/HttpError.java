// Stand-in for the app's network error: wraps the server stand-in's failure, with a response body holding its message.
package com.weltetia.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSONObject;

public class HttpError {

    private final Exception exception;
    private final HttpResponse httpResponse;

    public HttpError(Exception exception) {
        this.exception = exception;
        JSONObject body = new JSONObject();
        body.put("code", "-1");
        body.put("message", String.valueOf(exception.getMessage()));
        this.httpResponse = new HttpResponse(body.toJSONString());
    }

    public Exception getException() {
        return exception;
    }

    public String getMessage() {
        return exception.getMessage();
    }

    public HttpResponse getHttpResponse() {
        return httpResponse;
    }
}
