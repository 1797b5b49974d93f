package com.weltetia.global.bundles.personal.favorite.shop

import android.view.View

/**
 * Click handler for the confirm dialog. It requests unfavorite of shopId under the tag the
 * presenter listens for.
 */
class UnfavoriteClickListener(val activity: FavoriteShopActivity, val shopId: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        FavoriteShopActivity.getShopPresenter(activity)!!
        FavoriteShopInteractor.requestUnfavorite(activity, "unSetUserFavoriteShop", shopId)
    }

}
