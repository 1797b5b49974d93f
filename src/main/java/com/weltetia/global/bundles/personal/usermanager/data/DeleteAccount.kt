package com.weltetia.global.bundles.personal.usermanager.data

/**
 * @desc 用户注销账号的数据类
 */
data class DeleteAccount(
    /**
     * 页面标题
     */
    var title: String? = "",
    /**
     * 底部小tip
     */
    var tips: String? = "",
    /**
    * 注销账号前用户需要同意的条件，多项
    */
    var checkList: List<DeleteAccountCheckListItem>? = null,

    /**
     * toast提示信息框数据,
     * text：标题, info:内容
     */
    var confirmInfo: DeleteAccountConfirmInfo? = null,
    /**
     * 协议栏, url:跳转网址, text:标题, urlText:文案
     */
    var agreement:DeleteAccountAgreement? = null
)
