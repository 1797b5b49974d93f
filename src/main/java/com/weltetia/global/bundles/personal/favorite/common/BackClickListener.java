/*
 * Click listener that sends any click on the navigation back view to the owning activity's
 * onBackPressed.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseFavoriteListActivity activity;

    BackClickListener(BaseFavoriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
