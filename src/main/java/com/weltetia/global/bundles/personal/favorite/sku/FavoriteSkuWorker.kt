/*
 * Declares FavoriteSkuWorker, a FavoriteNavigator subclass that adds no members of its own.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import com.weltetia.global.bundles.personal.favorite.common.FavoriteNavigator

class FavoriteSkuWorker : FavoriteNavigator() {
}
