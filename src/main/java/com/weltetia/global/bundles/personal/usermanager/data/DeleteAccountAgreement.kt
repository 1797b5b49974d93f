package com.weltetia.global.bundles.personal.usermanager.data

/**
 * @desc  协议栏, url:跳转网址, text:标题, urlText:文案
 */
data class DeleteAccountAgreement (
    var url: String? = "",
    var text: String? = "",
    var urlText: String? = ""
)
