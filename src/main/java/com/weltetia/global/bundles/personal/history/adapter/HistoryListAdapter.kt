/*
 * Binds browsing-history records to an expandable list: each HistoryRecord is a group headed by
 * its browserTime, and its products are the child rows. Child rows reuse a cached ChildHolder to
 * set the image, name, styled price and colors, and to choose which of the badge, cart icon and
 * selection checkbox show, all driven by editMode and showSimilarIcon. Row clicks, long presses,
 * cart taps and badge taps go to mItemListener with their group and child positions, and nothing
 * happens if it is null. While binding, it also logs shown product ids with a timestamp into
 * productIds.
 */
package com.weltetia.global.bundles.personal.history.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.weltetia.common.R as CommonR
import com.weltetia.common.utils.ImageUtil
import com.weltetia.common.utils.JDImageUtils
import com.weltetia.global.bundles.personal.PersonalModule
import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.global.bundles.personal.history.HistoryListActivity
import com.weltetia.global.bundles.personal.history.event.HistoryRecord
import com.weltetia.jdsdk.utils.DPIUtil

class HistoryListAdapter(
    private val mContext: Context,
    private val mGroupList: List<HistoryRecord>?,
    val mItemListener: HistoryListActivity.HistoryItemListener?,
    private val showSimilarIcon: Boolean
) : BaseExpandableListAdapter() {

    init {
        DPIUtil.dip2px(45f)
        DPIUtil.dip2px(2f)
    }

    /**
     * Read on every bind: true shows checkboxes and group header views and hides the badge and
     * cart icon, so the list must be redrawn after a change.
     */
    var editMode: Boolean = false
        set

    /**
     * Grows with each bound child row, up to the cap kept by count; it is never cleared here.
     */
    val productIds = StringBuffer()

    /**
     * Number of entries appended to productIds; at 500 no more are added.
     */
    private var count = 0

    // Puts the view left of the anchor, or lets it take the full width when there is no anchor.
    private fun alignBefore(view: View?, anchor: View?) {
        // The view must be non-null. Only RelativeLayout params are changed.
        val params = view!!.layoutParams
        if (params != null && params is RelativeLayout.LayoutParams) {
            if (anchor != null) {
                params.addRule(RelativeLayout.LEFT_OF, anchor.id)
            } else {
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Returns 0 instead of a product when there is no group list.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return if (mGroupList != null) mGroupList[groupPosition].products!![childPosition] else 0
    }

    /**
     * Ids are positions, so the same id at another position means another product.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Uses the view-holder pattern: views are looked up once per inflated row and cached in the
     * row's tag.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder: ChildHolder
        val currentConvertView: View

        if (convertView == null) {
            holder = ChildHolder()
            currentConvertView = ImageUtil.inflate(mContext, R.layout.v, null)
            holder.productImage = currentConvertView.findViewById(R.id.eb)
            holder.nameText = currentConvertView.findViewById(R.id.ee)
            holder.priceText = currentConvertView.findViewById(R.id.ed)
            holder.selectBox = currentConvertView.findViewById(R.id.e7)
            holder.actionIcon = currentConvertView.findViewById(R.id.eg)
            holder.actionText = currentConvertView.findViewById(R.id.ef)
            holder.cartIcon = currentConvertView.findViewById(R.id.ea)
            holder.badgeText = currentConvertView.findViewById(R.id.eh)
            currentConvertView.tag = holder
        } else {
            currentConvertView = convertView
            holder = convertView.tag as ChildHolder
        }

        // With no data the row is returned unbound, showing whatever it held before.
        if (mGroupList == null || mGroupList.isEmpty()) {
            return currentConvertView
        }

        val product = mGroupList[groupPosition].products!![childPosition]

        // Records "id-seconds_" for at most 500 shown products
        if (count < 500) {
            // For example, product id 42 bound at 1234567 ms appends "42-1234_", since
            // milliseconds are divided down to whole seconds.
            productIds.append(product.id.toLong()).append("-").append(System.currentTimeMillis() / 1000).append("_")
            count++
        }

        JDImageUtils.displayImage(product.imageUrl, holder.productImage)
        holder.nameText!!.text = product.name
        
        val jdPrice = product.jdPriceNoNull
        // A null or empty label becomes "", so the label is never null when it is compared below.
        if (TextUtils.isEmpty(product.priceLabel)) {
            product.priceLabel = ""
        }

        // An off-shelf product shows the R.string.ad text instead of a price.
        if (!product.isOnshelf) {
            holder.priceText!!.text = mContext.resources.getString(R.string.ad)
        } else if (!TextUtils.equals(mContext.resources.getString(R.string.ad), jdPrice)) {
            val priceLabel = product.priceLabel
            // sign is the first character of the price. For example, "¥99" gives "¥", and an empty
            // price gives "".
            val sign = if (TextUtils.isEmpty(jdPrice) || jdPrice!!.isEmpty()) {
                ""
            } else {
                jdPrice.substring(0, 1)
            }
            // When the label matches the leading sign, that sign is drawn in normal style at 0.55
            // of the text size and the digits keep the full size. Otherwise the price is shown as
            // plain text.
            if (sign.isNotEmpty() && TextUtils.equals(priceLabel, sign)) {
                val styledText = SpannableString(jdPrice!!)
                if (jdPrice.indexOf(product.priceLabel) != -1) {
                    styledText.setSpan(StyleSpan(Typeface.NORMAL), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    styledText.setSpan(RelativeSizeSpan(0.55f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (jdPrice.isNotEmpty()) {
                    styledText.setSpan(RelativeSizeSpan(1.33f), 1, jdPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.priceText!!.text = styledText
            } else {
                holder.priceText!!.text = jdPrice
            }
        } else {
            holder.priceText!!.text = jdPrice
        }

        // Name and price colors: available and on shelf gives a dark name and a red price;
        // unavailable but on shelf gives a c_6F6F6F name; off shelf keeps c_B6B6B6. Except in the
        // first case, the price uses the name color.
        var nameColor = mContext.resources.getColor(CommonR.color.c_B6B6B6)
        val priceColor: Int
        if (product.isAvailable && product.isOnshelf) {
            nameColor = mContext.resources.getColor(CommonR.color.c_232326)
            priceColor = mContext.resources.getColor(CommonR.color.c_F23030)
        } else {
            if (!product.isAvailable && product.isOnshelf) {
                nameColor = mContext.resources.getColor(PersonalModule.c_6F6F6F)
            }
            priceColor = nameColor
        }

        holder.nameText!!.setTextColor(nameColor)
        holder.priceText!!.setTextColor(priceColor)

        // The similar badge shows only when the adapter allows it and edit mode is off.
        if (showSimilarIcon && !editMode) {
            holder.badgeText!!.visibility = View.VISIBLE
        } else {
            holder.badgeText!!.visibility = View.GONE
        }

        // actionIcon and actionText are hidden in every branch. The cart icon shows only for
        // isShowCartIcon outside edit mode.
        if (product.isShowCartIcon) {
            holder.actionIcon!!.visibility = View.GONE
            holder.actionText!!.visibility = View.GONE
            holder.cartIcon!!.visibility = if (editMode) View.GONE else View.VISIBLE
        } else if (!product.isOnshelf) {
            holder.actionIcon!!.visibility = View.GONE
            holder.actionText!!.visibility = View.GONE
            holder.cartIcon!!.visibility = View.GONE
        } else if (!product.isAvailable) {
            holder.actionIcon!!.visibility = View.GONE
            holder.actionText!!.visibility = View.GONE
            holder.cartIcon!!.visibility = View.GONE
        } else {
            holder.actionIcon!!.visibility = View.GONE
            holder.actionText!!.visibility = View.GONE
            holder.cartIcon!!.visibility = View.GONE
        }

        // Precedence: showSimilarIcon outside edit mode anchors to the badge, then the cart icon,
        // else full width.
        if (showSimilarIcon && !editMode) {
            alignBefore(holder.priceText, holder.badgeText)
        } else if (product.isShowCartIcon && !editMode) {
            alignBefore(holder.priceText, holder.cartIcon)
        } else {
            alignBefore(holder.priceText, null)
        }

        // The checkbox mirrors isFavoCheckBoxChecked on every bind, so a reused row never keeps
        // the state of another product.
        if (editMode) {
            holder.selectBox!!.visibility = View.VISIBLE
            if (product.isFavoCheckBoxChecked) {
                holder.selectBox!!.isChecked = true
            } else {
                holder.selectBox!!.isChecked = false
            }
        } else {
            holder.selectBox!!.visibility = View.GONE
        }

        // Listeners are set again on each bind so they capture this row's current positions.
        // Returning false reports the long press as not handled.
        currentConvertView.setOnLongClickListener {
            mItemListener?.onLongPress(groupPosition, childPosition)
            false
        }

        currentConvertView.setOnClickListener {
            mItemListener?.onProductClick(groupPosition, childPosition)
        }

        // Keeps the product image view on the cart icon under key R.id.ay; onAddToCart receives
        // the cart icon as its view.
        holder.cartIcon!!.setTag(R.id.ay, holder.productImage)
        holder.cartIcon!!.setOnClickListener {
            mItemListener?.onAddToCart(it, groupPosition, childPosition)
        }

        holder.badgeText!!.setOnClickListener {
            mItemListener?.onSimilarClick(groupPosition, childPosition)
        }

        return currentConvertView
    }

    /**
     * 0 when the group list, the record or its product list is null.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return mGroupList?.get(groupPosition)?.products?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any? {
        return mGroupList?.get(groupPosition)
    }

    /**
     * 0 when there is no group list.
     */
    override fun getGroupCount(): Int {
        return mGroupList?.size ?: 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Unlike getChildView, this requires a non-null group list and fails on null.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val holder: ParentHolder
        var currentConvertView: View? = convertView

        if (currentConvertView == null) {
            currentConvertView = ImageUtil.inflate(mContext, R.layout.x, null)
            holder = ParentHolder()
            holder.headerText = currentConvertView.findViewById(R.id.az)
            holder.headerView = currentConvertView.findViewById(R.id.at)
            currentConvertView.tag = holder
        } else {
            holder = currentConvertView.tag as ParentHolder
        }

        val record = mGroupList!![groupPosition]
        // A null record keeps the previous header text.
        if (record != null) {
            holder.headerText!!.text = record.browserTime
        }

        // The header view shows only in edit mode.
        if (editMode) {
            holder.headerView!!.visibility = View.VISIBLE
        } else {
            holder.headerView!!.visibility = View.GONE
        }

        return currentConvertView!!
    }

    /**
     * Stable ids here are the position-based ids from getGroupId and getChildId.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Every child row reports itself selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Header views cached in a group row's tag so they are looked up only once.
     */
    class ParentHolder {
        var headerText: TextView? = null
        var headerView: View? = null
    }

    /**
     * Child row views cached in the row's tag and found once per inflated row. Every field is
     * non-null after inflation, and binding relies on that through !!.
     */
    class ChildHolder {
        var productImage: ImageView? = null
        var nameText: TextView? = null
        var priceText: TextView? = null
        var selectBox: CheckBox? = null
        var actionIcon: ImageView? = null
        var actionText: TextView? = null
        var cartIcon: ImageView? = null
        var badgeText: TextView? = null
    }
}
