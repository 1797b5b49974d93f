/*
 * Click handler for the cart badge: it opens the shopping cart screen and then records a
 * click-tracking event for this page with an empty parameter.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import android.view.View

import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper
import com.weltetia.jdsdk.mta.JDMtaUtils

class CartClickListener : View.OnClickListener {
    private val activity: FavoriteSkuActivity
    constructor(activity: FavoriteSkuActivity) {
        this.activity = activity
    }

    override fun onClick(v: View?) {
        DeepLinkCommonHelper.startShoppingCartActivity(activity, null, true)
        JDMtaUtils.onClick(
            activity,
            "MyJD_Myfollowproductandstore_Tocart",
            "MyJD_Myfollowproductandstore",
            ""
        )
    }
}
