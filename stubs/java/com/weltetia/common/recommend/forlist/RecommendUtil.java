// Stand-in for the app's recommendations list helper: holds the loaded products and makes and binds their RecyclerView rows.
package com.weltetia.common.recommend.forlist;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper;
import com.weltetia.common.recommend.entity.RecommendProduct;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows, in the callers' adapters: a header, the "buy and see" rows (none: the server sends none),
 * one row per product, a footer. Products have one view type, the base type the caller passes.
 */
public class RecommendUtil {
    private final RecommendProductManager manager;
    private final List<RecommendProduct> products = new ArrayList<>();
    private final Set<String> exposed = new LinkedHashSet<>();
    private boolean visible = true;
    private boolean hasMore = true;
    private TextView footerText;

    RecommendUtil(RecommendProductManager manager) {
        this.manager = manager;
    }

    void addProducts(List<RecommendProduct> page, boolean more) {
        products.addAll(page);
        hasMore = more;
        updateFooter();
    }

    void clear() {
        products.clear();
        exposed.clear();
        hasMore = true;
        updateFooter();
    }

    void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The product ids shown since the last call, which forgets them. */
    List<String> takeExposed() {
        List<String> ids = new ArrayList<>(exposed);
        exposed.clear();
        return ids;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isHasRecommend() {
        return visible && !products.isEmpty();
    }

    public int getRecommendItemCount() {
        return products.size();
    }

    public int getRecommendBuyaSeeCount() {
        return 0;
    }

    private RecommendProduct getRecommendProduct(int index) {
        return index >= 0 && index < products.size() ? products.get(index) : null;
    }

    public int getRecommendItemType(int index, int baseType) {
        return baseType;
    }

    public boolean isRecommendItemType(int viewType, int baseType) {
        return viewType == baseType;
    }

    public RecyclerView.ViewHolder onCreateRecommedHeaderViewHolder(ViewGroup parent) {
        TextView title = label(parent.getContext(), "Recommended for you");
        return new RecyclerView.ViewHolder(title) { };
    }

    public RecyclerView.ViewHolder onCreateRecommedFooterViewHolder(ViewGroup parent) {
        footerText = label(parent.getContext(), "");
        updateFooter();
        return new RecyclerView.ViewHolder(footerText) { };
    }

    public RecyclerView.ViewHolder onCreateRecommedBuyaSeeViewHolder(Context context) {
        FrameLayout empty = new FrameLayout(context);
        empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new RecyclerView.ViewHolder(empty) { };
    }

    public RecyclerView.ViewHolder onCreateRecommedViewHolder(Context context, int viewType, int baseType) {
        return RecommendViewHolder.create(context);
    }

    public void onBindRecommendBuyaSeeViewHolder(RecyclerView.ViewHolder holder, int index, Context context) {
    }

    public void onBindRecommendViewHolder(RecyclerView.ViewHolder holder, int index, final Context context) {
        final RecommendProduct product = getRecommendProduct(index);
        if (!(holder instanceof RecommendViewHolder) || product == null) {
            return;
        }
        RecommendViewHolder row = (RecommendViewHolder) holder;
        row.name.setText(product.name);
        row.price.setText(product.jdPrice);
        row.image.setImageURI(product.img);
        exposed.add(String.valueOf(product.sku));
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProduct(context, product);
            }
        });
        row.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.onRecommendAddCar(product);
            }
        });
    }

    static void openProduct(Context context, RecommendProduct product) {
        DeeplinkProductDetailHelper.startProductDetail(context,
                DeeplinkProductDetailHelper.BundleBuilder.from(product.sku).flt("")
                        .imageTitlePrice(product.img, product.name, product.jdPrice).build());
    }

    private void updateFooter() {
        if (footerText != null) {
            footerText.setText(hasMore ? "Loading more..." : "No more recommendations");
        }
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        int pad = RecommendViewHolder.dp(context, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setText(text);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
