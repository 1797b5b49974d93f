/*
 * Sends the account cancellation request through DeleteAccountRepository and reports the outcome
 * on two LiveData streams: a success flag and the parsed DeleteAccountResult. The UI calls
 * cancelAccount and observes both getters. Values are set with postValue, so the listener may run
 * off the main thread.
 */
package com.weltetia.global.bundles.personal.deleteaccount.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.weltetia.global.bundles.personal.usermanager.data.DeleteAccountRepository
import com.weltetia.global.bundles.personal.usermanager.data.DeleteAccountResult
import com.weltetia.jdsdk.network.toolbox.HttpError
import com.weltetia.jdsdk.network.toolbox.HttpGroup
import com.weltetia.jdsdk.network.toolbox.HttpResponse

/**
 * 注销账号操作的viewModel
 */
class CancelAccountViewModel : ViewModel() {
    private val resultLiveData by lazy { MutableLiveData<DeleteAccountResult>() }

    private val statusLiveData = MutableLiveData<Boolean>()

    private val repository by lazy { DeleteAccountRepository() }

    fun cancelAccount() {
        repository.accountCancel(object : HttpGroup.OnCommonListener {
            override fun onEnd(httpResponse: HttpResponse) {
                val json = httpResponse.fastJsonObject
                // Success means the response's resultCode equals the string "0". This flag is
                // posted before the result data.
                statusLiveData.postValue("0" == json.optString("resultCode"))
                val gson = Gson()
                val data =
                    gson.fromJson(json.optString("data"), DeleteAccountResult::class.java)
                resultLiveData.postValue(data)
            }

            override fun onError(error: HttpError) {
                // A network error posts only a false status, and resultLiveData keeps whatever
                // value it had before.
                statusLiveData.postValue(false)
            }

            override fun onReady(httpSettingParams: HttpGroup.HttpSettingParams) {

            }

        })
    }

    fun getResultLiveData(): LiveData<DeleteAccountResult> {
        return resultLiveData
    }

    fun getStatusLiveData(): MutableLiveData<Boolean> {
        return statusLiveData
    }
}
