// Stand-in for the order centre's deep-link helper: starts Intent com.weltetia.intent.ORDER_LIST / ORDER_DETAIL with the parameters as extras.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkOrderCenterHelper {
    /** functionId is the list to show: "daifukuan", "daishouhuo", "quanbudingdan", ... */
    public static void startOrderList(Context context, String title, String functionId) {
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putString("functionId", functionId);
        DeepLinkIntents.startTarget(context, "ORDER_LIST", extras);
    }

    public static void startOrderDetail(Context context, String orderId) {
        Bundle extras = new Bundle();
        extras.putString("orderId", orderId);
        DeepLinkIntents.startTarget(context, "ORDER_DETAIL", extras);
    }
}
