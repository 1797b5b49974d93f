/*
 * Lists account-deletion check items in a RecyclerView, one row per item. setItems swaps in a new
 * list and redraws all rows. Rows are inflated in onCreateViewHolder, and onBindViewHolder always
 * sets the title while showing the info line only for items that carry info, the reverse of the
 * error adapter.
 */
package com.weltetia.global.bundles.personal.deleteaccount.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weltetia.common.utils.ImageUtil
import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.global.bundles.personal.usermanager.data.DeleteAccountCheckListItem

class DeleteAccountCheckListAdapter:RecyclerView.Adapter<DeleteAccountCheckListViewHolder>() {
    private val items =ArrayList<DeleteAccountCheckListItem>()

    /**
     * Passing null leaves the list empty rather than failing.
     */
    fun setItems(list: List<DeleteAccountCheckListItem>?) {
        items.clear()
        items.addAll(list?: emptyList())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeleteAccountCheckListViewHolder, position: Int) {
        holder.titleView.text=items[position].text
        // Null or empty info hides the line; the else branch restores VISIBLE for holders that
        // were hidden in an earlier bind.
        if(TextUtils.isEmpty(items[position].info)){
            holder.infoView.visibility=View.GONE
        }else{
            holder.infoView.text=items[position].info
            holder.infoView.visibility=View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeleteAccountCheckListViewHolder {
        val view = ImageUtil.inflate(R.layout.e,parent,false)
        return DeleteAccountCheckListViewHolder(view)
    }
}
