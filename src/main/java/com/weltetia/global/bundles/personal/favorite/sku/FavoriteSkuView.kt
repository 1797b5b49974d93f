/*
 * View contract for the favorite-sku screen, adding to FavoriteView a call that receives the
 * current product list.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import com.weltetia.global.bundles.personal.favorite.common.FavoriteView
import com.weltetia.global.bundles.personal.favorite.sku.entity.ProductInfo

interface FavoriteSkuView: FavoriteView {

    fun showProductList(skuList: List<ProductInfo>?)
}
