/*
 * Receives a request's outcome flag and its parsed JSON body once the request ends.
 */
package com.weltetia.global.bundles.personal.common.request;

import com.jd.framework.json.JDJSONObject;

public interface ResultCallback {

    void onResult(boolean success, JDJSONObject result);

}
