/*
 * A Runnable that clears every cached image through FileService.clearAllCacheImages when it runs.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import com.weltetia.jdsdk.network.toolbox.FileService;

class ClearCacheTask implements Runnable {
    ClearCacheTask(MoreSettingActivity activity) {
    }

    @Override
    public void run() {
        FileService.clearAllCacheImages();
    }
}
