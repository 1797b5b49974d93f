/*
 * Long-press handler tied to one product: it passes that ProductInfo and the pressed view to the
 * adapter's onItemLongClick and returns true, so the press is consumed and no ordinary click
 * follows.
 */
package com.weltetia.global.bundles.personal.favorite.sku;

import android.view.View;

import com.weltetia.global.bundles.personal.favorite.sku.entity.ProductInfo;

public final class SkuLongClickListener implements View.OnLongClickListener {
    public final SkuAdapter adapter;
    public final ProductInfo product;

    public SkuLongClickListener(SkuAdapter adapter, ProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onItemLongClick(this.product, view);
        return true;
    }
}
