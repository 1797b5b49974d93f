/*
 * Binds favorite products to RecyclerView rows that share one item layout, and forwards row, cart
 * and long-press actions to listeners set from outside. setProductList stores the list reference
 * and calls notifyDataSetChanged; getDataCount and bindDataViewHolder then read that list by
 * position. Each bind works out the price, line price, name badge, cart state, stock image and
 * installment label from the product's fields and rebinds the click listeners, so a recycled
 * SkuViewHolder keeps nothing from its previous product. Listeners are optional, and an action
 * with no listener set does nothing.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.weltetia.common.unification.uniconfig.UnIconConfigHelper
import com.weltetia.global.bundles.personal.common.PersonalUtils
import com.weltetia.global.bundles.personal.favorite.common.FavoriteListAdapter
import com.weltetia.global.bundles.personal.favorite.common.LoadCallback
import com.weltetia.global.bundles.personal.favorite.common.ResultCallback
import com.weltetia.global.bundles.personal.favorite.sku.entity.ProductInfo
import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.global.bundles.personal.view.view.CenterVerticalImageSpan
import com.weltetia.global.sdk.ui.view.drawable.BoundScaleDrawable
import com.weltetia.jdsdk.utils.DPIUtil
import com.weltetia.jdsdk.utils.FontsUtil
import shared.text.util.builder.TextBuilder

class SkuAdapter(activity: FavoriteSkuActivity) : FavoriteListAdapter() {

    private var productList: List<ProductInfo>? = null
    /**
     * Nullable, and used only as the resources source when wrapping the price icon bitmap.
     */
    private var activity: Activity? = activity
    private var cartListener: SkuCartListener? = null
    private var itemClickListener: LoadCallback<ProductInfo>? = null
    private var deleteListener: ResultCallback<Long>? = null

    override fun getDataCount(): Int {
        // A null list counts as zero rows, so the adapter can be shown before the first page
        // arrives.
        return if (productList == null) 0 else productList!!.size
    }

    override fun getDataViewType(position: Int): Int {
        // Every row uses the same view type and the one layout inflated in createDataViewHolder.
        return 0
    }

    override fun createDataViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.a5, viewGroup, false)
        return SkuViewHolder(itemView)
    }

    // set correspond data on ViewHolder
    public override fun bindDataViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is SkuViewHolder) {
            // position indexes productList directly, so it must be below getDataCount.
            val product = productList!![position]
            PersonalUtils.displayImageWithPlaceholder(viewHolder.getProductImage(), product.img, -1)
            // The price is shown only for an on-shelf product with a non-empty jdPrice. Otherwise
            // the label is hidden and a fixed string resource takes the price's place.
            if (product.onShelf && !TextUtils.isEmpty(product.jdPrice)) {
                FontsUtil.changeTextFont(viewHolder.getPriceText(), 4097)
                viewHolder.getPriceLabel().visibility = View.VISIBLE
                var priceStr = product.jdPrice
                val pricePrefix = viewHolder.itemView.context.resources.getString(R.string.b_)
                // If the price starts with the prefix string resource, replace removes every
                // occurrence of the prefix, not just the leading one: with prefix P, "P12.50"
                // becomes "12.50".
                if (!TextUtils.isEmpty(priceStr) && priceStr!!.startsWith(pricePrefix)) {
                    priceStr = priceStr.replace(pricePrefix, "")
                }
                viewHolder.getPriceText().setText(priceStr)
            } else {
                viewHolder.getPriceLabel().visibility = View.GONE
                viewHolder.getPriceText().setText(R.string.ad)
                // Resetting the typeface undoes the custom font a recycled row may carry over from
                // an on-shelf product.
                viewHolder.getPriceText().setTypeface(Typeface.DEFAULT)
            }

            // The price icon is shown only when UnIconConfigHelper returns a bitmap for
            // product.priceIcon. The bitmap is then wrapped in a BoundScaleDrawable together with
            // a 13dp value from DPIUtil.dip2px.
            var bitmap: Bitmap? = UnIconConfigHelper.getBitmap(product.priceIcon)
            if (null != bitmap) {
                viewHolder.getPriceIcon().visibility = View.VISIBLE
                val drawable = BoundScaleDrawable(BitmapDrawable(activity?.resources, bitmap),
                true, DPIUtil.dip2px(13F))
                viewHolder.getPriceIcon().setImageDrawable(drawable)
            } else {
                viewHolder.getPriceIcon().visibility = View.GONE
            }

            // 字体
            FontsUtil.changeTextFont(viewHolder.getOriginPriceText())
            FontsUtil.changeTextFont(viewHolder.getDiscountText())
            // line price
            val showDiscount = product.onShelf && product.linePrice != null && !TextUtils.isEmpty(product.discount ?: "")
            if (showDiscount) {
                viewHolder.getOriginPriceLayout().visibility = View.VISIBLE
                viewHolder.getDiscountText().text = product.discount ?: ""
                viewHolder.getOriginPriceText().setText(product.linePrice)
                // Strike-through is ORed in, so the other paint flags (anti-alias) stay set.
                viewHolder.getOriginPriceText().paintFlags = viewHolder.getOriginPriceText().paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                viewHolder.getOriginPriceLayout().visibility = View.GONE
            }

            if ("1" == product.isOverseaPurchase) {
                // Two spaces go before the name and the image span covers index 0 only, so the
                // first space is drawn as the badge and the second stays as a gap before the name.
                var spannable = SpannableString(TextBuilder.create("  ").append(product.name).toString())
                val imageSpan = CenterVerticalImageSpan(viewHolder.itemView.context, R.drawable.lib_personal_sku_global, 0)
                spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewHolder.getNameText().setText(spannable)
            } else {
                viewHolder.getNameText().setText(product.name)
            }
            // 添加购物车
            val validStock = "34" != product.stockState
            val validYuShou = "1" != product.isYuShou
            // The cart button is enabled only when stockState is not "34", the product is on shelf
            // and isYuShou is not "1". Otherwise its listener is removed, so a recycled row cannot
            // add a product.
            if (validStock && product.onShelf && validYuShou) {
                viewHolder.getCartButton().isEnabled = true
                viewHolder.getCartButton().setOnClickListener { v -> onCartClick(product, v) }
            } else {
                viewHolder.getCartButton().isEnabled = false
                viewHolder.getCartButton().setOnClickListener(null)
            }
            // 状态 如果OnSale为0，图片为：商品已下架；如果OnSale为1 && StockState为34，图片为：商品无货
            if ("34" != product.stockState && product.onShelf) {
                viewHolder.getNoStockImage().visibility = View.GONE
            } else {
                viewHolder.getNoStockImage().visibility = View.VISIBLE
                // An off-shelf product gets the unavailable image even when its stock state is
                // also "34", because that branch is checked first.
                if (!product.onShelf) {
                    viewHolder.getNoStockImage().setImageResource(R.drawable.lib_personal_sku_unavailable)
                } else if ("34" == product.stockState) {
                    viewHolder.getNoStockImage().setImageResource(R.drawable.lib_personal_sku_sold_out)
                }
            }
            // The installment label needs installmentPayment "1" and an on-shelf product.
            if ("1" == product.installmentPayment && product.onShelf) {
                viewHolder.getInstallmentText().visibility = View.VISIBLE
            } else {
                viewHolder.getInstallmentText().visibility = View.GONE
            }
            // 商品item点击事件
            viewHolder.itemView.setOnClickListener { v -> onItemClick(product, v) }
            // Both listeners are set on every bind, so they capture this row's product rather than
            // the one a recycled holder last showed.
            viewHolder.itemView.setOnLongClickListener(SkuLongClickListener(this, product))
        }
    }

    private fun onItemClick(product: ProductInfo, v: View) {
        if (itemClickListener != null) {
            itemClickListener!!.onResult(product)
        }
    }

    /**
     * Passes the product's sku to the delete listener and returns true whether or not a listener
     * is set.
     */
    fun onItemLongClick(product: ProductInfo, v: View): Boolean {
        if (deleteListener != null) {
            deleteListener!!.onResult(product.sku)
        }
        return true
    }

    private fun onCartClick(product: ProductInfo, v: View) {
        if (cartListener != null) {
            cartListener!!.onAddToCart(product)
        }
    }

    fun setCartListener(listener: SkuCartListener) {
        cartListener = listener
    }

    fun setProductList(productList: List<ProductInfo>?) {
        // The list is kept by reference, so later changes to it show only after another set or
        // notify call.
        this.productList = productList
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: LoadCallback<ProductInfo>) {
        itemClickListener = listener
    }

    fun setDeleteListener(listener: ResultCallback<Long>) {
        deleteListener = listener
    }

    /**
     * Looks up each child view once when the holder is created, so binding reads fields instead of
     * calling findViewById for every row.
     */
    class SkuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val productImage: SimpleDraweeView =  itemView.findViewById(R.id.ag)
        private val noStockImage: ImageView =  itemView.findViewById(R.id.aj)
        private val nameText: TextView =  itemView.findViewById(R.id.ai)
        private val priceLabel: TextView =  itemView.findViewById(R.id.a_)
        private val priceText: TextView =  itemView.findViewById(R.id.am)
        private val originPriceText: TextView =  itemView.findViewById(R.id.ak)
        private val discountText: TextView =  itemView.findViewById(R.id.af)
        private val installmentText: TextView =  itemView.findViewById(R.id.ah)
        private val cartButton: ImageView =  itemView.findViewById(R.id.ae)
        private val originPriceLayout: View =  itemView.findViewById(R.id.al)
        private val priceIcon: ImageView =  itemView.findViewById(R.id.bb)

        fun getProductImage(): SimpleDraweeView = productImage

        fun getNoStockImage(): ImageView = noStockImage

        fun getNameText(): TextView = nameText

        fun getPriceLabel(): TextView = priceLabel

        fun getPriceText(): TextView = priceText

        fun getOriginPriceText(): TextView = originPriceText

        fun getDiscountText(): TextView = discountText

        fun getInstallmentText(): TextView = installmentText

        fun getCartButton(): ImageView = cartButton

        fun getOriginPriceLayout(): View = originPriceLayout

        fun getPriceIcon(): ImageView = priceIcon
    }
}
