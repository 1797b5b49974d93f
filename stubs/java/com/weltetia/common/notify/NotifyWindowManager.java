// Stand-in for the app's coupon pop-up manager: asks the server stand-in ("getCouponWindow") for the coupons waiting for the page and shows them in a dialog; logs each request and keeps the last one for reading.
package com.weltetia.common.notify;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;
import java.util.List;

public class NotifyWindowManager {
    private static final String TAG = "NotifyWindow";
    private static final NotifyWindowManager INSTANCE = new NotifyWindowManager();
    private NotifyMessage lastMessage;

    public static NotifyWindowManager getInstance() {
        return INSTANCE;
    }

    /** The window shows the titles of the coupons the server hands out for message.pageId; none, or an error, shows nothing. */
    public void showCouponWindow(final Context context, NotifyMessage message) {
        lastMessage = message;
        Log.i(TAG, "coupon window requested: " + message);
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("getCouponWindow");
        setting.putJsonParam("contractId", message.contractId);
        setting.putJsonParam("pageId", message.pageId);
        setting.putJsonParam("type", String.valueOf(message.type));
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                JSONObject body = JSON.parseObject(response.getString());
                JSONArray coupons = body == null ? null : body.getJSONArray("coupons");
                List<String> titles = new ArrayList<>();
                for (int i = 0; coupons != null && i < coupons.size(); i++) {
                    titles.add(coupons.getJSONObject(i).getString("title"));
                }
                if (!titles.isEmpty() && context instanceof Activity && !((Activity) context).isFinishing()) {
                    new AlertDialog.Builder(context)
                            .setTitle("Coupons for you")
                            .setMessage(TextUtils.join("\n", titles))
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
            }

            @Override
            public void onError(HttpError error) {
                Log.i(TAG, "no coupon window: " + error.getMessage());
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
    }

    /** The last message passed to showCouponWindow, or null. */
    public NotifyMessage getLastMessage() {
        return lastMessage;
    }
}
