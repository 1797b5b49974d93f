/*
 * Sends the two account-deletion requests to the personal_home_host endpoint: one loads the page
 * data and the other performs the deletion. Both build an HttpSetting with the same host, parser
 * and effect values, differ only in functionId, and return results through the caller's listener.
 */
package com.weltetia.global.bundles.personal.usermanager.data

import com.weltetia.common.BaseFrameUtil
import com.weltetia.common.network.HttpGroupUtils
import com.weltetia.jdsdk.config.HostConfig
import com.weltetia.jdsdk.network.toolbox.HttpGroup
import com.weltetia.jdsdk.network.toolbox.HttpSetting

class DeleteAccountRepository {

    /**
     * 获取账号注销页面数据
     **/
    fun getAccountCancelPageInfo(
        listener: HttpGroup.OnCommonListener
    ) {
        val setting = HttpSetting().apply {
            useFastJsonParser = true
            host = HostConfig.getInstance().getHost("personal_home_host")
            functionId = "getAccountCancelPageInfo"
            effect = 1
            setListener(listener)
        }
        // The request is queued on a pool bound to BaseFrameUtil's current activity rather than to
        // a passed-in context, so a current activity must exist when this is called.
        HttpGroupUtils.getHttpGroupaAsynPool(BaseFrameUtil.getInstance().getCurrentMyActivity().thisActivity)
            .add(setting)
    }

    /**
     * 用户注销
     **/
    fun accountCancel(
        listener: HttpGroup.OnCommonListener
    ) {
        val setting = HttpSetting().apply {
            useFastJsonParser = true
            host = HostConfig.getInstance().getHost("personal_home_host")
            functionId = "accountCancel"
            effect = 1
            setListener(listener)
        }
        HttpGroupUtils.getHttpGroupaAsynPool(BaseFrameUtil.getInstance().getCurrentMyActivity().thisActivity)
            .add(setting)
    }
}
