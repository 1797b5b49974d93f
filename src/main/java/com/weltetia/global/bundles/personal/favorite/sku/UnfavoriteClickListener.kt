/*
 * Click handler given to the removal confirmation dialog; on click it asks FavoriteSkuInteractor
 * to unset the favorite for the stored sku id, which it passes as text.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import android.view.View

class UnfavoriteClickListener : View.OnClickListener {

    private val activity: FavoriteSkuActivity
    private val skuId: Long
    constructor(activity: FavoriteSkuActivity, skuId: Long) {
        this.activity = activity
        this.skuId = skuId
    }
    override fun onClick(v: View?) {
        FavoriteSkuActivity.getSkuPresenter(activity)
        FavoriteSkuInteractor.unsetUserFavoriteSku(activity, "unSetUserFavoriteSku", skuId.toString() + "")
    }
}
