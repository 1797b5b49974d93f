/*
 * Navigator type for favorite screens; it adds nothing to BaseNavigator.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

public class FavoriteNavigator extends BaseNavigator {
}
