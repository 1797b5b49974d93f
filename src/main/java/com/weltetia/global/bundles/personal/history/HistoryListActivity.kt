/*
 * Shows the user's browsing history as a date-grouped expandable list, with an edit mode for
 * selecting and deleting items, add-to-cart with a fly-to-cart animation, and a recommendation
 * list that replaces the history when it is empty. The presenter loads pages and calls back
 * through the HistoryView methods; appendProducts and showProducts feed browseHistoryList, which
 * groupProductsByDate turns into dateGroupList, the list the adapter renders. Item events come
 * back through HistoryItemListener using (group, child) indices into dateGroupList, so the
 * grouping must be rebuilt before the adapter is notified. Deletions keep the selected products in
 * normalProductList until onDeleteSuccess or onDeleteFailed arrives, and both then clear it.
 */
package com.weltetia.global.bundles.personal.history

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.weltetia.app.util.image.JDDisplayImageOptions
import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer
import com.weltetia.cleanmvp.ui.MvpBaseActivity
import com.weltetia.common.R as CommonR
import com.weltetia.common.controller.ShoppingBaseController
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper
import com.weltetia.common.deeplinkhelper.DeepLinkMyStreetHelper
import com.weltetia.common.deeplinkhelper.DeeplinkProductDetailHelper
import com.weltetia.common.entity.Product
import com.weltetia.common.entity.SourceEntity
import com.weltetia.common.entity.cart.CartResponse
import com.weltetia.common.entity.cart.CartSkuSummary
import com.weltetia.common.entity.personal.BrowseHistorySwitches
import com.weltetia.common.recommend.entity.RecommendProduct
import com.weltetia.common.recommend.forlist.RecommendProductManager
import com.weltetia.common.ui.JDDialog
import com.weltetia.common.ui.JDDialogFactory
import com.weltetia.common.utils.AnimUtils
import com.weltetia.common.utils.EditTextUtils
import com.weltetia.common.utils.ImageUtil
import com.weltetia.common.utils.JDImageUtils
import com.weltetia.corelib.utils.Log
import com.weltetia.global.bundles.personal.PersonalModule
import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.global.bundles.personal.history.adapter.HistoryListAdapter
import com.weltetia.global.bundles.personal.history.adapter.HistoryRecommendAdapter
import com.weltetia.global.bundles.personal.history.event.HistoryRecord
import com.weltetia.global.bundles.personal.history.navigation.HistoryNavigator
import com.weltetia.global.bundles.personal.history.presenter.HistoryPresenter
import com.weltetia.global.bundles.personal.history.view.HistoryView
import com.weltetia.global.bundles.personal.history.view.PullToRefreshPreLoadMoreExpandableListView
import com.weltetia.global.bundles.personal.view.view.PersonalHomeRecyclerview
import com.weltetia.jdsdk.JdSdk
import com.weltetia.jdsdk.mta.JDMtaUtils
import com.weltetia.jdsdk.utils.DPIUtil
import com.weltetia.jdsdk.widget.JDToast
import com.weltetia.jdsdk.widget.ToastUtils
import com.weltetia.sdk.language.LanguageController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the HistoryView for HistoryPresenter and as the click listener for the header buttons,
 * the select-all row, the delete button, the empty-state button and the cart icon; onClick tells
 * them apart by view id.
 */
class HistoryListActivity : MvpBaseActivity<HistoryPresenter, HistoryNavigator>(), HistoryView, View.OnClickListener {
    /**
     * Created on the first long press and reused afterwards; only its positive button's listener
     * is replaced on each press.
     */
    var tipDialog: JDDialog? = null
    private var clearAllDialog: JDDialog? = null
    /**
     * True while the selection checkboxes are shown; it switches item clicks from opening the
     * product to toggling its check state.
     */
    private var editMode = false
    /**
     * Mirrors the select-all checkbox; while true, appendProducts pre-checks each newly loaded
     * page so the flag stays accurate.
     */
    private var selectAllChecked = false
    /**
     * Only when true do clicks on the select-all checkbox or its row change the selection.
     */
    private var selectAllVisible = false
    /**
     * Set from the intent switches or by the presenter; while false the cart icon stays invisible,
     * its clicks are ignored and a successful add shows a toast instead of the animation.
     */
    private var cartFloatIconEnabled = false
    /**
     * Remembered wish to show the cart icon; updateCartBadge(null) reapplies it without changing
     * it.
     */
    private var cartIconVisible = false
    private var recommendProductManager: RecommendProductManager? = null
    var recommendAdapter: HistoryRecommendAdapter? = null
    private var pullToRefreshLoadMoreRecyclerView: PersonalHomeRecyclerview? = null
    private var recommendRecyclerView: RecyclerView? = null
    private var backToTopButton: View? = null
    /**
     * Scroll distance for the recommendation list, summed from onScrolled deltas; the back-to-top
     * click resets it to 0.
     */
    private var scrollY = 0
    /**
     * Becomes true once initRecyclerView has run, so the back-to-top button scrolls the
     * recommendation list instead of the history list.
     */
    private var recyclerViewMode = false
    /**
     * Back-to-top appears once the scroll offset reaches half of this height.
     */
    private val screenHeight = DPIUtil.getHeight()
    private var itemClickListener: HistoryItemListener? = null
    private var jdToast: JDToast? = null
    private val addToCartRunnable = AddCartRunnable()
    /**
     * Tracks whether the 50dp spacer footer is attached, so it is not added twice while the
     * selection bar is visible.
     */
    private var footerAdded = false
    private var errorRunnable: Runnable = HistoryToastRunnable(this)
    private var stockOutRunnable: Runnable = HistoryToastRunnable(this)
    /**
     * Flat list of every loaded product in load order; its size is the offset for the next page
     * request.
     */
    private val browseHistoryList = arrayListOf<Product>()
    /**
     * The adapter holds this same list object, so it is only cleared and refilled in place and
     * never reassigned.
     */
    val dateGroupList = arrayListOf<HistoryRecord>()
    /**
     * Products picked for a partial delete, held until the presenter reports the result.
     */
    val normalProductList = arrayListOf<Product>()
    private var historyListAdapter: HistoryListAdapter? = null
    private var emptyLayout: LinearLayout? = null
    private var emptyTopView: RelativeLayout? = null
    private var emptyImageView: ImageView? = null
    private var emptyTitleView: TextView? = null
    private var emptyMessageView: TextView? = null
    private var emptyActionButton: Button? = null
    private var errorLayout: LinearLayout? = null
    private var errorImageView: ImageView? = null
    private var errorTitleView: TextView? = null
    private var errorMessageView: TextView? = null
    private var errorResetButton: Button? = null
    private var clearAllButton: Button? = null
    private var rightStateButton: Button? = null
    private var clearDivider: View? = null
    private var checkDivider: View? = null
    private var checkContainer: LinearLayout? = null
    private var selectAllCheckBox: CheckBox? = null
    private var selectAllTextView: TextView? = null
    private var deleteBtn: Button? = null
    private var footerLayout: View? = null
    private var emptyFooterView: View? = null
    private var cartIconView: ImageView? = null
    private var cartNumTextView: TextView? = null
    private var pullToRefreshExpandableListView: PullToRefreshPreLoadMoreExpandableListView? = null
    private var expandableListView: ExpandableListView? = null
    companion object {
        private val TAG: String = HistoryListActivity::class.java.simpleName
        /**
         * Used both as the child index read in computeScrollOffset and as the zero value returned
         * or stored for scroll offsets.
         */
        const val DEFAULT_OFFSET = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Base page-view tracking is switched off; onPageLoaded sends the page view itself.
        isUseBasePV = false
        presenter.attachUI(this)
        val titleContainer = findViewById<View>(R.id.u)
        titleContainer?.setBackgroundColor(Color.WHITE)
        val titleTextView = findViewById<TextView>(R.id.f_)
        // EditTextUtils chooses the title from the intent, with R.string.ax as the fallback text.
        EditTextUtils.setTextViewText(titleTextView, intent, getString(R.string.ax))
        val historyBack = findViewById<ImageView>(R.id.fa)
        setTitleBack(historyBack)
        rightStateButton = findViewById<Button>(R.id.f9)
        // The edit toggle is styled here but then hidden; showProducts makes it visible once there
        // are products to edit.
        rightStateButton!!.visibility = View.VISIBLE
        rightStateButton!!.text = getString(R.string.l)
        rightStateButton!!.background = null
        val stateList = resources.getColorStateList(CommonR.color.c_232326)
        rightStateButton!!.setTextColor(stateList)
        rightStateButton!!.setOnClickListener(this)
        rightStateButton!!.visibility = View.GONE
        clearAllButton = findViewById<Button>(R.id.aw)
        clearAllButton!!.text = getString(R.string.g)
        clearAllButton!!.setOnClickListener(this)
        clearAllButton!!.visibility = View.GONE
        clearDivider = findViewById<View>(R.id.ax)
        if (clearDivider != null) {
            clearDivider!!.visibility = View.GONE
        }

        this.pullToRefreshExpandableListView = findViewById<PullToRefreshPreLoadMoreExpandableListView>(R.id.t)
        // Pull-to-refresh is disabled; this widget is used only for its load-more footer.
        this.pullToRefreshExpandableListView!!.mode = PullToRefreshBase.Mode.DISABLED
        this.expandableListView = this.pullToRefreshExpandableListView!!.refreshableView
        this.expandableListView?.setGroupIndicator(null)

        this.pullToRefreshExpandableListView!!.setReachEndInvisible()
        this.pullToRefreshExpandableListView!!.setOnLoadMoreListener {
            // The offset equals the number of products already loaded; for example, after two
            // pages of 20 the next request starts at 40.
            presenter.loadPage(this.browseHistoryList.size)
        }
        // Returning true consumes the group click, so date headers cannot collapse; addProducts
        // expands every group after each load.
        this.expandableListView?.setOnGroupClickListener { _, _, _, _ -> true }
        this.pullToRefreshExpandableListView!!.setExternalScrollListener(
            object : AbsListView.OnScrollListener {
                override fun onScroll(
                    view: AbsListView,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int
                ) {
                    // The local value shadows the field; in history-list mode the offset is
                    // recomputed from the first visible child on every scroll instead of being
                    // accumulated.
                    val scrollY: Int = computeScrollOffset()
                    updateBackToTopVisibility(scrollY)
                }

                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        updateBackToTopVisibility(computeScrollOffset())
                    }
                }
            })

        this.backToTopButton = findViewById<View>(R.id.f6)
        if (this.backToTopButton != null) {
            this.backToTopButton!!.visibility = View.GONE
        }
        scrollY = 0
        // Stops any fling first so the list does not keep moving after the jump, hides the button
        // at once, then scrolls whichever list is active.
        this.backToTopButton?.setOnClickListener {
            recommendRecyclerView?.stopScroll()
            updateBackToTopVisibility(0)
            if (recyclerViewMode) {
                val recyclerView: RecyclerView? = recommendRecyclerView
                if (recyclerView != null) {
                    recyclerView.layoutManager!!.scrollToPosition(0)
                }
            } else {
                expandableListView?.setSelectedGroup(0)
            }
            scrollY = 0
        }
        // Footer shown only in the reach_end_invisible footer state; setFooterState adds and
        // removes it.
        emptyFooterView = ImageUtil.inflate(
            this,
            R.layout.a0, null
        )
        if (emptyFooterView != null) {
            emptyFooterView!!.layoutParams =
                AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(102.0f))
        }
        // Blank 50dp spacer added as a footer while the selection bar is visible and no more pages
        // remain.
        footerLayout = View(this)
        footerLayout!!.layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(50.0f))

        emptyLayout = findViewById<LinearLayout>(R.id.a1)
        // This header is inflated detached and later handed to HistoryRecommendAdapter as its
        // header view when the empty state is shown.
        val historyEmptyLayout = LayoutInflater.from(this).inflate(R.layout.k, null) as RelativeLayout
        emptyTopView = historyEmptyLayout
        historyEmptyLayout.setBackgroundColor(Color.WHITE)
        emptyImageView = emptyTopView!!.findViewById<ImageView>(R.id.be)
        emptyTitleView = emptyTopView!!.findViewById<TextView>(R.id.bf)
        emptyMessageView = emptyTopView!!.findViewById<TextView>(R.id.bg)
        emptyActionButton = emptyTopView!!.findViewById<Button>(R.id.bd)
        emptyImageView!!.setImageResource(CommonR.drawable.y_09)
        emptyTitleView!!.text = getString(R.string.o)
        emptyMessageView!!.visibility = View.GONE
        emptyActionButton!!.text = getString(R.string.n)
        emptyActionButton!!.setOnClickListener(this)

        errorLayout = findViewById<LinearLayout>(R.id.a3)
        errorImageView = errorLayout!!.findViewById<ImageView>(CommonR.id.jd_tip_image)
        errorTitleView = errorLayout!!.findViewById<TextView>(CommonR.id.jd_tip_tv1)
        errorMessageView = errorLayout!!.findViewById<TextView>(CommonR.id.jd_tip_tv2)
        errorResetButton = errorLayout!!.findViewById<Button>(CommonR.id.jd_tip_button)
        errorImageView!!.setImageResource(CommonR.drawable.y_03)
        errorTitleView!!.text = getString(R.string.r)
        errorMessageView!!.text = getString(R.string.e)
        errorResetButton!!.text = getString(R.string.s)
        // Restores the list views and hides the error view before asking for a fresh load.
        // checkContainer and checkDivider are assigned only further down, but the lambda reads
        // them at click time, after onCreate has finished.
        errorResetButton!!.setOnClickListener {
            pullToRefreshExpandableListView!!.visibility = View.VISIBLE
            emptyLayout!!.visibility = View.GONE
            rightStateButton!!.visibility = View.GONE
            setClearAllVisible(false)
            checkContainer!!.visibility = View.GONE
            checkDivider!!.visibility = View.GONE
            errorLayout!!.visibility = View.GONE
            presenter.refresh()
        }
        checkDivider = findViewById(R.id.z)
        checkContainer = findViewById<LinearLayout>(R.id.n)
        checkContainer!!.setOnClickListener(this)
        selectAllCheckBox = findViewById<CheckBox>(R.id.e5)
        selectAllCheckBox!!.setOnClickListener(this)
        selectAllTextView = findViewById<TextView>(R.id.e6)
        deleteBtn = findViewById<Button>(R.id.e9)
        deleteBtn!!.setOnClickListener(this)
        cartNumTextView = findViewById<TextView>(R.id.ff)
        cartIconView = findViewById<ImageView>(R.id.fe)
        cartIconView!!.setOnClickListener(this)
        updateCartBadge(false)
        // Listener passed to HistoryListAdapter; every callback gets indices into dateGroupList
        // and, apart from onLongPress, checks them with isOutOfRange before use.
        itemClickListener = object : HistoryItemListener {
            override fun onLongPress(groupIndex: Int, childIndex: Int) {
                // Long presses do nothing in edit mode.
                if (!editMode) {
                    if (tipDialog == null) {
                        tipDialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(
                            this@HistoryListActivity,
                            this@HistoryListActivity.resources.getString(R.string.c8),
                            this@HistoryListActivity.resources.getString(R.string.h)
                        )
                    }
                    tipDialog!!.setCanceledOnTouchOutside(true)
                    // Replaced on every long press so the positive button acts on the indices of
                    // the item just pressed, not the one the dialog was first created for.
                    tipDialog!!.posButton.setOnClickListener(
                        AddProductClickListener(
                            this@HistoryListActivity,
                            groupIndex,
                            childIndex
                        )
                    )
                    if (!(tipDialog!!.isShowing)) {
                        tipDialog!!.show()
                    }
                }
            }

            override fun onProductClick(groupIndex: Int, childIndex: Int) {
                // isOutOfRange guards against indices that no longer exist, for example after a
                // delete has regrouped the list.
                if (!this@HistoryListActivity.isOutOfRange(groupIndex, childIndex)) {
                    val productList: List<Product>? = dateGroupList[groupIndex].products
                    (if ((productList != null && !productList.isEmpty())) productList[childIndex] else null)?.let { product ->
                        if (this@HistoryListActivity.editMode) {
                            // Unchecking any product has to clear select-all, since not everything
                            // is checked any more.
                            if (product.isFavoCheckBoxChecked) {
                                product.isFavoCheckBoxChecked = false
                                if (this@HistoryListActivity.selectAllChecked) {
                                    selectAllChecked = false
                                    selectAllCheckBox!!.isChecked = selectAllChecked
                                }
                            } else {
                                // After checking, the loop walks browseHistoryList from the start
                                // while products are checked and sets select-all only if it
                                // reaches the last index. With three products where the first two
                                // are already checked, checking the third runs i = 0, 1, 2 and
                                // sets select-all at i = 2; if the second were unchecked the loop
                                // would stop at i = 1.
                                product.isFavoCheckBoxChecked = true
                                val size = this@HistoryListActivity.browseHistoryList.size
                                var i = 0
                                while (i < size && this@HistoryListActivity.browseHistoryList.get(i).isFavoCheckBoxChecked) {
                                    if (i == this@HistoryListActivity.browseHistoryList.size - 1) {
                                        selectAllChecked = true
                                        selectAllCheckBox!!.isChecked = selectAllChecked
                                    }
                                    i++
                                }
                            }
                            this@HistoryListActivity.historyListAdapter!!.notifyDataSetChanged()
                        } else {
                            // The tracking source depends on whether the caller set the isFromHome
                            // extra.
                            val source: String? =
                                if (this@HistoryListActivity.intent.getBooleanExtra(
                                        "isFromHome",
                                        false
                                    )
                                ) "homeHistory" else "history"
                            // Index in the flat list, not within the date group; the click event
                            // sends it 1-based, so product 123 at index 4 is sent as "123_5".
                            val position =
                                this@HistoryListActivity.browseHistoryList.indexOf(product)
                            var imageUrl: String? = null
                            // Only the first image's small URL is passed along; it stays null when
                            // the product has no images.
                            if (product.imageList.isNotEmpty() && product.imageList[0] != null) {
                                imageUrl = product.imageList[0].small
                            }
                            DeeplinkProductDetailHelper.startProductDetail(
                                this@HistoryListActivity,
                                product.id,
                                product.name,
                                imageUrl,
                                product.jdPriceNoNull,
                                SourceEntity(source, null)
                            )
                            JDMtaUtils.onClickWithPageId(
                                this@HistoryListActivity,
                                "MyHistory_Product",
                                "HistoryListActivity",
                                "" + product.id + "_" + (position + 1),
                                "MyHistory_Main"
                            )
                        }
                    }
                }
            }

            override fun onAddToCart(
                itemView: View,
                groupIndex: Int,
                childIndex: Int
            ) {
                if (!this@HistoryListActivity.isOutOfRange(groupIndex, childIndex)) {
                    val productList: List<Product>? = dateGroupList[groupIndex].products
                    val product: Product? = productList!![childIndex]
                    // The adapter stores the product image view as a tag on the item view under
                    // R.id.ay; only an ImageView is used, since the cart animation needs one.
                    val productImage = itemView.getTag(R.id.ay) as View
                    if ((productImage is ImageView) && product != null) {
                        // A product whose id equals -1 is never added.
                        if ((product.id == null) || (product.id != -1L)) {
                            this@HistoryListActivity.addToCart(product, productImage)
                        }
                    }
                }
            }

            override fun onSimilarClick(groupIndex: Int, childIndex: Int) {
                if (!this@HistoryListActivity.isOutOfRange(groupIndex, childIndex)) {
                    val product: Product? = dateGroupList[groupIndex].products!![childIndex]
                    if (product != null && (product.id == null || product.id != -1L)) {
                        // Sold-out code for the similar-products page: -2 when the product is off
                        // the shelf, -1 when it is on the shelf but unavailable, 0 otherwise; the
                        // shelf check wins when both apply.
                        val soldOut: Int
                        if (!product.isOnshelf) {
                            soldOut = -2
                        } else {
                            soldOut = if (!(product.isAvailable)) -1 else 0
                        }
                        DeepLinkMyStreetHelper.jumpToSimilar(
                            this@HistoryListActivity,
                            product.id.toString(),
                            product.jdPrice,
                            product.name,
                            product.imageUrl,
                            soldOut
                        )
                        JDMtaUtils.onClickWithPageId(
                            this@HistoryListActivity.thisActivity,
                            "MyHistory_Similar",
                            this@HistoryListActivity.javaClass.simpleName,
                            "" + product.id,
                            "MyHistory_Main"
                        )
                    }
                }
            }
        }
        // Feature switches arrive as a Parcelable extra; the safe cast leaves every default in
        // place when the extra is missing or of another type.
        val intentBrowseHistorySwitches: Parcelable? =
            this.intent.getParcelableExtra("extra_history_switches")
        val browseHistorySwitches: BrowseHistorySwitches? =
            (intentBrowseHistorySwitches as? BrowseHistorySwitches)
        if (browseHistorySwitches != null) {
            // setSelectAllVisible here shows or hides the select-all checkbox and its label and
            // stores that as selectAllVisible.
            this.setSelectAllVisible(browseHistorySwitches.showSelectAllButton)

            this.cartFloatIconEnabled = browseHistorySwitches.showCartFloatIcon
            this.presenter.setShowSimilarProductIcon(browseHistorySwitches.showSimilarProductIcon)
            this.presenter.setBrowseHistorySource(browseHistorySwitches.browseHistorySource)
        }
        // The first page is requested only after the presenter has received the switches, because
        // setBrowseHistorySource has to be set before refresh runs.
        this.presenter.refresh()
        // After refresh, browseHistorySource 1 also calls reload, 2 sends the page view with query
        // -1, and other values do neither.
        val browseHistorySource: Int = this.presenter.getBrowseHistorySource()
        if (browseHistorySource != 1) {
            if (browseHistorySource == 2) {
                this@HistoryListActivity.onPageLoaded(
                    true,
                    -1
                )
            }
        } else {
            this.presenter.reload()
        }
    }

    override fun onClick(v: View) {
        val viewId = v.id
        // The checkbox and its whole row share this branch, so tapping either one flips
        // select-all.
        if (viewId == R.id.e5 || viewId == R.id.n) {
            if (this@HistoryListActivity.selectAllVisible) {
                this@HistoryListActivity.selectAllChecked = !this@HistoryListActivity.selectAllChecked
                this.setAllSelected(this@HistoryListActivity.selectAllChecked)
                this@HistoryListActivity.historyListAdapter!!.notifyDataSetChanged()
                JDMtaUtils.onClickWithPageId(
                    this@HistoryListActivity.thisActivity,
                    "MyHistory_SelectAll",
                    this@HistoryListActivity.javaClass.simpleName,
                    "" + (if (!selectAllChecked) 0 else 1),
                    "MyHistory_Main"
                )
            }

        } else {
            if (viewId == R.id.e9) {
                // With no date groups there is nothing to delete, so the click is ignored.
                if (this@HistoryListActivity.dateGroupList.size > 0) {
                    // When select-all is checked, one keyword delete removes the whole history,
                    // including pages not yet loaded, instead of sending individual ids.
                    if (selectAllCheckBox!!.isChecked) {
                        presenter.deleteByKeyword("delete_all_top")
                    } else {
                        // Checked products are collected twice: their ids go to the presenter, and
                        // the products are kept in normalProductList so onDeleteSuccess can remove
                        // them from the list after the result. With nothing checked, only a toast
                        // is shown and no request is sent.
                        val skuIds: MutableList<Long> = ArrayList()
                        for (product in browseHistoryList) {
                            if (product.isFavoCheckBoxChecked) {
                                skuIds.add(product.id)
                                this@HistoryListActivity.normalProductList.add(product)
                            }
                        }
                        if (normalProductList.size == 0) {
                            ToastUtils.showToastInCenter(
                                this@HistoryListActivity,
                                1.toByte(), getString(R.string.f), Toast.LENGTH_SHORT
                            )
                        } else {
                            presenter.deleteSkus(skuIds)
                        }
                    }
                }
            } else if (viewId == R.id.f9) {
                // Leaving edit mode clears every check and any pending selection; entering it
                // hides the cart badge and icon state through updateCartBadge(false).
                if (this@HistoryListActivity.editMode) {
                    rightStateButton!!.text = getString(R.string.l)
                    checkContainer!!.visibility = View.GONE
                    checkDivider!!.visibility = View.GONE
                    editMode = false
                    this.setAllSelected(false)
                    normalProductList.clear()
                    JDMtaUtils.onClickWithPageId(
                        this@HistoryListActivity.thisActivity,
                        "MyHistory_Complete",
                        this@HistoryListActivity.javaClass.simpleName,
                        "MyHistory_Main"
                    )
                } else {
                    rightStateButton!!.text = getString(R.string.m)
                    checkContainer!!.visibility = View.VISIBLE
                    checkDivider!!.visibility = View.VISIBLE
                    editMode = true
                    this@HistoryListActivity.updateCartBadge(false)
                    JDMtaUtils.onClickWithPageId(
                        this@HistoryListActivity.thisActivity,
                        "MyHistory_Edit",
                        this@HistoryListActivity.javaClass.simpleName,
                        "MyHistory_Main"
                    )
                }
                // The spacer footer follows the selection bar: it is removed on leaving edit mode
                // and added on entering only when it is not yet attached and the presenter reports
                // no more pages.
                if (checkContainer!!.visibility == View.GONE) {
                    footerAdded = false
                    expandableListView!!.removeFooterView(footerLayout)
                } else if (checkContainer!!.visibility == View.VISIBLE && !footerAdded && !presenter.isHasMore()) {
                    expandableListView!!.addFooterView(footerLayout)
                }
                // Clear-all is offered only outside edit mode; the adapter is told about the mode
                // so it can draw the checkboxes.
                setClearAllVisible(!editMode)
                historyListAdapter!!.editMode = editMode
                historyListAdapter!!.notifyDataSetChanged()
            } else if (viewId == R.id.bd) {
                JDMtaUtils.onClickWithPageId(
                    this@HistoryListActivity.thisActivity,
                    "MyHistory_GoHome",
                    this@HistoryListActivity.javaClass.simpleName,
                    "MyHistory_Main"
                )
                // Opens the home target by deep link with FLAG_ACTIVITY_CLEAR_TOP, then closes
                // this screen.
                DeepLinkCommonHelper.startActivity(this@HistoryListActivity, "jdtaskclearactivity", null, true, Intent.FLAG_ACTIVITY_CLEAR_TOP, false, "")
                finish()
            } else {
                if (viewId == R.id.fe) {
                    // Cart clicks are ignored unless the floating cart icon is enabled.
                    if (!(cartFloatIconEnabled)) {
                        return
                    }
                    DeepLinkCommonHelper.startShoppingCartActivity(
                        this@HistoryListActivity,
                        Bundle(),
                        true
                    )
                    JDMtaUtils.onClickWithPageId(
                        this@HistoryListActivity.thisActivity,
                        "MyHistory_GotoShopcart",
                        this@HistoryListActivity.javaClass.simpleName,
                        "",
                        "MyHistory_Main"
                    )
                } else if (viewId == R.id.aw && !editMode) {
                    JDMtaUtils.onClickWithPageId(
                        this@HistoryListActivity.thisActivity,
                        "MyHistory_ClearAll",
                        this@HistoryListActivity.javaClass.simpleName,
                        "",
                        "MyHistory_Main"
                    )
                    // The confirm dialog is built once and reused on later clicks.
                    if (this.clearAllDialog == null) {
                        val dialog =
                            JDDialogFactory.getInstance().createJdDialogWithStyle2(
                                this@HistoryListActivity.thisActivity,
                                getString(R.string.k),
                                getString(R.string.u),
                                this@HistoryListActivity.resources.getString(R.string.y)
                            )
                        dialog.setOnLeftButtonClickListener(
                            ClearAllCancelListener(
                                dialog,
                                this@HistoryListActivity
                            )
                        )
                        dialog.setOnRightButtonClickListener {
                            // A failure to start the delete is only logged; the dialog is
                            // dismissed and the click is tracked either way.
                            try {
                                presenter.deleteByKeyword("delete_all_top")
                            } catch (e: Exception) {
                                Log.d(
                                    TAG,
                                    "forwardDefaultBrowser error:" + e.message
                                )
                            }
                            dialog.dismiss()
                            JDMtaUtils.onClickWithPageId(
                                this@HistoryListActivity.thisActivity,
                                "MyHistory_ClearAll_Yes",
                                this@HistoryListActivity.javaClass.simpleName,
                                "",
                                "MyHistory_Main"
                            )
                        }
                        clearAllDialog = dialog
                    }
                    if (!clearAllDialog!!.isShowing) {
                        clearAllDialog!!.show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.historyListAdapter?.let {
            // The adapter collects the ids of shown products in this buffer; its last character is
            // dropped before sending, and an empty buffer is skipped so deleteCharAt is never
            // called with index -1.
            val productIds: StringBuffer = it.productIds
            if (productIds.isNotEmpty()) {
                productIds.deleteCharAt(productIds.length - 1)
                if (Log.D) {
                    Log.d(TAG, "mta:$productIds")
                }
                JDMtaUtils.sendCommonData(
                    this,
                    "MyHistory_Exp_Auto",
                    productIds.toString(),
                    "",
                    HistoryListActivity::class.java.simpleName,
                    "",
                    "",
                    "",
                    "MyHistory_Main"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passing null refreshes the badge count from the cart without changing whether the icon
        // should be shown.
        updateCartBadge(null)
    }

    override fun onStop() {
        super.onStop()
        // The manager exists only after showEmpty has built the recommendation list, so exposures
        // are sent only in that state.
        if (this.recommendProductManager != null) {
            this.recommendProductManager!!.sendExposureMta()
        }
    }

    protected override fun createLayout(): Int {
        return R.layout.u
    }

    override fun createPresenter(): HistoryPresenter? {
        return HistoryPresenter(this)
    }

    override fun createNavigator(): HistoryNavigator? {
        return HistoryNavigator()
    }

    override fun hideProgress() {
    }

    override fun showProgress() {}
    override fun isRetain(): Boolean {
        return false
    }

    /**
     * Rebuilds dateGroupList from browseHistoryList, keeping load order inside each group and
     * ordering groups by first appearance. Each browse time is formatted with a language-dependent
     * pattern, and the string equal to today's formatted date is replaced by the R.string.a4
     * label. For example, products browsed today, today, then on 03/05/2024 give two groups: the
     * today label with two products, then "03/05/2024" with one. A time that fails to format falls
     * into a group keyed by the empty string.
     */
    private fun groupProductsByDate() {
        this.dateGroupList.clear()
        val dateFormat: SimpleDateFormat
        // Chinese year-month-day format for zh_CN, day/month/year with English locale otherwise;
        // grouping compares these formatted strings, so the pattern decides what counts as one
        // day.
        if("zh_CN" == LanguageController.getAppLanguageCode()) {
            dateFormat = SimpleDateFormat("y年M月d日", Locale.CHINA)
        } else {
            dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        }
        val today = dateFormat.format(Date())
        for (product in browseHistoryList) {
            var dateString: String
            try {
                dateString = dateFormat.format(Date(product.browserTime))
                try {
                    if (TextUtils.equals(today, dateString)) {
                        dateString = this.getString(R.string.a4)
                    }
                } catch (e: Exception) {
                    if (Log.E) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                dateString = ""
                if (Log.E) {
                    e.printStackTrace()
                }
            }
            val dateGroupCount = dateGroupList.size
            if (dateGroupCount > 0) {
                // Linear search for a group with the same date string. The last-index check runs
                // only after that group failed to match, so a new group is created only when no
                // existing group matches.
                for (j in 0 until dateGroupCount) {
                    if (dateString == dateGroupList[j].browserTime) {
                        val groupProducts = dateGroupList[j].products as MutableList<Product>
                        groupProducts.add(product)
                        break
                    }
                    if (j == (dateGroupCount - 1)) {
                        val group = ArrayList<Product>()
                        group.add(product)
                        dateGroupList.add(HistoryRecord(dateString, group))
                        break
                    }
                }
            } else {
                val group = ArrayList<Product>()
                group.add(product)
                dateGroupList.add(HistoryRecord(dateString, group))
            }
        }
    }

    /**
     * 初始化推荐列表
     */
    private fun initRecyclerView() {
        // From here on the back-to-top button drives this recycler view.
        this.recyclerViewMode = true
        this.recommendProductManager =
            object : RecommendProductManager(this@HistoryListActivity, 16, null) {
                override fun onRecommendAddCar(recommendProduct: RecommendProduct) {
                    super.onRecommendAddCar(recommendProduct)
                    if (recommendAdapter != null) {
                        recommendAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun onRefreshListData() {
                    // The refresh callback is posted to the main looper so the adapter is notified
                    // on the UI thread.
                    Handler(mainLooper).post(NotifyAdapterRunnable(this@HistoryListActivity))
                }
            }
        this.pullToRefreshLoadMoreRecyclerView = findViewById<PersonalHomeRecyclerview>(R.id.au)
        this.pullToRefreshLoadMoreRecyclerView!!.mode = PullToRefreshBase.Mode.DISABLED
        // Pull-to-refresh is disabled and the listener is empty; only load-more fetches
        // recommendations.
        this.pullToRefreshLoadMoreRecyclerView!!.setOnRefreshListener { }
        this.recommendRecyclerView =
            this.pullToRefreshLoadMoreRecyclerView!!.refreshableView
        this.recommendRecyclerView?.layoutManager = LinearLayoutManager(this)
        this.recommendAdapter = HistoryRecommendAdapter(
            this@HistoryListActivity, recommendProductManager?.recommendUtil
        )
        // The empty-state header becomes the first item, so the empty message scrolls together
        // with the recommendations.
        this.recommendAdapter!!.setHeaderView(this.emptyTopView)
        if (recommendRecyclerView != null) {
            recommendRecyclerView!!.adapter = recommendAdapter
        }

        this.pullToRefreshLoadMoreRecyclerView!!.setOnLoadMoreListener {
            if (recommendProductManager != null) {
                recommendProductManager!!.loadRecommendData()
            }
        }
        // The history list is hidden and the recommendation list takes its place.
        expandableListView!!.visibility = View.GONE
        this.pullToRefreshLoadMoreRecyclerView!!.visibility = View.VISIBLE
        this.pullToRefreshLoadMoreRecyclerView!!.setExternalScrollListener(
            object : RecyclerView.OnScrollListener() {
                private var isClosed = false
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    if (recommendAdapter == null) return
                    // With at most one item there is nothing to scroll, so no offset is tracked.
                    if (recommendAdapter!!.itemCount <= 1) return
                    val layoutManager: LinearLayoutManager? =
                        recyclerView.layoutManager as LinearLayoutManager?
                    val firstItemPosition: Int = layoutManager!!.findFirstVisibleItemPosition()
                    // When the first item is at position 0 and its top is at or above the list
                    // top, the accumulated offset is reset to 0, which corrects drift from summing
                    // dy values.
                    if (firstItemPosition == 0) {
                        val view: View =
                            recyclerView.layoutManager!!.getChildAt(0)!!
                        if (view.top <= 0) {
                            scrollY = HistoryListActivity.DEFAULT_OFFSET
                        }
                        this.isClosed = false
                    }
                    updateBackToTopVisibility(scrollY)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (recommendAdapter == null) return
                    if (recommendAdapter!!.itemCount <= 1) return
                    super.onScrolled(recyclerView, dx, dy)
                    // Accumulates vertical deltas: scrolling down 120px then up 40px leaves
                    // scrollY at 80.
                    scrollY += dy
                    val firstItemPosition: Int = (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                    if (firstItemPosition == 0) {
                        isClosed = false
                    } else if (firstItemPosition > 1) {
                        if (!isClosed) isClosed = true
                    }
                    updateBackToTopVisibility(scrollY)
                }
            })
    }

    override fun appendProducts(products: List<Product>) {
        // While select-all is on, each newly loaded product starts checked so the selection keeps
        // covering everything.
        if (this.selectAllChecked && products.size > 0) {
            for (p in products) {
                p.isFavoCheckBoxChecked = true
            }

        }
        this.addProducts(products)
    }

    override fun showProducts(products: List<Product>) {
        // A fresh first page replaces any loaded products and then enables the edit and clear-all
        // buttons.
        this.browseHistoryList.clear()
        this.addProducts(products)
        this.rightStateButton!!.visibility = View.VISIBLE
        this.setClearAllVisible(true)
    }


    override fun onDeleteFailed() {
        // The pending selection is dropped on failure, so the next delete collects the checked
        // products again.
        this.normalProductList.clear()
        ToastUtils.showToastInCenter(
            this, 1.toByte(), getString(R.string.i), Toast.LENGTH_SHORT
        )
    }

    /**
     * Called from onCreate with the intent switch and by the presenter; selectAllVisible gates the
     * select-all clicks in onClick.
     */
    override fun setSelectAllVisible(visible: Boolean) {
        this.selectAllVisible = visible
        if (visible) {
            this.selectAllCheckBox!!.visibility = View.VISIBLE
            this.selectAllTextView!!.visibility = View.VISIBLE
        } else {
            this.selectAllCheckBox!!.visibility = View.GONE
            this.selectAllTextView!!.visibility = View.GONE
        }
    }

    override fun setFooterState(tag: String) {
        if (Log.D) Log.d(TAG, "setFooterState state:$tag")
        // Maps presenter footer tags onto the load-more footer; "loading" resets it like "reset",
        // and any unknown tag is treated as reach_end_invisible.
        if (TextUtils.equals("reach_end", tag)) {
            pullToRefreshExpandableListView!!.setReachEnd()
        } else if (TextUtils.equals("loading_failed", tag)) {
            pullToRefreshExpandableListView!!.setLoadingMoreFailed()
        } else if (TextUtils.equals("reset", tag)) {
            pullToRefreshExpandableListView!!.resetFooter()
        } else if (TextUtils.equals("loading_success", tag)) {
            pullToRefreshExpandableListView!!.setLoadingMoreSucceed()
        } else if (TextUtils.equals("reach_end_invisible", tag)) {
            pullToRefreshExpandableListView!!.setReachEndInvisible()
        } else if (TextUtils.equals("loading", tag)) {
            pullToRefreshExpandableListView!!.resetFooter()
        } else {
            pullToRefreshExpandableListView!!.setReachEndInvisible()
        }
        // At the invisible end state the extra footer is attached, plus the spacer when the
        // selection bar is visible and no more pages remain, and the list background changes;
        // every other state removes the extra footer and uses white.
        if (TextUtils.equals("reach_end_invisible", tag)) {
            expandableListView!!.addFooterView(emptyFooterView)
            if (!presenter.isHasMore() && !footerAdded && checkContainer!!.visibility == View.VISIBLE) {
                footerAdded = true
                expandableListView!!.addFooterView(footerLayout)
            }
            pullToRefreshExpandableListView!!.setBackgroundResource(PersonalModule.c_F1F2F3)
        } else {
            expandableListView!!.removeFooterView(emptyFooterView)
            pullToRefreshExpandableListView!!.setBackgroundResource(CommonR.color.c_ffffff)
        }
    }

    override fun setCartFloatIconEnabled(enabled: Boolean) {
        this.cartFloatIconEnabled = enabled
    }

    override fun showError() {
        // Hides the list, empty view and all edit controls so only the error view, whose button
        // retries, is visible.
        if (Log.D) Log.d(TAG, "showError")
        pullToRefreshExpandableListView!!.visibility = View.GONE
        emptyLayout!!.visibility = View.GONE
        rightStateButton!!.visibility = View.GONE
        setClearAllVisible(false)
        checkContainer!!.visibility = View.GONE
        checkDivider!!.visibility = View.GONE
        errorLayout!!.visibility = View.VISIBLE
    }

    override fun onDeleteSuccess(tag: String) {
        if (Log.D) {
            Log.d(TAG, "delete tag:$tag")
        }
        // Both delete-all tags reset everything to the empty state, including select-all, without
        // regrouping; only delete_all_bottom is tracked here.
        if (TextUtils.equals(tag, "delete_all_bottom") || TextUtils.equals(tag, "delete_all_top")) {
            this.showEmpty()
            this.selectAllChecked = false
            this.browseHistoryList.clear()
            this.dateGroupList.clear()
            historyListAdapter!!.notifyDataSetChanged()
            if (TextUtils.equals(tag, "delete_all_bottom")) {
                JDMtaUtils.onClickWithPageId(
                    this@HistoryListActivity.thisActivity,
                    "MyHistory_BottomDelete",
                    this@HistoryListActivity.javaClass.simpleName,
                    "1_NULL",
                    "MyHistory_Main"
                )
            }
        } else {
            // Partial delete: the products collected in onClick are removed from the flat list and
            // the groups are rebuilt, so adapter indices stay consistent.
            for (p in normalProductList) {
                this.browseHistoryList.remove(p)
                if (Log.D) {
                    Log.d(TAG, "delete product:" + p.name)
                }
            }

            groupProductsByDate()
            this.historyListAdapter!!.notifyDataSetChanged()
            // Refills or empties after a partial delete: with fewer than 5 products left and more
            // pages, the next page loads from the current size (6 loaded, 3 deleted gives
            // loadPage(3)); with none left and no more pages the empty state is shown.
            val showEmpty = if (browseHistoryList.size < 5 && presenter.isHasMore()) {
                presenter.loadPage(browseHistoryList.size)
                false
            } else if (browseHistoryList.size == 0 && !presenter.isHasMore()) {
                this.showEmpty()
                true
            } else {
                false
            }
            if (TextUtils.equals("delete_one", tag)) {
                JDMtaUtils.onClickWithPageId(
                    this@HistoryListActivity.thisActivity,
                    "MyHistory_Delete",
                    this@HistoryListActivity.javaClass.simpleName,
                    "MyHistory_Main"
                )
            } else if (TextUtils.equals("delete_more", tag)) {
                // The label is "1_NULL" when the delete emptied the history, otherwise "0_" plus
                // the number deleted, for example "0_2"; normalProductList is read here before it
                // is cleared below.
                if (showEmpty) {
                    JDMtaUtils.onClickWithPageId(
                        this@HistoryListActivity.thisActivity,
                        "MyHistory_BottomDelete",
                        this@HistoryListActivity.javaClass.simpleName,
                        "1_NULL",
                        "MyHistory_Main"
                    )
                } else {
                    JDMtaUtils.onClickWithPageId(
                        this@HistoryListActivity.thisActivity,
                        "MyHistory_BottomDelete",
                        this@HistoryListActivity.javaClass.simpleName,
                        "0_" + normalProductList.size,
                        "MyHistory_Main"
                    )
                }
            }
        }
        ToastUtils.showToastInCenter(
            this,
            2.toByte(),
            getString(R.string.j),
            Toast.LENGTH_SHORT
        )
        // Cleared after both the success toast and tracking so the label above still sees the
        // deleted count.
        normalProductList.clear()
    }


    override fun onPageLoaded(showCartFloatIcon: Boolean, query: Int) {
        // showCartFloatIcon is not used here; only the query number is sent, as text, with the
        // page view.
        JDMtaUtils.sendPagePv(this.thisActivity, this.thisActivity, "" + query, "MyHistory_Main", "")
    }

    override fun showEmpty() {
        try {
            this.pullToRefreshExpandableListView!!.visibility = View.GONE
            this.emptyLayout!!.visibility = View.VISIBLE
            // Builds the recommendation list each time the empty state is entered; any exception
            // in this sequence is caught and printed only when error logging is on.
            this.initRecyclerView()
            this.rightStateButton!!.visibility = View.GONE
            this.setClearAllVisible(false)
            this.checkContainer!!.visibility = View.GONE
            this.checkDivider!!.visibility = View.GONE
            errorLayout!!.visibility = View.GONE
        } catch (e: Exception) {
            if (Log.E) {
                e.printStackTrace()
            }
        }

    }

    private fun setClearAllVisible(clearVisible: Boolean) {
        if (clearVisible) {
            this.clearAllButton!!.visibility = View.VISIBLE
            // The divider is hidden in both branches; only the button's visibility changes.
            this.clearDivider!!.visibility = View.GONE
        } else {
            this.clearAllButton!!.visibility = View.GONE
            this.clearDivider!!.visibility = View.GONE
        }
    }

    /**
     * Applies to loaded products only; pages loaded later are covered by appendProducts while
     * selectAllChecked stays true.
     */
    private fun setAllSelected(selected: Boolean) {
        this.selectAllChecked = selected
        this.selectAllCheckBox!!.isChecked = selected
        for (p in this.browseHistoryList) {
            p.isFavoCheckBoxChecked = selectAllChecked
        }
    }

    private fun addProducts(products: List<Product>) {
        // New products are appended to the flat list and the whole grouping is rebuilt, since a
        // new page can extend an existing date group.
        this.browseHistoryList.addAll(products)
        this.groupProductsByDate()
        // The adapter is created on the first batch with a reference to dateGroupList; later
        // batches only notify it.
        if (this.historyListAdapter == null) {
            this.historyListAdapter = HistoryListAdapter(
                this@HistoryListActivity,
                dateGroupList,
                itemClickListener,
                presenter.isShowSimilarProductIcon()
            )
            this.expandableListView!!.setAdapter(historyListAdapter)
        } else {
            historyListAdapter!!.notifyDataSetChanged()
        }
        val groupCount: Int = historyListAdapter!!.groupCount
        // Every group is expanded after each load because group clicks are consumed and cannot
        // expand them.
        for (g in 0 until groupCount) {
            expandableListView!!.expandGroup(g)
        }

    }

    /**
     * Shows back-to-top when the offset is at least half the screen height and hides it below
     * that; on a 1920px screen the threshold is 960. Changes are posted and made only when the
     * visibility actually differs.
     */
    private fun updateBackToTopVisibility(scrollY: Int) {
        if (this.backToTopButton == null) {
            return
        }
        val listView: ExpandableListView? = this.expandableListView
        if (listView != null && (historyListAdapter != null)) {
            val firstChild: View = listView.getChildAt(0) ?: return

            // Acts only when the first visible child of the history list has the id R.id.ei; with
            // any other first child the button is left as it is.
            if (firstChild.id != R.id.ei) {
                return
            }
            if (scrollY < screenHeight / 2) {
                if (backToTopButton!!.visibility == View.VISIBLE) {
                    post { backToTopButton!!.visibility = View.GONE }
                }
            } else if (backToTopButton!!.visibility == View.GONE) {
                post { backToTopButton!!.visibility = View.VISIBLE }
            }
        }

    }
    fun computeScrollOffset(): Int {
        val listView: ExpandableListView? = this.expandableListView

        // 按首个可见项的高度与偏移估算滚动距离
        if (listView != null && (historyListAdapter != null)) {
            var child: View? = null
            try {
                child = listView.getChildAt(DEFAULT_OFFSET)
            } catch (e: Exception) {
                if (Log.D) {
                    e.printStackTrace()
                }
            }

            if (child == null) {
                return DEFAULT_OFFSET
            }
            // Estimate that treats every row above as having the first visible child's height:
            // first visible position 3, child height 200 and top -50 give 3 * 200 + 50 = 650.
            val position: Int = listView.getFirstVisiblePosition()
            val y: Int = -child.top
            return position * child.height + y
        }

        return DEFAULT_OFFSET
    }

    /**
     * True when the group index is past the last group, the group has no product list, or the
     * child index is past its last product; with two groups, groupIndex 2 is out of range.
     * Negative indices are not checked.
     */
    fun isOutOfRange(groupIndex: Int, childIndex: Int): Boolean {
        if (groupIndex > (dateGroupList.size - 1)) {
            return true
        }
        val products: List<Product>? = dateGroupList[groupIndex].products
        return (products == null) || (childIndex > (products.size - 1))
    }

    private fun startCartAnimation(view: ImageView, imgUrl: String) {
        val width: Int = view.getWidth()
        val height: Int = view.getHeight()
        val productImg = SimpleDraweeView(this)
        val options = JDDisplayImageOptions()
        options.displayer(JDRoundedBitmapDisplayer(DPIUtil.dip2px(35f)))
        JDImageUtils.displayImage(imgUrl, productImg, options)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Both points come from the image view's position in the window: with location (100, 400),
        // width 80 and height 60, the first point is the centre (140, 430) and the second is the
        // top-right corner (180, 400).
        val destTouchPoint = intArrayOf(location[0] + (width shr 1), location[1] + (height shr 1))
        val originTouchPoint = intArrayOf(location[0] + width, location[1])
        // The cart icon is made visible before the animation starts, since it is the animation's
        // target view.
        cartIconView!!.setVisibility(View.VISIBLE)
        AnimUtils.startAddCarAnim(this,
            productImg,
            destTouchPoint,
            originTouchPoint,
            cartIconView,
            {
                // When the animation finishes, the badge is turned on and refreshed and then
                // played its bounce animation.
                this.updateCartBadge(true)
                cartNumTextView!!.startAnimation(AnimationUtils.loadAnimation(
                    this,
                    CommonR.anim.add_shoppingcar_anim))
            },
            70)
    }

    /**
     * Adds one unit of the product's SKU to the cart and reacts on the callback; UI work from the
     * callback goes through runOnUiThread, which runs it on the main thread.
     */
    fun addToCart(product: Product, cartIconView: View?) {
        val skuArrayList = ArrayList<CartSkuSummary>()
        val skuId = product.id.toString()
        if (TextUtils.isEmpty(skuId)) {
            this.runOnUiThread(this.getErrorRunnable())
        } else {
            // Each add request carries this single SKU with quantity 1.
            val summary = CartSkuSummary(skuId, 1)
            skuArrayList.add(summary)
            ShoppingBaseController.addMultiProductToCart(
                this,
                skuArrayList,
                null,
                object : ShoppingBaseController.ShoppingListener {
                    override fun onEnd(data: CartResponse) {
                        // Result code 0 starts the animation and tracking; 1 shows the stock-out
                        // toast, 15 shows R.string.q through showToast, and any other code shows
                        // the error toast.
                        if (data.getResultCode() == 0) {
                            // One shared runnable is reused, so its target must be set just before
                            // it is posted; it runs with whatever target was set last.
                            addToCartRunnable.setTarget(cartIconView, product)
                            this@HistoryListActivity.runOnUiThread(addToCartRunnable)
                            JDMtaUtils.onClickWithPageId(
                                this@HistoryListActivity.getThisActivity(),
                                "MyHistory_AddtoShopcart",
                                HistoryListActivity::class.java.simpleName,
                                "" + product.id,
                                "MyHistory_Main"
                            )
                            JDMtaUtils.onSaveProductOrderPage(summary.skuId)
                        } else {
                            if (data.getResultCode() == 1) {
                                this@HistoryListActivity.runOnUiThread(this@HistoryListActivity.getStockOutRunnable())
                            } else if (data.getResultCode() == 15) {
                                this@HistoryListActivity.showToast("", this@HistoryListActivity.getString(R.string.q))
                            } else {
                                this@HistoryListActivity.runOnUiThread(this@HistoryListActivity.getErrorRunnable())
                            }
                        }
                    }

                    override fun onError(error: String) {
                        this@HistoryListActivity.runOnUiThread(this@HistoryListActivity.getErrorRunnable())
                    }

                    override fun onReady() {
                    }
                },
                true,
                false,
                false
            )
        }
    }

    /**
     * null keeps the stored wish and just refreshes, while true or false also updates it. The icon
     * shows only when the floating cart is enabled and the wish is true; the badge shows the cart
     * count, or "99+" from 100 upward, and is hidden at 0. For example, 42 shows "42" and 150
     * shows "99+".
     */
    private fun updateCartBadge(cartIconVisible: Boolean?) {
        if (this.cartIconView == null || (this.cartNumTextView == null)) {
            return
        }
        if (cartIconVisible != null) {
            this.cartIconVisible = cartIconVisible
        }
        if (this.cartFloatIconEnabled) {
            if (this.cartIconVisible) {
                val productCount: Int = ShoppingBaseController.getProductCount()
                if (productCount > 0) {
                    this.cartNumTextView!!.visibility = View.VISIBLE
                    if (productCount < 100) {
                        this.cartNumTextView!!.text = productCount.toString()
                    } else {
                        this.cartNumTextView!!.text = "99+"
                    }
                } else {
                    this.cartNumTextView!!.visibility = View.GONE
                }
                this.cartIconView!!.visibility = View.VISIBLE
            } else {
                this.cartIconView!!.visibility = View.INVISIBLE
                this.cartNumTextView!!.visibility = View.GONE
            }
        } else {
            this.cartIconView!!.visibility = View.INVISIBLE
            this.cartNumTextView!!.visibility = View.GONE
        }

    }

    fun showToast(title: String?, content: String?) {
        // Created lazily with the application context and reused for every later toast.
        if (this.jdToast == null) {
            this.jdToast = JDToast(JdSdk.getInstance().application, 1.toByte())
        }

        // The content is shown when it is non-empty; otherwise the title is used.
        this.jdToast!!.setText(if (!TextUtils.isEmpty(content)) content else title)
        this.jdToast!!.setImage(1.toByte())
        this.jdToast!!.setDuration(Toast.LENGTH_SHORT)
        this.jdToast!!.show()
    }

    fun getErrorRunnable(): Runnable {
        return this.errorRunnable
    }

    fun getStockOutRunnable(): Runnable {
        return this.stockOutRunnable
    }

    /**
     * Item callbacks from HistoryListAdapter; groupIndex selects a date group in dateGroupList and
     * childIndex a product inside that group.
     */
    interface HistoryItemListener {
        /**
         * 商品长按事件
         *
         * @param groupIndex 第一级索引为date分组
         * @param childIndex 第二级索引为商品列表
         */
        fun onLongPress(groupIndex: Int, childIndex: Int)

        /**
         * 商品点击事件
         */
        fun onProductClick(groupIndex: Int, childIndex: Int)

        /**
         * 加入购物车
         *
         * @param itemView 通过tag携带商品图片view的条目view
         */
        fun onAddToCart(itemView: View, groupIndex: Int, childIndex: Int)

        /**
         * 进入同款页
         */
        fun onSimilarClick(groupIndex: Int, childIndex: Int)
    }

    /**
     * Posted with runOnUiThread after a successful add; setTarget supplies the image view and
     * product it works on.
     */
    inner class AddCartRunnable() : Runnable {
        private var cartIconView: View? = null
        private var product: Product? = null

        override fun run() {
            // With the floating cart disabled, a success toast replaces the animation.
            if (!cartFloatIconEnabled) {
                ToastUtils.showToastInCenter(
                    this@HistoryListActivity,
                    2.toByte(),
                    getString(R.string.a8),
                    Toast.LENGTH_SHORT
                )
                return
            }
            if (!cartFloatIconEnabled || (cartIconView == null)) {
                return
            }
            // Without an image URL no animation runs, so the badge is not refreshed either.
            if (!TextUtils.isEmpty(product!!.imageUrl)) {
                startCartAnimation(
                    cartIconView as ImageView,
                    product!!.imageUrl
                )
            }

        }

        fun setTarget(cartIconView: View?, product: Product?) {
            this.cartIconView = cartIconView
            this.product = product
        }
    }


}
