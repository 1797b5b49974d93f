/*
 * Click handler for one menu item. It forwards the clicked view and its HomeConfig to the panel's
 * listener, and does nothing if no listener is set when the click happens.
 */
package com.weltetia.global.bundles.personal.home.adapter;

import android.view.View;

import com.weltetia.common.entity.personal.HomeConfig;

class ItemClickListener implements View.OnClickListener {
    final MenuAdapter panel;
    final HomeConfig config;

    ItemClickListener(MenuAdapter panel, HomeConfig config) {
        this.panel = panel;
        this.config = config;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.panel.listener != null) {
            this.panel.listener.onConfigClick(view, this.config);
        }
    }
}
