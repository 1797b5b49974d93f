// Stand-in for the credit (finance) SDK helper: starts Intent com.weltetia.intent.DOFIN_WEB with extra "url".
package com.weltetia.common.dofin;

import android.app.Activity;
import android.os.Bundle;

import com.weltetia.common.deeplinkhelper.DeepLinkIntents;

public class DofinSdkHelper {
    public static void startDofinWebview(Activity activity, String url) {
        Bundle extras = new Bundle();
        extras.putString("url", url);
        DeepLinkIntents.startTarget(activity, "DOFIN_WEB", extras);
    }
}
