// Stand-in for the app's jump utility: tells app-scheme links from web links, and starts Intent com.weltetia.intent.JUMP for a named destination.
package com.weltetia.common.jump;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.common.deeplinkhelper.DeepLinkIntents;

public class JumpUtil {
    /**
     * True for links in one of the app's own schemes ("openjdthai://", "openshopapp://",
     * "openapp.jdmobile://", ...): a scheme that starts with "open".
     */
    public static boolean isOpenAppScheme(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        String scheme = Uri.parse(link.trim()).getScheme();
        return scheme != null && scheme.toLowerCase().startsWith("open");
    }

    /** Extra "des" names the destination (e.g. "feedback"); the bundle's entries come along. */
    public static void execJumpByDes(String des, Context context, Bundle bundle) {
        Bundle extras = bundle == null ? new Bundle() : new Bundle(bundle);
        extras.putString("des", des);
        DeepLinkIntents.startTarget(context, "JUMP", extras);
    }
}
