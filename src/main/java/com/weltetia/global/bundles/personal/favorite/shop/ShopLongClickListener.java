/*
 * Long-press handler tied to one shop id: it hands the adapter, that id and the pressed view to
 * the adapter's onItemLongClick, and returns true so the press counts as consumed.
 */
package com.weltetia.global.bundles.personal.favorite.shop;

import android.view.View;

public final class ShopLongClickListener implements View.OnLongClickListener {
    public final ShopFavoriteAdapter adapter;
    public final String shopId;

    public ShopLongClickListener(ShopFavoriteAdapter adapter, String shopId) {
        this.adapter = adapter;
        this.shopId = shopId;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onItemLongClick(this.adapter, this.shopId, view);
        return true;
    }
}
