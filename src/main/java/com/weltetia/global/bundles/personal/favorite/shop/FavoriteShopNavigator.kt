/*
 * Adds nothing to FavoriteNavigator and only gives the activity its own navigator type.
 */
package com.weltetia.global.bundles.personal.favorite.shop

import com.weltetia.global.bundles.personal.favorite.common.FavoriteNavigator

class FavoriteShopNavigator : FavoriteNavigator() {
}
