/*
 * Measures how much disk the image caches use and publishes the result to the settings screen. It
 * runs as a Runnable, stores the text in activity.cacheSize and then passes it to
 * MoreSettingActivity.postAction.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import com.weltetia.common.utils.FileUtils;
import com.weltetia.jdsdk.image.JDFrescoUtils;
import com.weltetia.jdsdk.network.toolbox.FileService;

import java.text.DecimalFormat;

/** 计算缓存大小 */
class CacheSizeCalculator implements Runnable {

    final MoreSettingActivity activity;

    CacheSizeCalculator(MoreSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        double size = 0;
        // External images count only when external memory is available, while the internal image
        // folder and the Fresco disk cache always count.
        if (FileService.externalMemoryAvailable()) {
            size = size + FileUtils.getDirSize(new FileService.Directory(FileService.getExternalDirectory("/image"), 2).getDir());
        }
        size = size + FileUtils.getDirSize(new FileService.Directory(FileService.getInternalDirectory("/image", false), 1).getDir()) +
                FileUtils.getDirSize(JDFrescoUtils.getDiskCacheDir());

        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        // A total that formats as "0.00" is shown as "0M"; otherwise two decimals stay, so 3.456
        // gives "3.46M".
        activity.cacheSize = ("0.00".equals(decimalFormat.format(size)) ? 0 : decimalFormat.format(size)) + "M";
        MoreSettingActivity.postAction(activity, activity.cacheSize, "qingchubendihuancun");
    }
}
