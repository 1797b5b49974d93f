/*
 * Inherits ActionNavigator's handleClick routing unchanged, adding no members of its own.
 */
package com.weltetia.global.bundles.personal.home.action;

public class SettingNavigator extends ActionNavigator {


}
