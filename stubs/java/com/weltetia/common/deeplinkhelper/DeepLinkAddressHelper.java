// Stand-in for the address module's deep-link helper: starts Intent com.weltetia.intent.ADDRESS_LIST with the caller's bundle.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkAddressHelper {
    public static void startNewEasyAddressListDynamic(Context context, Bundle bundle) {
        DeepLinkIntents.startTarget(context, "ADDRESS_LIST", bundle);
    }
}
