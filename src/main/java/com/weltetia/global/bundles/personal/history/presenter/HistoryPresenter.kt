/*
 * Drives a paged browsing-history screen: requests go to a HistoryInteractor, and the
 * NavigationEvents handled on the main thread become calls on the HistoryView. refresh resets to
 * page 0 and, until the history config has arrived, loads the switch config first; loadPage asks
 * for later pages only while hasMore is true. The pageIndex set by refresh and loadPage decides
 * whether a list or error result replaces the whole screen or only appends rows and updates the
 * footer.
 */
package com.weltetia.global.bundles.personal.history.presenter

import com.weltetia.cleanmvp.common.BaseEvent
import com.weltetia.cleanmvp.presenter.BasePresenter
import com.weltetia.cleanmvp.presenter.IBaseUI
import com.weltetia.common.frame.IMyActivity
import com.weltetia.global.bundles.personal.history.event.NavigationEvent
import com.weltetia.global.bundles.personal.history.event.SwitchConfig
import com.weltetia.global.bundles.personal.history.interactor.HistoryInteractor
import com.weltetia.global.bundles.personal.history.view.EmptyHistoryView
import com.weltetia.global.bundles.personal.history.view.HistoryView

class HistoryPresenter(context: IMyActivity?) : BasePresenter<HistoryView>() {

    /**
     * Page last requested; 0 makes the next list or error result count as a first load that
     * replaces the screen.
     */
    private var pageIndex: Int = 0
    /**
     * Starts false, so loadPage only reports the end until a "Show_History_List" event copies
     * hasNext from the repository state.
     */
    private var hasMore: Boolean = false
    private var showSimilarProductIcon: Boolean = false
    /**
     * Sent with every list and switch-config request.
     */
    private val pageSize: Int = 20
    // -1 until the history config has been received
    private var browseHistorySource: Int = -1

    private val repository = HistoryInteractor(context)


    init {
        unregisterEventBusInStop(true)
    }

    override fun onAttach(ui: HistoryView) {

    }

    override fun onDetach(ui: HistoryView) {

    }

    override fun onSuspend() {
    }

    /**
     * Supplies an EmptyHistoryView as this presenter's null object.
     */
    override fun createNullObject(): IBaseUI {
        return EmptyHistoryView()
    }

    fun deleteByKeyword(keyword: String?){
        repository.clearHistory(keyword)
    }

    /**
     * Several SKUs are tagged "delete_more", while deleteSku wraps one SKU in a list and tags it
     * "delete_one".
     */
    fun deleteSkus(skus: List<Long>){
        repository.deleteHistory(skus,"delete_more")
    }

    fun deleteSku(sku: Long){
        val skus = ArrayList<Long>()
        skus.add(sku)
        repository.deleteHistory(skus, "delete_one")
    }

    fun getBrowseHistorySource(): Int {
        return browseHistorySource
    }

    /**
     * Requests only the history count; the list itself is not reloaded.
     */
    fun reload() {
        repository.fetchHistoryCount()
    }

    /**
     * pageIndex is stored even when no request is sent, so later events are judged against this
     * page.
     */
    fun loadPage(page: Int) {
        pageIndex = page
        if (hasMore) {
            repository.loadHistoryList(page, pageSize)
        } else {
            ui.setFooterState("reach_end_invisible")
        }
    }

    fun isHasMore(): Boolean {
        return hasMore
    }

    fun isShowSimilarProductIcon(): Boolean {
        return showSimilarProductIcon
    }

    /**
     * Example: on the first call browseHistorySource is still -1, so the switch config is loaded;
     * once a config event sets the source, later calls load page 0 directly.
     */
    fun refresh() {
        pageIndex = 0
        if (browseHistorySource == -1) {
            repository.loadSwitchConfig(pageSize)
        } else {
            repository.loadHistoryList(0, pageSize)
        }
    }

    fun setBrowseHistorySource(browseHistorySource: Int) {
        this.browseHistorySource = browseHistorySource
    }

    fun setShowSimilarProductIcon(showSimilarProductIcon: Boolean) {
        this.showSimilarProductIcon = showSimilarProductIcon
    }


    override fun onEvent(event: BaseEvent){

    }

    override fun onEventMainThread(event: BaseEvent){

    }

    /**
     * Event types not listed here are ignored.
     */
    fun onEventMainThread(event: NavigationEvent) {
        when (event.type) {
            "Show_History_Empty" -> {
                ui.showEmpty()
            }
            "Delete_History_Success" -> {
                ui.onDeleteSuccess(event.message)
            }
            "Delete_History_Failed" -> {
                ui.onDeleteFailed()
            }
            "Show_History_List" -> {
                val productList = repository.state.products
                hasMore = repository.state.hasNext
                // Example: pageIndex 2 with 5 products and hasNext false appends 5 rows and sets
                // "reach_end_invisible"; an empty later page only closes the footer instead of
                // showing the empty state.
                if (pageIndex == 0) {
                    if (productList == null || productList.size == 0) {
                        ui.showEmpty()
                        ui.setFooterState("reach_end_invisible")
                    } else {
                        ui.showProducts(productList)
                        if (hasMore) {
                            ui.setFooterState("loading_success")
                        } else {
                            ui.setFooterState("reach_end_invisible")
                        }
                    }
                } else {
                    if (productList == null || productList.size == 0) {
                        ui.setFooterState("reach_end_invisible")
                    } else {
                        ui.appendProducts(productList)
                        if (hasMore) {
                            ui.setFooterState("loading_success")
                        } else {
                            ui.setFooterState("reach_end_invisible")
                        }
                    }
                }
            }
            "Show_History_Error" -> {
                // Only a failed first page shows the full error; a failed later page keeps the
                // loaded rows and marks the footer as failed.
                if (pageIndex == 0) {
                    ui.showError()
                } else {
                    ui.setFooterState("loading_failed")
                }
            }
            "Get_History_Config_Success" -> {
                val navigator = event.navigator as SwitchConfig?
                // A null navigator leaves select-all and cart icon state, browseHistorySource and
                // showSimilarProductIcon unchanged.
                if (navigator != null) {
                    ui.setSelectAllVisible(navigator.showSelectAllButton)
                    ui.setCartFloatIconEnabled(navigator.showCartFloatIcon)
                    browseHistorySource = navigator.browseHistorySource
                    showSimilarProductIcon = navigator.showSimilarProductIcon
                }
            }
            "mta_count_success" -> {
                // Both count results pass false, with event.position on success and -1 on error.
                ui.onPageLoaded(false, event.position)
            }
            "mta_count_error" -> {
                ui.onPageLoaded(false, -1)
            }
        }
    }

}
