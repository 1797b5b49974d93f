/*
 * Builds the JSON bodies for the two shop-favorite requests and hands them to sendHttpRequest from
 * FavoriteRequestInteractor. Each request carries the caller's tag, and callers pass the tags that
 * the presenter's event branches match on.
 */
package com.weltetia.global.bundles.personal.favorite.shop

import com.weltetia.common.frame.IMyActivity
import com.weltetia.global.bundles.personal.favorite.common.FavoriteRequestInteractor
import com.weltetia.global.bundles.personal.favorite.common.entity.SimpleResponse
import com.weltetia.global.bundles.personal.favorite.shop.entity.UserFavoriteShopList
import org.json.JSONException
import org.json.JSONObject

object FavoriteShopInteractor : FavoriteRequestInteractor() {
    /**
     * limit and pageIndex are sent as strings; pageIndex is also passed as the position, and
     * pageIndex == 1 marks the first page.
     */
    fun requestShopList(activity: IMyActivity?, tag: String?, pageSize: Int, pageIndex: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("limit", pageSize.toString())
            jsonObject.put("pageIndex", pageIndex.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            postEvent(createErrorEvent(tag, pageIndex, null))
        }
        sendHttpRequest(activity, UserFavoriteShopList::class.java, tag, jsonObject, pageIndex, pageIndex == 1, null)
    }

    fun requestUnfavorite(activity: IMyActivity?, tag: String?, shopId: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("shopId", shopId)
        } catch (e: JSONException) {
            e.printStackTrace()
            postEvent(createErrorEvent(tag, -1, null))
        }
        // Uses -1 because this request has no page, and passes shopId along as the last argument.
        sendHttpRequest(activity, SimpleResponse::class.java, tag, jsonObject, -1, true, shopId)

    }

}
