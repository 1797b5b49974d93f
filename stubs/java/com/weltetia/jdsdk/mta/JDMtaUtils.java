// Stand-in for the app's analytics: each event is one log line under the tag "JDMta".
package com.weltetia.jdsdk.mta;

import android.content.Context;
import android.util.Log;

/**
 * Every overload funnels into log as a single line, and the Context argument is not used.
 * sendPagePv logs the page object's class name and appends any shopId to pageId, while
 * sendCommonData drops its next-page and extra arguments.
 */
public class JDMtaUtils {

    public static final String TAG = "JDMta";

    private static void log(String kind, String eventId, String page, String param, String pageId) {
        Log.i(TAG, kind + " event=" + eventId + " page=" + page + " param=" + param + " pageId=" + pageId);
    }

    public static void onClick(Context context, String eventId, String page) {
        log("click", eventId, page, "", "");
    }

    public static void onClick(Context context, String eventId, String page, String param) {
        log("click", eventId, page, param, "");
    }

    public static void onClickWithPageId(Context context, String eventId, String page, String pageId) {
        log("click", eventId, page, "", pageId);
    }

    public static void onClickWithPageId(Context context, String eventId, String page, String param, String pageId) {
        log("click", eventId, page, param, pageId);
    }

    public static void sendPagePv(Context context, Object page, String param, String pageId, String shopId) {
        String name = page == null ? "" : page.getClass().getName();
        log("pv", "", name, param, pageId + (shopId == null || shopId.isEmpty() ? "" : " shopId=" + shopId));
    }

    public static void sendCommonData(Context context, String eventId, String param, String nextPage, String page,
                                      String nextParam, String nextClass, String extra, String pageId) {
        log("data", eventId, page, param, pageId);
    }

    public static void onSaveProductOrderPage(String skuId) {
        log("order", "", "", skuId, "");
    }
}
