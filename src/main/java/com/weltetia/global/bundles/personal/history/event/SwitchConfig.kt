package com.weltetia.global.bundles.personal.history.event

import com.weltetia.global.bundles.personal.history.navigation.HistoryNavigator

/**
 * The screen switches read from "switchConfig", carried as the navigator of the
 * "Get_History_Config_Success" event. HistoryPresenter hands refreshing to setRefreshing (select-all
 * shown), loadingVisible to setLoadingVisible (cart float icon enabled), and keeps maxCount and
 * historyEnabled (similar-product badge shown).
 */
class SwitchConfig(
    val maxCount: Int,
    val refreshing: Boolean,
    val loadingVisible: Boolean,
    val historyEnabled: Boolean
) : HistoryNavigator()
