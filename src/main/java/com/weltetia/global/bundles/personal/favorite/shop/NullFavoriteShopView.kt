/*
 * Ignores every call and reports isRetain as false; the presenter returns it from
 * createNullObject, so calls made when no real screen is attached have no effect.
 */
package com.weltetia.global.bundles.personal.favorite.shop

import com.weltetia.global.bundles.personal.favorite.shop.entity.ShopInfo

class NullFavoriteShopView : FavoriteShopView {
    override fun showShops(shops: List<ShopInfo>?) {}
    override fun showErrorToast() {}

    override fun showFooterState(footerState: String) {

    }

    override fun hideProgress() {

    }

    override fun isRetain(): Boolean {
        return false
    }

    override fun showLoadingState() {

    }

    override fun showEmptyState() {

    }

    override fun showProgress() {

    }

    override fun showToast(s: String) {

    }

}
