/*
 * Navigator type for the history screen; adds nothing to BaseNavigator.
 */
package com.weltetia.global.bundles.personal.history.navigation;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

public class HistoryNavigator extends BaseNavigator {
}
