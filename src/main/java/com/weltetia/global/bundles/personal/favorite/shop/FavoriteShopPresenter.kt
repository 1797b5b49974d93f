/*
 * Holds the favorite shops gathered so far and the paging state, and turns FavoriteEvent results
 * into view calls. loadFirstPage and loadNextPage request 20 shops per page under the tag
 * userFavoriteShopList. onEventMainThread merges each returned page into shops, moves page forward
 * and picks the footer state. The unSetUserFavoriteShop branch removes a shop from the same list
 * after a confirmed success, and otherwise shows an error toast. A failure on page 1 shows the
 * empty state, while a failure on a later page only shows a failed footer.
 */
package com.weltetia.global.bundles.personal.favorite.shop

import com.weltetia.cleanmvp.common.BaseEvent
import com.weltetia.common.frame.IMyActivity
import com.weltetia.global.bundles.personal.favorite.common.FavoriteEvent
import com.weltetia.global.bundles.personal.favorite.common.FavoritePresenter
import com.weltetia.global.bundles.personal.favorite.common.entity.SimpleResponse
import com.weltetia.global.bundles.personal.favorite.shop.entity.ShopInfo
import com.weltetia.global.bundles.personal.favorite.shop.entity.UserFavoriteShopList

class FavoriteShopPresenter : FavoritePresenter<FavoriteShopView>() {

    /**
     * Kept across pages and handed to the view as it is, so every showShops call sees the merged
     * list.
     */
    private val shops: MutableList<ShopInfo> = mutableListOf()
    /**
     * The last page that came back with shops. It moves only on such a success, so after a failed
     * next page the same index is requested again.
     */
    private var page = 1

    override fun hasMore(): Boolean {
        return hasMore
    }

    override fun createNullObject(): FavoriteShopView {
        return NullFavoriteShopView()
    }

    override fun onAttach(ui: FavoriteShopView?) {
    }

    override fun onDetach(ui: FavoriteShopView?) {
    }

    /**
     * Cleared when a page returns fewer than 20 shops, and set back to true by loadFirstPage.
     */
    private var hasMore = true

    override fun onEvent(event: BaseEvent) {}

    override fun onEventMainThread(event: BaseEvent) {
        if (event !is FavoriteEvent) return
        when (event.type) {
            "userFavoriteShopList" -> {
                if ("type_success" == event.message) {
                    try {
                        val response = event.bundle.getParcelable<UserFavoriteShopList>("userFavoriteShopList")
                        if (response == null || "0" != response.code) {
                            throw Exception("respinse code is not 0 !")
                        }
                        val list = response.shopList
                        // The size checked here must stay equal to the 20 used in the requests: a
                        // page of 20 keeps hasMore, while 13 shops or a null list marks the end.
                        if (list == null || list.size < 20) {
                            hasMore = false
                        }
                        if (list != null && list.size != 0) {
                            // contains skips shops already held, so a page that overlaps an
                            // earlier one adds no duplicates.
                            list.forEach { if (!shops.contains(it)) shops.add(it) }
                        }
                        if (shops.size == 0) {
                            ui.showLoadingState()
                        } else {
                            // Example: with page 1 loaded, a reply to the request for page + 1 = 2
                            // sets page to 2, so the next loadNextPage asks for 3.
                            page = event.position
                            ui.showShops(shops)
                            if (hasMore) {
                                ui.showFooterState("footer_loading_success")
                            } else {
                                ui.showFooterState("footer_reach_end")
                            }
                        }

                    } catch (e: Exception) {
                        // A null response or a code other than "0" lands here and is handled the
                        // same way as a failed request.
                        if (event.position == 1) {
                            ui.showEmptyState()
                        } else {
                            ui.showFooterState("footer_loading_failed")
                        }
                    }
                    // success end

                } else {
                    if (event.position == 1) {
                        ui.showEmptyState()
                    } else {
                        ui.showFooterState("footer_loading_failed")
                    }
                }
            }

            "unSetUserFavoriteShop" -> {
                if ("type_success" == event.message) {
                    try {
                        val response = event.bundle.getParcelable<SimpleResponse>("unSetUserFavoriteShop")
                        // Success needs code "0" and a bussCode of "200" or "201"; any other
                        // result only shows the error toast.
                        if (response == null || "0" != response.code
                                || "200" != response.bussCode && "201" != response.bussCode) {
                            handleUnfavoriteFailure()
                            return
                        }
                        // A payload that is not a String throws, and the catch below treats it as
                        // a failure.
                        val shopId = event.payload as String
                        // Every entry with this shopId is removed, not only the first one.
                        var iterator = shops.iterator()
                        while (iterator.hasNext()) {
                            if (shopId == iterator.next().shopId) {
                                iterator.remove()
                            }
                        }

                        ui.showShops(shops)
                        if (shops.size == 0) {
                            ui.showLoadingState()
                        }
                    } catch (e: Exception) {
                        handleUnfavoriteFailure()
                    }
                } else {
                    handleUnfavoriteFailure()
                }
            }
        }
    }

    private fun handleUnfavoriteFailure() {
        ui.showErrorToast()

    }

    fun loadFirstPage(activity: IMyActivity?) {
        // The page, hasMore and the shops held are reset, so a retry starts from a clean state.
        page = 1
        hasMore = true
        shops.clear()
        FavoriteShopInteractor.requestShopList(activity, "userFavoriteShopList", 20, 1)
    }

    fun loadNextPage(activity: IMyActivity?) {
        // Asks for the page after the last successful one, using the same tag and page size as
        // loadFirstPage.
        FavoriteShopInteractor.requestShopList(activity, "userFavoriteShopList", 20, page + 1)
    }

    override fun onSuspend() {}


}
