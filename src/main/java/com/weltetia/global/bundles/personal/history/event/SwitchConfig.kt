package com.weltetia.global.bundles.personal.history.event

import com.weltetia.global.bundles.personal.history.navigation.HistoryNavigator

/**
 * The screen switches read from "switchConfig", carried as the navigator of the
 * "Get_History_Config_Success" event. HistoryPresenter hands showSelectAllButton to
 * setSelectAllVisible, showCartFloatIcon to setCartFloatIconEnabled, and keeps browseHistorySource
 * and showSimilarProductIcon (similar-product badge shown).
 */
class SwitchConfig(
    val browseHistorySource: Int,
    val showSelectAllButton: Boolean,
    val showCartFloatIcon: Boolean,
    val showSimilarProductIcon: Boolean
) : HistoryNavigator()
