/*
 * Navigator for the personal page; it adds nothing to BaseNavigator.
 */
package com.weltetia.global.bundles.personal.nav;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

public class PersonalNavigator extends BaseNavigator {
}
