package com.weltetia.global.bundles.personal.history

import com.weltetia.global.bundles.personal.feature.R
import com.weltetia.jdsdk.widget.ToastUtils

/**
 * Shows a toast on the given activity when run, keeping a reference to it until then.
 */
class StockOutToastRunnable(
    private val activity: HistoryListActivity
) : Runnable {

    override fun run() {
        ToastUtils.showToast(
            activity,
            activity.getString(R.string.a7)
        )
    }
}
