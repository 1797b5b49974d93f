/*
 * Handles the menu-style fetch result for the presenter. On success it checks "bpConfig" floors
 * for a template not yet stored and, for the first one found, starts a style update request whose
 * success and failure runnables both end in onPageUpdate; otherwise it posts onPageUpdate
 * directly. On error it posts onPageError.
 */
package com.weltetia.global.bundles.personal.floor;

import android.content.Context;

import com.weltetia.global.bundles.personal.dynamic.model.entity.Floor;
import com.weltetia.global.bundles.personal.dynamic.model.entity.MyJdMenuStyle;
import com.weltetia.global.bundles.personal.menustyle.MenuStyleCallback;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.sdk.lib.puppetlayout.storage.NetManager;
import com.weltetia.sdk.lib.puppetlayout.ylayout.PuppetManager;

class FloorStyleCallback implements MenuStyleCallback<MyJdMenuStyle> {
    final MyJdMenuPresenter presenter;

    FloorStyleCallback(MyJdMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MyJdMenuStyle style) {
        // style must have a non-null floors list, or this throws.

        boolean hasUpdate = false;
        // If the presenter's context reference yields null, no template check or request happens
        // and the page is updated directly.
        Context context = presenter.contextRef.get();
        if (context != null) {
            for (Floor floor : style.floors) {
                if ("bpConfig".equals(floor.mId)) {
                    boolean hasDownloaded = PuppetManager.getInstance().hasTemplate(context, floor.styleId, floor.styleVersion);
                    if (!hasDownloaded) {
                        hasUpdate = true;
                        Runnable runnable = new UpdateSuccessRunnable(this, style);
                        Runnable failRunnable = new UpdateFailureRunnable(this, style);
                        // The beta flag for personal_home_host picks both the app id and the
                        // secret sent with the request.
                        boolean useBeta = HostConfig.getInstance().isUseBeta("personal_home_host");
                        NetManager.getInstance().requestUpdateStyles(context,
                                HostConfig.getInstance().getHost("personal_home_host"),
                                useBeta ? "YOUR_BETA_APP_ID" : "YOUR_APP_ID",
                                useBeta ? "YOUR_BETA_APP_SECRET" : "YOUR_APP_SECRET",
                                null, null, runnable, failRunnable, true, 2);
                        // Stops at the first missing template, so at most one request is sent and
                        // later floors go unchecked.
                        break;
                    }
                }
            }
        }

        // When a request was started, the page update is left to its success or failure runnable.
        if (! hasUpdate) {
            presenter.getUI().postToUI(new PageUpdateRunnable(this, style));
        }
    }

    @Override
    public void onError() {
        presenter.getUI().postToUI(new PageErrorRunnable(this));
    }
}
