/*
 * Forwards every click on the view it is attached to to the delete-account activity's onTitleBack
 * method.
 */
package com.weltetia.global.bundles.personal.usermanager.view.activity

import android.view.View

class BackClickListener(activity: PersonalDeleteAccountActivity) : View.OnClickListener {
    val activity: PersonalDeleteAccountActivity
    override fun onClick(v: View) {
        activity.onTitleBack()
    }

    init {
        this.activity = activity
    }
}
