/*
 * Empty base for home navigators; all behaviour comes from BaseNavigator.
 */
package com.weltetia.global.bundles.personal.home.action;

import com.weltetia.cleanmvp.presenter.BaseNavigator;

public abstract class AbstractHomeNavigator extends BaseNavigator {

}
