/*
 * Callback for add-to-cart requests; the activity ignores null product info.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import com.weltetia.global.bundles.personal.favorite.sku.entity.ProductInfo

interface SkuCartListener {
    fun onAddToCart(productInfo: ProductInfo?)
}
