package com.weltetia.global.bundles.personal.usermanager.data

/**
 * 注销请求结果
 **/
data class DeleteAccountResult(
    var title: String? = "",
    var tips: String? = "",
    var checkErrorList: List<DeleteAccountCheckErrorItem>? = null
)
