// Stand-in for the app's recommendations feed: pages products in from the server stand-in ("recommend", page/pageSize) into its RecommendUtil.
package com.weltetia.common.recommend.forlist;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.controller.ShoppingBaseController;
import com.weltetia.common.entity.cart.CartSkuSummary;
import com.weltetia.common.network.HttpGroupUtils;
import com.weltetia.common.recommend.entity.RecommendProduct;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Each loadRecommendData asks for the next page (the first call for page 1) while the server says
 * there are more ("hasMore"). When a page arrives (on the main thread) its "wareInfoList" wares
 * are added, then onRecommendOnePageFinish and onRefreshListData run; an empty first page gives
 * onRecommendNoData, a failure onRecommendDataError. Visibility is only what the caller sets with
 * setRecommendVisible (visible until then).
 */
public class RecommendProductManager {
    private static final String TAG = "RecommendProduct";
    public static final int PAGE_SIZE = 10;

    protected final BaseActivity activity;
    private final int from;
    private final RecommendUtil recommendUtil;
    private int loadedPages;
    private boolean hasMore = true;
    private boolean loading;
    /** Bumped by reSet, so that an answer to an older request is dropped. */
    private int generation;

    /** from: the caller's feed id (0 personal home, 16 history); the third argument is not used. */
    public RecommendProductManager(BaseActivity activity, int from, Object unused) {
        this.activity = activity;
        this.from = from;
        this.recommendUtil = new RecommendUtil(this);
    }

    public RecommendUtil getRecommendUtil() {
        return recommendUtil;
    }

    public void setRecommendVisible(boolean visible) {
        recommendUtil.setVisible(visible);
    }

    /** Forgets the loaded products; the next load starts at page 1. */
    public void reSet() {
        generation++;
        loadedPages = 0;
        hasMore = true;
        loading = false;
        recommendUtil.clear();
    }

    public void loadRecommendData() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        final int requestGeneration = generation;
        final int page = loadedPages + 1;
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("recommend");
        setting.putJsonParam("page", page);
        setting.putJsonParam("pageSize", PAGE_SIZE);
        setting.setUseFastJsonParser(true);
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                if (requestGeneration == generation) {
                    onPage(page, JSON.parseObject(response.getString()));
                }
            }

            @Override
            public void onError(HttpError error) {
                if (requestGeneration == generation) {
                    loading = false;
                    Log.w(TAG, "page " + page + " failed: " + error.getMessage());
                    onRecommendDataError();
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        HttpGroupUtils.getHttpGroupaAsynPool().add(setting);
    }

    private void onPage(int page, JSONObject body) {
        loading = false;
        JSONArray wares = body == null ? null : body.getJSONArray("wareInfoList");
        List<RecommendProduct> products = new ArrayList<>();
        if (wares != null) {
            for (int i = 0; i < wares.size(); i++) {
                JSONObject ware = wares.getJSONObject(i);
                RecommendProduct product = new RecommendProduct();
                product.sku = ware.getLongValue("wareId");
                product.name = ware.getString("wname");
                product.img = ware.getString("imageurl");
                product.jdPrice = ware.getString("jdPrice");
                products.add(product);
            }
        }
        hasMore = body != null && body.getBooleanValue("hasMore") && !products.isEmpty();
        loadedPages = page;
        recommendUtil.addProducts(products, hasMore);
        if (products.isEmpty() && page == 1) {
            onRecommendNoData();
            return;
        }
        onRecommendOnePageFinish();
        onRefreshListData();
    }

    /** Reports the products shown since the last report as one analytics event. */
    public void sendExposureMta() {
        List<String> ids = recommendUtil.takeExposed();
        if (!ids.isEmpty()) {
            JDMtaUtils.onClick(activity, "Recommend_Exposure", "Recommend_" + from, TextUtils.join(",", ids));
        }
    }

    /** The add-to-cart button of a product row: adds one to the cart on the server stand-in. */
    protected void onRecommendAddCar(RecommendProduct product) {
        ArrayList<CartSkuSummary> skus = new ArrayList<>();
        skus.add(new CartSkuSummary(String.valueOf(product.sku), 1));
        ShoppingBaseController.addMultiProductToCart(activity, skus, null,
                new ShoppingBaseController.ShoppingSingleListener(), true, false, false);
    }

    protected void onRecommendDataError() {
    }

    protected void onRecommendNoData() {
    }

    protected void onRecommendOnePageFinish() {
    }

    protected void onRefreshListData() {
    }
}
