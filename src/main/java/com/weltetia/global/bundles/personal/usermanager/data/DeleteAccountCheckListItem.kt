package com.weltetia.global.bundles.personal.usermanager.data

/**
 * @desc 注销账号前用户需要同意的条件，单项数据
 */
data class DeleteAccountCheckListItem (
    var text: String? = "",
    var info: String? = ""
)
