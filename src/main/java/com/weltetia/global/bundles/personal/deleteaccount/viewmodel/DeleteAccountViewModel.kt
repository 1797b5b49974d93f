/*
 * Loads the content of the account-deletion page and gives it to the UI as LiveData. The content
 * is a title, tips, a check list, confirm info and an agreement. fetchAccountCancelPageInfo either
 * posts the parsed DeleteAccount or sets the empty-status flag, and the screen shows its empty
 * state while that flag is true. loadingLiveData starts as false and is not updated by this class.
 */
package com.weltetia.global.bundles.personal.deleteaccount.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.weltetia.global.bundles.personal.usermanager.data.DeleteAccount
import com.weltetia.global.bundles.personal.usermanager.data.DeleteAccountRepository
import com.weltetia.jdsdk.network.toolbox.HttpError
import com.weltetia.jdsdk.network.toolbox.HttpGroup
import com.weltetia.jdsdk.network.toolbox.HttpResponse
import com.weltetia.sdk.log.Log

class DeleteAccountViewModel : ViewModel() {

    private val tag = "DeleteAccountViewModel"

    private val accountInfoLiveData by lazy { MutableLiveData<DeleteAccount>() }

    private val loadingLiveData = MutableLiveData(false)

    private val emptyStatusLiveData = MutableLiveData(false)

    private val accountRepository by lazy { DeleteAccountRepository() }

    fun getAccountInfoLiveData(): LiveData<DeleteAccount> {
        return accountInfoLiveData
    }

    fun getLoadingLiveData(): MutableLiveData<Boolean> {
        return loadingLiveData
    }

    fun getEmptyStatusLiveData(): MutableLiveData<Boolean> {
        return emptyStatusLiveData
    }

    fun fetchAccountCancelPageInfo() {
        accountRepository.getAccountCancelPageInfo(object : HttpGroup.OnCommonListener {
            override fun onEnd(httpResponse: HttpResponse) {
                val json = httpResponse.fastJsonObject
                //data为空
                if (TextUtils.isEmpty(json.optString("data"))) {
                    // An empty or missing data field switches the screen to the empty state, and
                    // accountInfoLiveData is left unchanged.
                    emptyStatusLiveData.postValue(true)
                } else {
                    val gson = Gson()
                    val data = gson.fromJson(json.optString("data"), DeleteAccount::class.java)
                    Log.d(tag, "onEnd, data:${data}")
                    // Clearing the flag before posting the data lets a screen that showed the
                    // empty state after an earlier failure switch back to the content.
                    emptyStatusLiveData.postValue(false)
                    accountInfoLiveData.postValue(data)
                }
            }

            override fun onError(error: HttpError) {
                // A network error is handled the same way as empty data.
                emptyStatusLiveData.postValue(true)
            }

            override fun onReady(httpSettingParams: HttpGroup.HttpSettingParams) {

            }

        })
    }
}
