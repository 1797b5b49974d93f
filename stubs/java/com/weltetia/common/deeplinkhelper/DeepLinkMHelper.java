// Stand-in for the web-page deep-link helper: starts Intent com.weltetia.intent.WEB with extra "url".
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkMHelper {
    public static void startWebActivity(Context context, String url) {
        Bundle extras = new Bundle();
        extras.putString("url", url);
        DeepLinkIntents.startTarget(context, "WEB", extras);
    }
}
