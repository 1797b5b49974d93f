/*
 * Carries the info and text strings used by the deletion confirmation dialog.
 */
package com.weltetia.global.bundles.personal.usermanager.data

data class DeleteAccountConfirmInfo(
    var info: String? = "",
    var text: String? = ""
)
