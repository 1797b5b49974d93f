// Stand-in for the MVP library's request-group source: gives the shared HttpGroup that reaches the server stand-in.
package com.weltetia.cleanmvp.engine;

import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class HttpGroupUtil {

    public HttpGroup getHttpGroupaAsynPool() {
        return HttpGroupUtils.getHttpGroupaAsynPool();
    }

    public HttpGroup getHttpGroupaAsynPool(Object activity, Object setting) {
        return HttpGroupUtils.getHttpGroupaAsynPool();
    }
}
