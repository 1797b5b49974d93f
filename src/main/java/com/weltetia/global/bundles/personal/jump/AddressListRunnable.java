/*
 * Deferred jump to the address list: run opens it for the stored activity through the deep-link
 * helper, passing null as the second argument.
 */
package com.weltetia.global.bundles.personal.jump;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkAddressHelper;

class AddressListRunnable implements Runnable {
    final BaseActivity activity;

    AddressListRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DeepLinkAddressHelper.startNewEasyAddressListDynamic(activity, null);
    }
}
