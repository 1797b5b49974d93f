// Stand-in for the host app's plug-in bundle table: the bundle name for a bundle id.
package com.weltetia.jdsdk.auraSetting;

public class AuraBundleInfos {

    public static String getBundleNameFromBundleId(int bundleId) {
        return "bundle_" + bundleId;
    }
}
