/*
 * Shows the user's favorite shops by connecting the shared favorite-list screen to
 * FavoriteShopPresenter and ShopFavoriteAdapter. onCreate installs the adapter and a divider, then
 * asks the presenter for page 1. The presenter sends the merged list back through showShops, and
 * onLoadMore and onRetry ask for the next page or a fresh start. A tap on a row opens the shop
 * through PersonalJumpHelper.openScheme. A long press opens a confirm dialog whose listener sends
 * the unfavorite request, and the result of that request goes back to the presenter.
 */
package com.weltetia.global.bundles.personal.favorite.shop

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltetia.global.bundles.personal.common.PersonalUtils
import com.weltetia.global.bundles.personal.favorite.common.BaseFavoriteListActivity
import com.weltetia.global.bundles.personal.favorite.common.LoadCallback
import com.weltetia.global.bundles.personal.favorite.common.ResultCallback
import com.weltetia.global.bundles.personal.favorite.shop.entity.ShopInfo
import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.global.bundles.personal.jump.PersonalJumpHelper
import com.weltetia.jdsdk.mta.JDMtaUtils
import com.weltetia.jdsdk.widget.JDToast

class FavoriteShopActivity : BaseFavoriteListActivity<FavoriteShopPresenter, FavoriteShopNavigator>(), FavoriteShopView {
    /**
     * Created in onCreate, so the overrides below that dereference it with !! depend on being
     * called only after onCreate.
     */
    private var adapter: ShopFavoriteAdapter? = null

    override fun getTitleResId(): Int {
        return R.string.aa
    }

    override fun createPresenter(): FavoriteShopPresenter {
        return FavoriteShopPresenter()
    }

    override fun createNavigator(): FavoriteShopNavigator {
        return FavoriteShopNavigator()
    }

    override fun showErrorToast() {
        JDToast.makeText(this, R.string.bs, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ShopFavoriteAdapter()
        // recyclerView comes from the base class and is used only after super.onCreate; the
        // adapter is attached before the first load so that showShops has somewhere to put data.
        recyclerView.adapter = adapter
        val divider = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.personal_favorite_shop_divider_bg))
        recyclerView.addItemDecoration(divider)
        // Starts the first page; loadFirstPage also clears any paging state or shops from a
        // previous load.
        getShopPresenter(this)!!.loadFirstPage(this)

        // A long press only asks for confirmation; the dialog gets an UnfavoriteClickListener,
        // which sends the unfavorite request for this shopId.
        adapter!!.setOnItemLongClickListener(object : ResultCallback<String> {
            override fun onResult(shopId: String) {
                PersonalUtils.showConfirmDialog(this@FavoriteShopActivity, UnfavoriteClickListener(this@FavoriteShopActivity, shopId))
                JDMtaUtils.onClick(
                        this@FavoriteShopActivity, "MyJD_Myfollowproductandstore_Removestore",
                        "MyJD_Myfollowproductandstore", shopId)
            }
        })
        adapter!!.setOnItemClickListener(object : LoadCallback<String> {
            override fun onResult(shopId: String) {
                // The shop id is appended as the final path segment of the scheme.
                PersonalJumpHelper.openScheme(this@FavoriteShopActivity, "openshopapp://deeplink/category/jump/M_sourceFrom/dp_thai/des/jshopMain/vendorId/$shopId")
                JDMtaUtils.onClick(this@FavoriteShopActivity, "MyJD_Myfollowproductandstore_ToStore", "MyJD_Myfollowproductandstore", shopId)
            }
        })
    }

    override fun onLoadMore() {
        getShopPresenter(this)!!.loadNextPage(this)
    }

    override fun onRetry() {
        getShopPresenter(this)!!.loadFirstPage(this)
    }

    /**
     * Receives the presenter's merged list; assigning it makes the adapter redraw every row.
     */
    override fun showShops(shops: List<ShopInfo>?) {
        adapter!!.shopList = shops
    }

    companion object {
        // Gives other classes of this package access to the protected presenter
        @JvmStatic
        fun getShopPresenter(activity: FavoriteShopActivity): FavoriteShopPresenter? {
            return activity.getPresenter() as FavoriteShopPresenter?
        }
    }
}
