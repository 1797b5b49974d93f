// Stand-in for the message centre's deep-link helper: starts Intent com.weltetia.intent.MESSAGE_SETTING.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;

public class DeepLinkMessageCenterHelper {
    public static void startMessageSetting(Context context) {
        DeepLinkIntents.startTarget(context, "MESSAGE_SETTING", null);
    }
}
