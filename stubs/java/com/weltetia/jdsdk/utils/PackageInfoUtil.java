// Stand-in for the app's package-info helper: the app's version name and code from the PackageManager.
package com.weltetia.jdsdk.utils;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.weltetia.jdsdk.JdSdk;

public class PackageInfoUtil {

    private static PackageInfo info() {
        Application app = JdSdk.getInstance().getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = info();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = info();
        return info == null ? 0 : info.versionCode;
    }
}
