/*
 * Opens the deletion result screen from the activity's context, which starts the cancellation
 * request there, and then dismisses the dialog it was given.
 */
package com.weltetia.global.bundles.personal.usermanager.view.activity

import android.content.Intent
import android.view.View
import com.weltetia.common.ui.JDDialog

/**
 * 申请注销账户
 */
class ResultNavigateClickListener(activity: PersonalDeleteAccountActivity, dialog: JDDialog) : View.OnClickListener {
    val activity: PersonalDeleteAccountActivity
    val dialog: JDDialog
    override fun onClick(v: View) {
        val intent = Intent(activity.thisActivity, PersonalDeleteAccountResultActivity::class.java)
        activity.thisActivity.startActivity(intent)
        dialog.dismiss()
    }

    init {
        this.activity = activity
        this.dialog = dialog
    }
}
