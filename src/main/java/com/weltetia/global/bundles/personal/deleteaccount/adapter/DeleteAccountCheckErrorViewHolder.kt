/*
 * Holds the info and title views of one error row, looked up once when the holder is created so
 * every later bind reuses them.
 */
package com.weltetia.global.bundles.personal.deleteaccount.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.weltetia.global.bundles.personal.feature.R

class DeleteAccountCheckErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val infoView: TextView = itemView.findViewById(R.id.fk)
    val titleView: TextView = itemView.findViewById(R.id.fl)
}
