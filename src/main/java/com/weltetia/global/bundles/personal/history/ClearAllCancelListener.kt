/*
 * Cancel handler for the clear-all dialog: it closes the dialog, then reports a cancel click for
 * the history page through JDMtaUtils.
 */
package com.weltetia.global.bundles.personal.history

import android.view.View
import com.weltetia.common.ui.JDDialog
import com.weltetia.jdsdk.mta.JDMtaUtils

class ClearAllCancelListener(
    private val dialog: JDDialog,
    private val activity: HistoryListActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
        JDMtaUtils.onClickWithPageId(
            activity.getThisActivity(),
            "MyHistory_ClearAll_Cancel",
            HistoryListActivity::class.java.simpleName,
            "",
            "MyHistory_Main"
        )
    }
}
