/*
 * Adds nothing to ActionNavigator; handleClick routing is inherited as is.
 */
package com.weltetia.global.bundles.personal.home.action;

public class AboutNavigator extends ActionNavigator {

   
}
