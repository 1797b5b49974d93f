package com.weltetia.global.bundles.personal.jump;

import android.os.Bundle;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkBrowserHistoryHelper;
import com.weltetia.common.entity.personal.BrowseHistorySwitches;
import com.weltetia.common.unification.router.CallBackListener;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterUrlBuilder;
import com.weltetia.global.bundles.personal.model.DataManager;

/**
 * Opens browsing history through the router. When routing fails, it starts the history activity
 * directly.
 */
class BrowsingHistoryRunnable implements Runnable {
    final BaseActivity activity;

    BrowsingHistoryRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The switches go as text, and String.valueOf turns a null into "null".
        String url = new JDRouterUrlBuilder()
            .setModuleName("JDIndividuationModule")
            .setMethodName("showBrowsingHistory")
            .putStringParam("extra_history_switches", String.valueOf(DataManager.browseHistorySwitches))
            .build();
        JDRouter.build(activity, url)
            .callBackListener(new CallBackListener() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(int errorCode) {
                    Bundle bundle = new Bundle();
                    BrowseHistorySwitches switches = DataManager.browseHistorySwitches;
                    // The switches are attached only when set. Otherwise the fallback starts with
                    // an empty bundle.
                    if (switches != null) {
                        bundle.putParcelable("extra_history_switches", switches);
                    }
                    DeepLinkBrowserHistoryHelper.startBrowserHistoryActivity2(activity, bundle);
                }
            })
            .open();
    }
}
