/*
 * Click handler for a tip dialog. For a valid history entry it queues the product in
 * normalProductList, asks the presenter to delete its SKU, then closes the dialog.
 */
package com.weltetia.global.bundles.personal.history

import android.view.View

class AddProductClickListener(
    private val activity: HistoryListActivity,
    private val groupPosition: Int,
    private val childPosition: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // An out-of-range position only closes the dialog, so no list is indexed.
        if (activity.isOutOfRange(groupPosition, childPosition)) {
            activity.tipDialog!!.dismiss()
            return
        }

        val records = activity.dateGroupList[groupPosition]
        val product = records.products!![childPosition]

        // Stored in normalProductList before the delete request is sent.
        activity.normalProductList.add(product)

        activity.presenter.deleteSku(product.id)

        activity.tipDialog!!.dismiss()
    }
}
