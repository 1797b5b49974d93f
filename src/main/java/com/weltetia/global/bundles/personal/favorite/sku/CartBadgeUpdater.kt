/*
 * Runnable that refreshes the floating cart badge after an add-to-cart succeeds: it creates the
 * badge through the activity's companion helpers if needed, makes it visible with the new count
 * and shows a centered toast.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import android.view.View
import android.widget.Toast

import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.jdsdk.widget.ToastUtils

class CartBadgeUpdater : Runnable {

    private val activity: FavoriteSkuActivity
    private val cartCount: Int
    constructor(activity: FavoriteSkuActivity, cartCount: Int) {
        this.activity = activity
        this.cartCount = cartCount
    }

    override fun run() {
        // The badge is built lazily on the first update, so it does not exist before the first
        // successful add-to-cart.
        if (FavoriteSkuActivity.getBadgeView(activity) == null) {
            FavoriteSkuActivity.createBadgeView(activity)
        }
        FavoriteSkuActivity.getBadgeView(activity)!!.visibility = View.VISIBLE
        // Counts above 99 are capped: 150 shows 99+, while 42 shows 42.
        if (FavoriteSkuActivity.getBadgeText(activity) != null) {
            FavoriteSkuActivity.getBadgeText(activity)!!.text =
                if (cartCount > 99) "99+" else cartCount.toString()
        }
        ToastUtils.showToastInCenter(
            activity, 2.toByte(),
            activity.getString(R.string.a8),
            Toast.LENGTH_SHORT
        )
    }
}
