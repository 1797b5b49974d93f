/*
 * Keeps the paged list of favorite skus for the screen and turns favorite events into view calls.
 * loadFirstPage and loadNextPage ask FavoriteSkuInteractor for 20 items per page under the type
 * "userFavoriteSkuList". Results arrive in onEventMainThread, which merges them into skuList,
 * updates pageIndex and hasMore, and tells the view what to show. A successful
 * "unSetUserFavoriteSku" event drops the matching sku from the same list. UI calls go through
 * getUI()!!, and createNullObject supplies a do-nothing view.
 */
package com.weltetia.global.bundles.personal.favorite.sku

import com.weltetia.cleanmvp.common.BaseEvent
import com.weltetia.common.frame.IMyActivity
import com.weltetia.global.bundles.personal.favorite.common.FavoriteEvent
import com.weltetia.global.bundles.personal.favorite.common.FavoritePresenter
import com.weltetia.global.bundles.personal.favorite.common.entity.SimpleResponse
import com.weltetia.global.bundles.personal.favorite.sku.entity.ProductInfo
import com.weltetia.global.bundles.personal.favorite.sku.entity.UserFavoriteSkuList

class FavoriteSkuPresenter : FavoritePresenter<FavoriteSkuView>() {
    // pageIndex of current page
    private var pageIndex = 0
    // flag to check if there is more data
    private var hasMore = true
    // list of all sku data
    private val skuList = ArrayList<ProductInfo>()
    override fun hasMore(): Boolean {
        return hasMore
    }

    /**
     * Sets pageIndex to 1 before the reply arrives; a successful reply sets it again from the
     * event position.
     */
    fun loadFirstPage(activity: IMyActivity?) {
        pageIndex = 1
        FavoriteSkuInteractor.requestUserFavoriteSkuList(activity, "userFavoriteSkuList", 20, 1)
    }

    fun loadNextPage(activity: IMyActivity?) {
        // Asks for the page after the last one that left a non-empty list. pageIndex only moves
        // forward in onEventMainThread, so a failed page is requested again with the same number.
        FavoriteSkuInteractor.requestUserFavoriteSkuList(activity, "userFavoriteSkuList", 20, pageIndex + 1)
    }

    override fun createNullObject(): FavoriteSkuView {
        return EmptyFavoriteSkuView()
    }

    override fun onAttach(ui: FavoriteSkuView?) {
    }

    override fun onDetach(ui: FavoriteSkuView?) {
    }

    override fun onSuspend() {
    }

    override fun onEvent(baseEvent: BaseEvent) {
    }

    override fun onEventMainThread(baseEvent: BaseEvent) {
        if (baseEvent is FavoriteEvent) {
            when (baseEvent.type) {
                "userFavoriteSkuList" -> if ("type_success" == baseEvent.message) {
                    try {
                        val response = baseEvent.bundle
                                .getParcelable<UserFavoriteSkuList>("userFavoriteSkuList")
                        if (response != null && "0" == response.code) {
                            val list = response.productList
                            // A full page means more may follow: 20 items gives hasMore true,
                            // while 7 items or a null list gives false, and the footer then shows
                            // "footer_reach_end".
                            hasMore = list != null && list.size >= 20
                            // A first page starts the list again, so rows removed elsewhere go.
                            if (baseEvent.position == 1) skuList.clear()
                            if (list != null && list.size != 0) {
                                // add more data to skuList
                                for (favoriteSkuData in list) {
                                    // Items already held (compared with equals) are skipped, so a
                                    // page that repeats earlier items adds only the new ones.
                                    if (!skuList.contains(favoriteSkuData)) {
                                        skuList.add(favoriteSkuData)
                                    }
                                }
                            }
                            // An empty merged list shows the loading state and leaves pageIndex
                            // unchanged.
                            if (skuList.size == 0) {
                                getUI()!!.showLoadingState()
                            } else {
                                pageIndex = baseEvent.position
                                getUI()!!.showProductList(skuList)
                                if (hasMore) {
                                    getUI()!!.showFooterState("footer_loading_success")
                                } else {
                                    getUI()!!.showFooterState("footer_reach_end")
                                }
                            }
                        } else {
                            // A missing response or a code other than "0" is sent to the catch
                            // below, which handles it like a failed request.
                            throw Exception("response code is not 0 !")
                        }
                    } catch (e: Exception) {
                        // A failure on the first page replaces the screen with the empty state; on
                        // later pages only the footer changes, so rows already shown stay.
                        if (baseEvent.position == 1) {
                            getUI()!!.showEmptyState()
                        } else {
                            getUI()!!.showFooterState("footer_loading_failed")
                        }
                    }
                } else {
                    if (baseEvent.position == 1) {
                        getUI()!!.showEmptyState()
                    } else {
                        getUI()!!.showFooterState("footer_loading_failed")
                    }
                }
                "unSetUserFavoriteSku" -> if ("type_success" == baseEvent.message) {
                    try {
                        val favoriteResponse = baseEvent.bundle
                                .getParcelable<SimpleResponse>("unSetUserFavoriteSku")
                        if (favoriteResponse != null && "0" == favoriteResponse.code) {
                            // Only bussCode "200" or "201" removes the item; any other code, or
                            // any exception below, leaves the list and the view unchanged.
                            if ("200" == favoriteResponse.bussCode ||
                                    "201" == favoriteResponse.bussCode
                            ) {
                                // 取消关注成功
                                val skuId = (baseEvent.payload as String).toLong()
                                // The event payload is parsed as the sku id. The iterator's remove
                                // drops every row whose sku matches without a
                                // ConcurrentModificationException.
                                val favoriteSkuDataIterator = skuList.iterator()
                                while (favoriteSkuDataIterator.hasNext()) {
                                    val element = favoriteSkuDataIterator.next()
                                    if (element.sku == skuId) {
                                        favoriteSkuDataIterator.remove()
                                    }
                                }
                                // The whole list is pushed again, and a list left empty switches
                                // the view to the loading state.
                                getUI()!!.showProductList(skuList)
                                if (skuList.size == 0) {
                                    getUI()!!.showLoadingState()
                                }
                            }
                        }
                    }
                    catch (e: Exception){}
                }
            }
        }
    }
}
