// Stand-in for the platform's floor navigator base (floors here create none).
package com.weltetia.sdk.aac.navigator;

public class BaseNavigator {
}
