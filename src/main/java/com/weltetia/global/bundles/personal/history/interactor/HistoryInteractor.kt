/*
 * Drives the browse-history screen over the network. Each public method builds an HttpSetting for
 * the personal host, queues it on the asynchronous pool tied to the activity, and reports the
 * outcome by posting a NavigationEvent on the default EventBus instead of returning a value.
 * loadSwitchConfig is the usual entry point: after a good reply it stores and posts the switches,
 * then starts loadHistoryList from offset 0 and fetchHistoryCount. Loaded pages are written to the
 * shared state object before the show event is posted, so subscribers read results from state.
 */
package com.weltetia.global.bundles.personal.history.interactor

import android.text.TextUtils

import com.jd.framework.json.JDJSONArray
import com.jd.framework.json.JDJSONObject
import com.weltetia.cleanmvp.engine.HttpGroupUtil
import com.weltetia.cleanmvp.presenter.BaseInteractor
import com.weltetia.common.database.table.HistoryTable
import com.weltetia.common.entity.DesCommonUtils
import com.weltetia.common.entity.Product
import com.weltetia.common.entity.personal.BrowseHistorySwitches
import com.weltetia.common.frame.IMyActivity
import com.weltetia.corelib.utils.Log
import com.weltetia.global.bundles.personal.history.event.HistoryState
import com.weltetia.global.bundles.personal.history.event.NavigationEvent
import com.weltetia.global.bundles.personal.history.event.SwitchConfig
import com.weltetia.global.bundles.personal.model.DataManager
import com.weltetia.jdsdk.config.Configuration
import com.weltetia.jdsdk.config.HostConfig
import com.weltetia.jdsdk.network.toolbox.HttpError
import com.weltetia.jdsdk.network.toolbox.HttpGroup
import com.weltetia.jdsdk.network.toolbox.HttpResponse
import com.weltetia.jdsdk.network.toolbox.HttpSetting

import de.greenrobot.event.EventBus

import org.json.JSONArray

class HistoryInteractor(private val activity: IMyActivity?) : BaseInteractor() {
    override fun cancleIO() {
    }

    override fun clearState(level: Int) {
    }

    /**
     * Written by the network callback in loadHistoryList and read by whoever handles
     * Show_History_List; hasNext and products are set together there.
     */
    val state = HistoryState()

    /**
     * Requests one page of history with operation 3, starting at offset from and asking for count
     * items. The first page (from 0) is sent with effect 1 and later pages with effect 0. On
     * success state.products is replaced by this page instead of being appended to, so building up
     * pages across calls is left to the caller. Any exception while reading the reply ends in
     * Show_History_Error.
     */
    fun loadHistoryList(from: Int, count: Int) {
        val httpSetting = HttpSetting()
        httpSetting.setUseFastJsonParser(true)
        httpSetting.setFunctionId("browseHistory")
        httpSetting.putJsonParam("operation", 3)
        httpSetting.putJsonParam("from",from)
        httpSetting.putJsonParam("count",count)
        httpSetting.setNotifyUser(false)
        httpSetting.setHost(Configuration.getPersonalHost())
        if(from == 0) {
            httpSetting.setEffect(1)
        } else {
            httpSetting.setEffect(0)
        }
        httpSetting.setListener(object :HttpGroup.OnAllListener{
            override fun onEnd(httpResponse: HttpResponse) {
                val responseJSONObject = httpResponse.fastJsonObject

                try {
                    val hasNext = responseJSONObject.optBoolean("hasNext")

                    // parseProducts turns a null array into an empty list, so an empty page still
                    // leads to Show_History_List.
                    val netlist: ArrayList<Product> = parseProducts(this@HistoryInteractor,responseJSONObject.getJSONArray("historyList"))

                    if (Log.D) {
                        Log.d("HistoryInteractor", "hasNext:$hasNext")
                        Log.d("HistoryInteractor", "net List.size:" + netlist.size)
                    }

                    // State must be filled before the event is posted, because the event carries
                    // no data and listeners read the page from state.
                    state.hasNext = hasNext
                    state.products = netlist

                    EventBus.getDefault().post(NavigationEvent("Show_History_List"))

                } catch (e: Exception) {
                    if (Log.E)
                        e.printStackTrace()
                    EventBus.getDefault().post(NavigationEvent("Show_History_Error"))
                }
            }

            override fun onError(httpError: HttpError) {
                EventBus.getDefault().post(NavigationEvent("Show_History_Error"))

            }
            override fun onProgress(current: Int, total: Int) {}
            override fun onStart() {}
        })

        HttpGroupUtil().getHttpGroupaAsynPool(activity, null).add(httpSetting)
    }


    /**
     * Fetches the display switches first and only then loads data; count is used only as the page
     * size of the first loadHistoryList call. If the reply has no switches object, neither the
     * list nor the count is requested and only Show_History_Error is posted.
     */
    fun loadSwitchConfig(count: Int) {
        val httpSetting = HttpSetting()
        httpSetting.setUseFastJsonParser(true)
        httpSetting.setFunctionId("switchConfig")
        httpSetting.setNotifyUser(false)
        httpSetting.setHost(Configuration.getPersonalHost())
        httpSetting.setEffect(1)
        httpSetting.setListener(object : HttpGroup.OnAllListener {

            override fun onEnd(httpResponse: HttpResponse) {

                val responseJSONObject = httpResponse.fastJsonObject

                val switchesObj = responseJSONObject.optJSONObject("switches")
                if (switchesObj != null) {

                    val showSelectAllButton = switchesObj.optBoolean("showSelectAllButton")

                    val showCartFloatIcon = switchesObj.optBoolean("showCartFloatIcon")
                    val showSimilarProductIcon = switchesObj.optBoolean("showSimilarProductIcon")

                    // Kept for the classic personal page, which hands them to the next history screen.
                    DataManager.browseHistorySwitches = BrowseHistorySwitches().apply {
                        this.showSelectAllButton = showSelectAllButton
                        this.showCartFloatIcon = showCartFloatIcon
                        this.showSimilarProductIcon = showSimilarProductIcon
                        browseHistorySource = 1
                    }
                    // The config event is posted before either follow-up request is queued; its
                    // leading 1 matches browseHistorySource set just above.
                    EventBus.getDefault().post(NavigationEvent("Get_History_Config_Success",SwitchConfig(1,showSelectAllButton, showCartFloatIcon, showSimilarProductIcon)))

                    // The list request and the count request run independently, each posting its
                    // own success or error event.
                    loadHistoryList(0, count)

                    fetchHistoryCount()
                } else {
                    EventBus.getDefault().post(NavigationEvent("Show_History_Error"))
                }
            }

            override fun onError(httpError: HttpError) {

                EventBus.getDefault().post(NavigationEvent("Show_History_Error"))
            }
            override fun onProgress(current: Int, total: Int) {}
            override fun onStart() {}
        })
        HttpGroupUtil().getHttpGroupaAsynPool(activity, null).add(httpSetting)
    }

    /**
     * Deletes the given SKUs on the server with operation 2, sent as one comma-joined string. For
     * example [101, 202, 303] becomes "101,202,303", and a null or empty list sends an empty
     * string. On success HistoryTable.delAllHistory runs and browserTime is echoed in
     * Delete_History_Success; a false success flag, an exception or a network error each post
     * Delete_History_Failed.
     */
    fun deleteHistory(list: List<Long>?, browserTime: String?) {
        val httpSetting = HttpSetting()
        httpSetting.setUseFastJsonParser(true)
        httpSetting.setFunctionId("browseHistory")
        httpSetting.setNotifyUser(false)
        httpSetting.setHost(Configuration.getPersonalHost())
        httpSetting.putJsonParam("operation", 2)

        var sb: StringBuffer = StringBuffer()

        if (list != null && list.size > 0) {
            for (sku in list) {
                sb.append(sku).append(",")
            }
        }
        // Drops the trailing comma left by the loop; the length check keeps an empty buffer from
        // being indexed at -1.
        if (sb.length > 0)
            sb.deleteCharAt(sb.length - 1)

        httpSetting.putJsonParam("skus", sb.toString())
        httpSetting.setEffect(1)
        httpSetting.setListener(object : HttpGroup.OnAllListener {
            override fun onEnd(httpResponse: HttpResponse) {
                try {

                    val responseJSONObject = httpResponse.fastJsonObject
                    val success = responseJSONObject.optBoolean("success")
                    if (success) {
                        HistoryTable.delAllHistory()
                        EventBus.getDefault().post(NavigationEvent("Delete_History_Success", browserTime))
                    } else {
                        EventBus.getDefault().post(NavigationEvent("Delete_History_Failed"))
                    }
                } catch (e: Exception) {
                    if (Log.E)
                        e.printStackTrace()
                    EventBus.getDefault().post(NavigationEvent("Delete_History_Failed"))
                }
            }

            override fun onError(httpError: HttpError) {
                EventBus.getDefault().post(NavigationEvent("Delete_History_Failed"))
            }
            override fun onProgress(current: Int, total: Int) {}
            override fun onStart() {}
        })
        HttpGroupUtil().getHttpGroupaAsynPool(activity, null).add(httpSetting)
    }

    /**
     * Clears the server history with operation 1 and no SKU list. The reply handling matches
     * deleteHistory, with the same success and failure events, so one set of listeners serves both
     * calls.
     */
    fun clearHistory(browserTime: String?) {
        val httpSetting = HttpSetting()
        httpSetting.setUseFastJsonParser(true)
        httpSetting.setFunctionId("browseHistory")
        httpSetting.setNotifyUser(false)
        httpSetting.putJsonParam("operation", 1)
        httpSetting.setHost(Configuration.getPersonalHost())
        httpSetting.setEffect(1)
        httpSetting.setListener(object : HttpGroup.OnAllListener {

            override fun onEnd(httpResponse: HttpResponse) {
                try {
                    val responseJSONObject = httpResponse.fastJsonObject
                    val success = responseJSONObject.optBoolean("success")
                    if (success) {
                        HistoryTable.delAllHistory()
                        EventBus.getDefault().post(NavigationEvent("Delete_History_Success", browserTime))
                    } else {
                        EventBus.getDefault().post(NavigationEvent("Delete_History_Failed"))
                    }
                } catch (e: Exception) {
                    if (Log.E)
                        e.printStackTrace()
                    EventBus.getDefault().post(NavigationEvent("Delete_History_Failed"))
                }
            }

            override fun onProgress(current: Int, total: Int) {}
            override fun onError(httpError: HttpError) {
                EventBus.getDefault().post(NavigationEvent("Delete_History_Failed"))
            }
            override fun onStart() {}
        })
        HttpGroupUtil().getHttpGroupaAsynPool(activity, null).add(httpSetting)
    }

    /**
     * Asks the extUserInfo service for the single liulanjilu entry, taking the host from
     * HostConfig's personal_host entry rather than Configuration.getPersonalHost.
     * ExtUserInfoListener handles the reply and posts the count; nothing is written to state.
     */
    fun fetchHistoryCount() {
        val httpSetting = HttpSetting()
        httpSetting.setUseFastJsonParser(true)
        httpSetting.setHost(HostConfig.getInstance().getHost("personal_host"))
        httpSetting.functionId = "extUserInfo"

        val functionids = ArrayList<String>()
        functionids.add("liulanjilu")

        // functionIds is sent as a JSON array, here holding one element.
        httpSetting.putJsonParam("functionIds", JSONArray(functionids))
        httpSetting.putJsonParam("sourceLevel", 1)

        httpSetting.setEffect(0)
        httpSetting.setListener(ExtUserInfoListener())
        HttpGroupUtil().getHttpGroupaAsynPool(activity, null).add(httpSetting)
    }

    /**
     * Nested rather than inner, so it has no access to the interactor or its state and reports
     * only through EventBus.
     */
    class ExtUserInfoListener :  HttpGroup.OnAllListener{
        override fun onEnd(httpResponse: HttpResponse) {
            val json = httpResponse.fastJsonObject
            // With enc 1 the list comes as 3DES text, as ExtUserInfoManager reads it.
            var infoList = if (json.optInt("enc") == 1) JDJSONArray.parseArray(DesCommonUtils.decryptThreeDESECB(json.optString("extUserInfoList"), DesCommonUtils.key)) else json.optJSONArray("extUserInfoList")
            // With no list the method returns silently: neither a count nor an error event is
            // posted.
            infoList ?: return

            // For an empty list the range 0..-1 is empty, the loop does not run and nothing is
            // posted.
            for (i in 0..infoList.size - 1) {

                val info = infoList.optJSONObject(i)

                if (info != null && TextUtils.equals("liulanjilu",info.optString("functionId"))) {

                    // A missing value gives -1, which is still posted, so -1 reaches listeners as
                    // the position.
                    val count = info.optInt("value", -1)

                    val newCountEvent = NavigationEvent("mta_count_success")
                    newCountEvent.position = count
                    EventBus.getDefault().post(newCountEvent)

                    // Only the first matching entry is reported.
                    break
                }
            }
        }


        override fun onProgress(current: Int, size: Int) {}
        override fun onError(error: HttpError) {
            EventBus.getDefault().post(NavigationEvent("mta_count_error"))
        }
        override fun onStart() {}

    }
    companion object {


        /**
         * Maps each element of the history array to a new Product in the same order, copying
         * timestamp, SKU, name, price, image, click and impression links, and the availability,
         * shelf and cart-icon flags. A null array returns an empty list.
         */
        fun parseProducts(historyInteractor: HistoryInteractor, jsonArray: JDJSONArray?): ArrayList<Product> {

            var historyList: ArrayList<Product> = ArrayList()

            if (jsonArray != null) {

                val length = jsonArray.size

                var jsonObject: JDJSONObject?
                var historyProduct: Product?

                for (i in 0 until length) {
                    historyProduct = Product()
                    jsonObject = jsonArray.optJSONObject(i)

                    // ts is read here as a long, while HistoryRecord carries its browse time as a
                    // String; sku becomes the product id.
                    historyProduct.setBrowserTime(jsonObject.optLong("ts"))
                    historyProduct.setId(jsonObject.optLong("sku"))
                    historyProduct.setName(jsonObject.optString("name"))
                    historyProduct.setJdPrice(jsonObject.optString("jprice"))
                    historyProduct.setImage(jsonObject.optString("img"), null)
                    historyProduct.setTargetUrl(jsonObject.optString("clk"))
                    historyProduct.setImpr(jsonObject.optString("impr"))
                    historyProduct.setBn(jsonObject.optString("bn"))

                    historyProduct.setAvailable(jsonObject.optBoolean("available"))
                    historyProduct.setOnshelf(jsonObject.optBoolean("onshelf"))

                    historyProduct.setShowCartIcon(jsonObject.optBoolean("showCartIcon"))
                    historyProduct.priceLabel = jsonObject.optString("priceLabel")

                    historyList.add(historyProduct)

                }
            }

            return historyList
        }
    }

}
