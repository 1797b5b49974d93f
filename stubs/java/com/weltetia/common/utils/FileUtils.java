// Stand-in for the app's file helper: the size of a folder tree in megabytes.
package com.weltetia.common.utils;

import java.io.File;

public class FileUtils {
    /** Total size of the files under dir, in MB (0 for a missing folder). */
    public static double getDirSize(File dir) {
        return bytes(dir) / (1024.0 * 1024.0);
    }

    private static long bytes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += bytes(child);
            }
        }
        return total;
    }
}
