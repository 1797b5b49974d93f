// Stand-in for the app's router URL builder: builds router://<module>/<method>?<params>.
package com.weltetia.common.unification.router;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class JDRouterUrlBuilder {
    public static final String SCHEME = "router";

    private String moduleName = "";
    private String methodName = "";
    private final Map<String, String> params = new LinkedHashMap<>();

    public JDRouterUrlBuilder setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public JDRouterUrlBuilder setMethodName(String methodName) {
        this.methodName = methodName;
        return this;
    }

    public JDRouterUrlBuilder putStringParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public String build() {
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(moduleName).path(methodName == null ? "" : methodName);
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build().toString();
    }
}
