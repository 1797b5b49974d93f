// Stand-in for the app's older response JSON type: an org.json object over the answer text.
package com.weltetia.jdsdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectProxy extends JSONObject {

    public JSONObjectProxy(String text) throws JSONException {
        super(text);
    }

    /** The text as a proxy, or null when it is not a JSON object. */
    public static JSONObjectProxy parse(String text) {
        try {
            return new JSONObjectProxy(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
