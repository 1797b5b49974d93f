/*
 * Screen that lists favorited products on top of the shared favorite-list base activity, whose
 * presenter loads pages and hands them to showProductList. onCreate attaches the adapter and wires
 * three adapter callbacks: open a product's detail, confirm its removal through
 * UnfavoriteClickListener, and add it to the cart. A successful cart response is parsed by
 * AddToCartResultListener, which posts a CartBadgeUpdater. That updater lazily builds a floating
 * cart badge through the companion object and fills in its count. The badge's bottom margin
 * follows the back-to-top state kept in bottomBarShown, and tapping the badge opens the cart
 * through CartClickListener.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration

import com.weltetia.common.controller.ShoppingBaseController
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper
import com.weltetia.common.entity.cart.CartResponse
import com.weltetia.common.entity.cart.CartSkuSummary
import com.weltetia.global.bundles.personal.common.PersonalUtils
import com.weltetia.global.bundles.personal.favorite.common.BaseFavoriteListActivity
import com.weltetia.global.bundles.personal.favorite.common.LoadCallback
import com.weltetia.global.bundles.personal.favorite.common.ResultCallback
import com.weltetia.global.bundles.personal.favorite.sku.entity.ProductInfo
import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.jdsdk.mta.JDMtaUtils
import com.weltetia.jdsdk.utils.DPIUtil
import com.weltetia.jdsdk.widget.JDToast

import com.jd.framework.json.JDJSON

/**
 *
 * 商品收藏
 */
class FavoriteSkuActivity :
    BaseFavoriteListActivity<FavoriteSkuPresenter, FavoriteSkuWorker>(),
    FavoriteSkuView {

    /**
     * Created in onCreate; showProductList dereferences it with !!, so a list must not arrive
     * before onCreate has run.
     */
    private var adapter: SkuAdapter? = null

    /**
     * Both badge fields stay null until createBadgeView sets them together, which happens on the
     * first successful add-to-cart.
     */
    private var badgeView: View? = null
    private var badgeText: TextView? = null
    override fun getTitleResId(): Int = R.string.ab

    /**
     * Remembers the last back-to-top visibility so a badge created later still gets the matching
     * bottom margin.
     */
    private var bottomBarShown = false

    override fun createPresenter(): FavoriteSkuPresenter? {
        return FavoriteSkuPresenter()
    }

    override fun createNavigator(): FavoriteSkuWorker {
        return FavoriteSkuWorker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is attached before the first page is requested, so showProductList has a
        // target.
        adapter = SkuAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(
                    resources.getDrawable(
                        R.drawable.personal_favorite_sku_divider_bg
                    )
                )
            })
        presenter!!.loadFirstPage(this)
        adapter?.setItemClickListener(object : LoadCallback<ProductInfo> {

            // The product detail opens only when the sku is present, but the click is tracked
            // either way.
            override fun onResult(productInfo: ProductInfo) {
                val sku = productInfo.sku
                if (sku != null) {
                    DeeplinkProductDetailHelper.startProductDetail(
                        this@FavoriteSkuActivity,
                        DeeplinkProductDetailHelper.BundleBuilder.from(sku).flt("")
                            .imageTitlePrice(productInfo.img, productInfo.name, "").build()
                    )
                }
                trackClick(
                    this@FavoriteSkuActivity,
                    "MyJD_Myfollowproductandstore_Toproduct",
                    productInfo.sku.toString()
                )
            }
        })
        adapter?.setDeleteListener(object : ResultCallback<Long> {

            // Removal happens only through the listener handed to the confirmation dialog, while
            // the tracking event is sent right away, whatever is then chosen in the dialog.
            override fun onResult(sku: Long) {
                PersonalUtils.showSecondConfirmDialog(
                    this@FavoriteSkuActivity,
                    UnfavoriteClickListener(this@FavoriteSkuActivity, sku)
                )
                trackClick(
                    this@FavoriteSkuActivity,
                    "MyJD_Myfollowproductandstore_Removeproduct",
                    sku.toString()
                )
            }
        })

        adapter?.setCartListener(object : SkuCartListener {

            override fun onAddToCart(productInfo: ProductInfo?) {
                // A missing product is ignored, with no cart call and no tracking.
                if (productInfo == null) {
                    return
                }
                // Only the id, name and price are copied into the cart summary; the id is the sku
                // in text form.
                val sku = CartSkuSummary()
                sku.skuId = productInfo.sku.toString()
                sku.showName = productInfo.name
                sku.showPrice = productInfo.jdPrice
                ShoppingBaseController.addSingleProductToCart(
                    this@FavoriteSkuActivity, sku, true, false, true,
                    AddToCartResultListener(this@FavoriteSkuActivity)
                )
                trackClick(
                    this@FavoriteSkuActivity,
                    "MyJD_Myfollowproductandstore_Addtocart",
                    productInfo.sku.toString()
                )
            }
        })
    }

    override fun showProductList(list: List<ProductInfo>?) {
        adapter!!.setProductList(list)
    }


    override fun onRetry() {
        presenter!!.loadFirstPage(this)
    }

    override fun onLoadMore() {
        presenter!!.loadNextPage(this)
    }

    /**
     * Example: with the bar shown, the badge sits 125dp from the bottom, otherwise 110dp, a 15dp
     * lift; if the badge does not exist yet, only the flag is stored.
     */
    override fun onBackToTopVisibilityChanged(show: Boolean) {
        bottomBarShown = show
        val badge = badgeView
        if (badge != null) {
            val lParams = badge.layoutParams as RelativeLayout.LayoutParams
            if (show) {
                lParams.bottomMargin = DPIUtil.dip2px(125f)
            } else {
                lParams.bottomMargin = DPIUtil.dip2px(110f)
            }
            badge.layoutParams = lParams
        }
    }

    /**
     * Turns the cart call's outcome into a badge update or an error toast.
     */
    class AddToCartResultListener(activity: FavoriteSkuActivity) :
        ShoppingBaseController.ShoppingSingleListener() {
        private val activity: FavoriteSkuActivity

        init {
            this.activity = activity
        }

        override fun onEnd(cartResponse: CartResponse) {
            super.onEnd(cartResponse)
            // The count is read from cartInfo.num in the raw response JSON; when cartInfo is
            // absent, neither the badge update nor the success toast happens.
            val response = JDJSON.parseObject(cartResponse.jsonObjectStr)
            val cartInfo = response.optJSONObject("cartInfo")
            if (cartInfo != null) {
                val num = cartInfo.optInt("num")
                // The update is handed to activity.post as a separate Runnable instead of being
                // applied directly here.
                activity.post(CartBadgeUpdater(activity, num))
            }
        }

        override fun onError(err: String?) {
            super.onError(err)
            // A failure only shows a short toast, and the badge keeps its previous state.
            JDToast.makeText(activity, R.string.a7, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
        /**
         * Builds the 40dp square badge, stores it and its count view on the activity and adds it
         * hidden to headerLayout; CartBadgeUpdater later makes it visible.
         */
        fun createBadgeView(activity: FavoriteSkuActivity) {
            // It is inflated without a parent, so the RelativeLayout params set below are the only
            // layout params it gets.
            val badge =
                LayoutInflater.from(activity)
                    .inflate(R.layout.a1, null, false)
            activity.badgeView = badge
            activity.badgeText = badge.findViewById(R.id.q)
            val layoutParams = RelativeLayout.LayoutParams(DPIUtil.dip2px(40f), DPIUtil.dip2px(40f))
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.rightMargin = DPIUtil.dip2px(15f)
            // This uses the same 125dp or 110dp rule as onBackToTopVisibilityChanged, so both
            // paths place the badge alike.
            if (activity.bottomBarShown) {
                layoutParams.bottomMargin = DPIUtil.dip2px(125f)
            } else {
                layoutParams.bottomMargin = DPIUtil.dip2px(110f)
            }
            badge.layoutParams = layoutParams
            badge.visibility = View.GONE

            activity.headerLayout.addView(badge)
            // With clipping turned off, the header does not cut the badge off at its own bounds.
            activity.headerLayout.clipChildren = false
            badge.setOnClickListener(
                CartClickListener(
                    activity
                )
            )
        }

        /**
         * A null activity throws here because of the !!; the result itself is null until the badge
         * has been created.
         */
        fun getBadgeView(activity: FavoriteSkuActivity?): View? {
            return activity!!.badgeView
        }

        fun getBadgeText(activity: FavoriteSkuActivity?): TextView? {
            return activity!!.badgeText
        }

        /**
         * The presenter must be non-null here; createPresenter supplies it.
         */
        fun getSkuPresenter(activity: FavoriteSkuActivity): FavoriteSkuPresenter {
            return activity.presenter!!
        }

        /**
         * The eventId argument carries the event id, and params carries the product sku.
         */
        fun trackClick(activity: FavoriteSkuActivity, eventId: String?, params: String) {
            // Every event from this screen is filed under the same page id,
            // MyJD_Myfollowproductandstore.
            JDMtaUtils.onClick(
                activity, eventId,
                "MyJD_Myfollowproductandstore",
                params
            )
        }
    }


}
