// Stand-in for the app's Dolphin plug-in check: that plug-in is not part of this build, so it is never installed.
package com.weltetia.common.utils;

public class DolphinUtils {
    public static boolean isDolphinInstalled() {
        return false;
    }
}
