package com.weltetia.global.bundles.personal.jump;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkBrowserHistoryHelper;
import com.weltetia.common.entity.personal.BrowseHistorySwitches;
import com.weltetia.global.bundles.personal.model.DataManager;

/**
 * Opens browsing history directly, handing it the switches as the Parcelable it reads.
 */
class BrowsingHistoryRunnable implements Runnable {
    final BaseActivity activity;

    BrowsingHistoryRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        BrowseHistorySwitches switches = DataManager.browseHistorySwitches;
        // The switches are attached only when set. Otherwise the history screen starts with an
        // empty bundle.
        if (switches != null) {
            bundle.putParcelable("extra_history_switches", switches);
        }
        DeepLinkBrowserHistoryHelper.startBrowserHistoryActivity2(activity, bundle);
    }
}
