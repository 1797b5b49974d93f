// Stand-in for the app's i18n build helper: tells whether this build is the main app (it is; the lighter builds are not part of this project).
package com.weltetia.common.unification.i18n;

public class UnI18NUtils {
    public static boolean isMainApp() {
        return true;
    }
}
