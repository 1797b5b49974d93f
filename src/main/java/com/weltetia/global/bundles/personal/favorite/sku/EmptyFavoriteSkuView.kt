/*
 * A view whose every method does nothing and whose isRetain returns false;
 * FavoriteSkuPresenter.createNullObject returns it, so presenter calls on it have no effect.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import com.weltetia.global.bundles.personal.favorite.sku.entity.ProductInfo

class EmptyFavoriteSkuView : FavoriteSkuView {
    override fun showFooterState(footerState: String) {
    }

    override fun isRetain(): Boolean {
        return false
    }

    override fun showLoadingState() {
    }

    override fun showProgress() {
    }

    override fun showToast(res: String?) {
    }

    override fun showEmptyState() {
    }

    override fun showProductList(skuList: List<ProductInfo>?) {
    }

    override fun hideProgress() {
    }
}
