// Stand-in for the clean-MVP navigator base: screens subclass it to hold their navigation; it has no members of its own.
package com.weltetia.cleanmvp.presenter;

public class BaseNavigator {
}
