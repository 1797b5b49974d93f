// Stand-in for the hot-fix framework's patch info: no patching happens here, so no patch is reported.
package com.weltetia.common.hotfix;

public class PatchInfo {
    /** A description of the applied patch; empty, as none is ever applied. */
    public static String getPatchInfo() {
        return "";
    }
}
