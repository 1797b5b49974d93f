// Stand-in for the app's add-to-cart controller: sends functionId "addCart" (skuId, num) to the server stand-in and keeps the cart count it answers.
package com.weltetia.common.controller;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.entity.cart.CartResponse;
import com.weltetia.common.entity.cart.CartSkuSummary;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * The boolean arguments of the add methods are the callers' display options; this stand-in shows
 * nothing itself, so they change nothing. Listeners are called on the main thread.
 */
public class ShoppingBaseController {
    private static final String TAG = "ShoppingCart";
    private static int productCount;

    public interface ShoppingListener {
        void onEnd(CartResponse response);

        void onError(String message);

        void onReady();
    }

    /** A listener whose callbacks do nothing unless overridden. */
    public static class ShoppingSingleListener implements ShoppingListener {
        @Override
        public void onEnd(CartResponse response) {
        }

        @Override
        public void onError(String message) {
        }

        @Override
        public void onReady() {
        }
    }

    /** The number of items in the cart, as the server stand-in last answered. */
    public static int getProductCount() {
        return productCount;
    }

    public static void addSingleProductToCart(Context context, CartSkuSummary sku, boolean option1,
                                              boolean option2, boolean option3, ShoppingSingleListener listener) {
        ArrayList<CartSkuSummary> skus = new ArrayList<>();
        skus.add(sku);
        addMultiProductToCart(context, skus, null, listener, option1, option2, option3);
    }

    /**
     * Adds each sku in turn; the listener hears the answer to the last one, or the first failure.
     * packs: product bundles, which the callers never pass (null); not used.
     */
    public static void addMultiProductToCart(Context context, ArrayList<CartSkuSummary> skus, List<?> packs,
                                             ShoppingListener listener, boolean option1, boolean option2,
                                             boolean option3) {
        if (listener != null) {
            listener.onReady();
        }
        if (skus == null || skus.isEmpty()) {
            if (listener != null) {
                listener.onError("no product to add");
            }
            return;
        }
        addFrom(skus, 0, listener);
    }

    private static void addFrom(final List<CartSkuSummary> skus, final int index, final ShoppingListener listener) {
        final CartSkuSummary sku = skus.get(index);
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("addCart");
        setting.putJsonParam("skuId", sku.skuId);
        setting.putJsonParam("num", sku.num);
        setting.setUseFastJsonParser(true);
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                String text = response.getString();
                JSONObject body = JSON.parseObject(text);
                JSONObject cartInfo = body == null ? null : body.getJSONObject("cartInfo");
                if (cartInfo != null && cartInfo.containsKey("num")) {
                    productCount = cartInfo.getIntValue("num");
                }
                CartResponse cartResponse = new CartResponse(text);
                Log.i(TAG, "addCart " + sku.skuId + " x" + sku.num + ": resultCode "
                        + cartResponse.getResultCode() + ", cart " + productCount);
                if (index + 1 < skus.size() && cartResponse.getResultCode() == 0) {
                    addFrom(skus, index + 1, listener);
                } else if (listener != null) {
                    listener.onEnd(cartResponse);
                }
            }

            @Override
            public void onError(HttpError error) {
                Log.w(TAG, "addCart failed: " + error.getMessage());
                if (listener != null) {
                    listener.onError(error.getMessage());
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
    }
}
