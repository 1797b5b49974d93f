// Stand-in for the app's file service: the app's image cache directories (internal and external) and clearing them.
package com.weltetia.jdsdk.network.toolbox;

import android.os.Environment;

import com.weltetia.jdsdk.JdSdk;

import java.io.File;

public class FileService {

    public static boolean externalMemoryAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && JdSdk.getInstance().getApplication().getExternalCacheDir() != null;
    }

    public static File getExternalDirectory(String name) {
        return new File(JdSdk.getInstance().getApplication().getExternalCacheDir(), name);
    }

    public static File getInternalDirectory(String name, boolean inFiles) {
        File base = inFiles ? JdSdk.getInstance().getApplication().getFilesDir()
                : JdSdk.getInstance().getApplication().getCacheDir();
        return new File(base, name);
    }

    /** Deletes the cached images in both image directories. */
    public static void clearAllCacheImages() {
        if (externalMemoryAvailable()) {
            deleteContents(getExternalDirectory("/image"));
        }
        deleteContents(getInternalDirectory("/image", false));
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }

    /** A storage directory of a given kind (1 internal, 2 external); created on first use. */
    public static class Directory {

        private final File dir;
        private final int type;

        public Directory(File dir, int type) {
            this.dir = dir;
            this.type = type;
        }

        public File getDir() {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
    }
}
