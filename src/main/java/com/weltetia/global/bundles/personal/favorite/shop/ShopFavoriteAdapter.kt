/*
 * Binds favorite shops to list rows for the shared favorite-list adapter and forwards row taps.
 * The activity assigns shopList, which redraws everything, and registers the two callbacks. Each
 * bind fills a ShopViewHolder and attaches new click and long-click handlers tied to that row's
 * shopId. Those handlers call whichever callback is registered.
 */
package com.weltetia.global.bundles.personal.favorite.shop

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
import com.weltetia.global.bundles.personal.favorite.shop.entity.ShopInfo
import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.jdsdk.utils.FontsUtil

class ShopFavoriteAdapter : FavoriteListAdapter() {
    /**
     * The presenter passes the same mutable list on every update, so the setter refreshes every
     * time instead of comparing references.
     */
    var shopList: List<ShopInfo>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var clickListener: LoadCallback<String>? = null
    private var longClickListener: ResultCallback<String>? = null

    override fun getDataCount(): Int {
        // A null list counts as zero rows.
        return if (shopList == null) 0 else shopList!!.size
    }

    override fun bindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other types are not bound here.
        if (holder !is ShopViewHolder) {
            return
        }
        val list = shopList!!
        FontsUtil.changeTextFont(holder.favCountView)
        holder.titleView.text = list[position].name
        holder.favCountView.text = list[position].favCount
        PersonalUtils.displayImageWithPlaceholder(holder.logoView, list[position].logo, -1)
        val drawable = UnIconConfigHelper.getDrawable(list[position].selfText)
        if (drawable != null) {
            holder.jdcIconView.visibility = View.VISIBLE
            holder.jdcIconView.setBackgroundDrawable(drawable)
        } else {
            // GONE is set explicitly because holders are recycled and could otherwise still show
            // the icon of an earlier shop.
            holder.jdcIconView.visibility = View.GONE
        }
        // Handlers are set again on every bind, so a recycled row reports the shop it shows now
        // and not the one it showed before.
        val shopId = list[position].shopId
        holder.itemView.setOnLongClickListener { onItemLongClick(this@ShopFavoriteAdapter, shopId, it) }
        holder.itemView.setOnClickListener { onItemClick(this@ShopFavoriteAdapter, shopId, it) }
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.a4, parent, false)
        return ShopViewHolder(view)

    }

    /**
     * All shop rows use the same single data view type.
     */
    override fun getDataViewType(position: Int): Int {
        return 0
    }

    /**
     * Looks up its views once when created, so each bind does not search the layout again.
     */
    class ShopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.favorite_shop_title)
        val logoView = itemView.findViewById<SimpleDraweeView>(R.id.favorite_shop_logo)
        val favCountView = itemView.findViewById<TextView>(R.id.favorite_shop_favCount)
        val jdcIconView = itemView.findViewById<ImageView>(R.id.favorite_shop_jdc_icon)
    }

    fun setOnItemClickListener(clickListener: LoadCallback<String>?) {
        this@ShopFavoriteAdapter.clickListener = clickListener
    }

    fun setOnItemLongClickListener(longClickListener: ResultCallback<String>?) {
        this@ShopFavoriteAdapter.longClickListener = longClickListener
    }

    private fun onItemClick(adapter: ShopFavoriteAdapter, shopId: String, view: View) {
        // Does nothing when no click callback is registered.
        adapter?.clickListener?.onResult(shopId)
    }

    fun onItemLongClick(adapter: ShopFavoriteAdapter, shopId: String, view: View): Boolean {
        adapter?.longClickListener?.onResult(shopId)
        // Returning true consumes the long press, so the row's click handler does not also fire.
        return true
    }
}
