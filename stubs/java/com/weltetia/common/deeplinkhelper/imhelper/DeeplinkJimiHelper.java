// Stand-in for the service robot's deep-link helper: starts Intent com.weltetia.intent.JIMI with the parameters as extras.
package com.weltetia.common.deeplinkhelper.imhelper;

import android.content.Context;
import android.os.Bundle;

import com.weltetia.common.deeplinkhelper.DeepLinkIntents;

import java.util.Map;

public class DeeplinkJimiHelper {
    private static final DeeplinkJimiHelper INSTANCE = new DeeplinkJimiHelper();

    public static DeeplinkJimiHelper getInstance() {
        return INSTANCE;
    }

    public void startJimiActivity(Context context, Map<String, String> parameters) {
        Bundle extras = new Bundle();
        if (parameters != null) {
            for (Map.Entry<String, String> e : parameters.entrySet()) {
                extras.putString(e.getKey(), e.getValue());
            }
        }
        DeepLinkIntents.startTarget(context, "JIMI", extras);
    }
}
