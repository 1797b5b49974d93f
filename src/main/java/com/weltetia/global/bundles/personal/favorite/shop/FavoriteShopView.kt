/*
 * Adds the two calls the shop presenter needs to the shared favorite view: showing the current
 * shop list and showing an error toast.
 */
package com.weltetia.global.bundles.personal.favorite.shop

import com.weltetia.cleanmvp.presenter.IBaseUI
import com.weltetia.global.bundles.personal.favorite.common.FavoriteView
import com.weltetia.global.bundles.personal.favorite.shop.entity.ShopInfo

interface FavoriteShopView : IBaseUI, FavoriteView {
    fun showShops(shops: List<ShopInfo>?)
    fun showErrorToast()
}
