// Stand-in for the app's Fresco helper: the image disk cache directory and clearing it through Fresco.
package com.weltetia.jdsdk.image;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.weltetia.jdsdk.JdSdk;

import java.io.File;

public class JDFrescoUtils {

    /** Fresco's default main disk cache directory. */
    public static File getDiskCacheDir() {
        return new File(JdSdk.getInstance().getApplication().getCacheDir(), "image_cache");
    }

    public static void clearDiskCache() {
        Fresco.getImagePipeline().clearDiskCaches();
    }
}
