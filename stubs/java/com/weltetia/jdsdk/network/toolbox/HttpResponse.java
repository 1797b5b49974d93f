// Stand-in for the app's network response: the server stand-in's JSON answer, readable as the JSON wrapper or the older proxy object.
package com.weltetia.jdsdk.network.toolbox;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

public class HttpResponse {

    private final String text;

    public HttpResponse(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }

    public JDJSONObject getFastJsonObject() {
        return JDJSONObject.parseObject(text);
    }

    public JSONObjectProxy getJSONObject() {
        return JSONObjectProxy.parse(text);
    }
}
