/*
 * Runs once at process start: registers the Application with JdSdk, then starts Fresco so that
 * every SimpleDraweeView on the pages has an image pipeline ready before it loads.
 */
package com.weltetia.global.bundles.personal;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.weltetia.jdsdk.JdSdk;

/**
 * The app's start: hands the Application to the SDK and sets up the image pipeline that the pages display through.
 */
public class PersonalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        JdSdk.getInstance().setApplication(this);
        // Buffer memory chunks, the Java transcoder and the experiment switch keep decoding on
        // Java paths, and the false passed to initialize keeps Fresco from loading its native
        // libraries.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build();
        Fresco.initialize(this, config, null, false);
    }
}
