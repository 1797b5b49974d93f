package com.weltetia.global.bundles.personal.usermanager.data

/**
 * @desc 异常的数据项
 */
data class DeleteAccountCheckErrorItem (
    var text: String? = "",
    var info:String? = ""
)
