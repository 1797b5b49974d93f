/*
 * Runnable that tells the activity's recommendation adapter its data changed.
 */
package com.weltetia.global.bundles.personal.history

class NotifyAdapterRunnable(
    private val activity: HistoryListActivity
) : Runnable {

    override fun run() {
        activity.recommendAdapter!!.notifyDataSetChanged()
    }
}
