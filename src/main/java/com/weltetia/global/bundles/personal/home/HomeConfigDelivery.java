/*
 * Runnable posted to the UI thread that passes one home-config response, along with the callback
 * and function id held in its listener, to the manager's handleResponse.
 */
package com.weltetia.global.bundles.personal.home;

import com.weltetia.common.entity.personal.HomeConfigResponse;

class HomeConfigDelivery implements Runnable {
    final HomeConfigManager.HomeConfigListener listener;
    final HomeConfigResponse response;

    HomeConfigDelivery(HomeConfigManager.HomeConfigListener homeConfigListener, HomeConfigResponse homeConfigResponse) {
        this.listener = homeConfigListener;
        this.response = homeConfigResponse;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.manager.handleResponse(this.response, this.listener.callback, this.listener.functionId);
    }
}
