/*
 * Builds JSON request bodies for the two favorite-sku calls and hands them to the inherited
 * sendHttpRequest, with the caller's type string naming the request. On a JSONException, an error
 * event from createErrorEvent is posted with the same position value the request uses.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import com.weltetia.common.frame.IMyActivity
import com.weltetia.global.bundles.personal.favorite.common.FavoriteRequestInteractor
import com.weltetia.global.bundles.personal.favorite.common.entity.SimpleResponse
import com.weltetia.global.bundles.personal.favorite.sku.entity.UserFavoriteSkuList
import org.json.JSONException
import org.json.JSONObject

/**
 * 这是一个单例类
 * unsetUserFavoriteSku 取消收藏的商品sku
 * requestUserFavoriteSkuList 请求用户收藏的商品sku列表
 */
object FavoriteSkuInteractor : FavoriteRequestInteractor() {

    fun unsetUserFavoriteSku(activity: IMyActivity?, type: String?, skuId: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("skuId", skuId)
        } catch (e: JSONException) {
            e.printStackTrace()
            postEvent(createErrorEvent(type, -1, skuId))
        }
        // The unset call uses -1 as its position and true for the cache flag, and passes the skuId
        // on as the final argument.
        sendHttpRequest(activity, SimpleResponse::class.java, type, jsonObject, -1, true, skuId)
    }

    fun requestUserFavoriteSkuList(activity: IMyActivity?, type: String?, limit: Int, pageIndex: Int) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("limit", limit.toString())
            jsonObject.put("pageIndex", pageIndex.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
            postEvent(createErrorEvent(type, pageIndex, null))
        }
        // Only a first-page request (pageIndex 1) asks for the cache to be cleared; page 3, for
        // example, passes false.
        val needClearCache = pageIndex == 1
        sendHttpRequest(activity, UserFavoriteSkuList::class.java, type, jsonObject, pageIndex, needClearCache, null)
    }
}
