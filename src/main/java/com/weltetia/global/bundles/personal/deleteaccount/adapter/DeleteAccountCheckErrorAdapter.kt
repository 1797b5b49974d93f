/*
 * Shows the errors from an account-deletion check as a RecyclerView list, one row per item.
 * setItems replaces the whole list and redraws every row. onCreateViewHolder inflates the row
 * layout, whose holder looks up two text views, and onBindViewHolder fills the info text and shows
 * the title only when the item has text.
 */
package com.weltetia.global.bundles.personal.deleteaccount.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltetia.common.utils.ImageUtil
import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.global.bundles.personal.usermanager.data.DeleteAccountCheckErrorItem

class DeleteAccountCheckErrorAdapter :RecyclerView.Adapter<DeleteAccountCheckErrorViewHolder>() {

    private val items =ArrayList<DeleteAccountCheckErrorItem>()

    /**
     * A null list clears the adapter, and the full notifyDataSetChanged redraws everything even if
     * little changed.
     */
    fun setItems(list: List<DeleteAccountCheckErrorItem>?) {
        items.clear()
        items.addAll(list?: emptyList())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeleteAccountCheckErrorViewHolder, position: Int) {
        holder.infoView.text=items[position].info
        // TextUtils.isEmpty treats null and "" alike, so both hide the title; VISIBLE is set again
        // because a recycled holder may still be GONE.
        if(TextUtils.isEmpty(items[position].text)){
            holder.titleView.visibility= View.GONE
        }else{
            holder.titleView.visibility= View.VISIBLE
            holder.titleView.text=items[position].text
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteAccountCheckErrorViewHolder {
        val view = ImageUtil.inflate(R.layout.f,parent,false)
        return DeleteAccountCheckErrorViewHolder(view)
    }
}
