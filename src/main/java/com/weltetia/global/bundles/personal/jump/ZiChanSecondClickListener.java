/*
 * Handles a tap on the right half of an asset row. It jumps with the row's second item, read from
 * the ZiChanInfo at click time.
 */
package com.weltetia.global.bundles.personal.jump;

import android.view.View;

import com.weltetia.global.bundles.personal.model.entity.ZiChanInfo;

class ZiChanSecondClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final ZiChanInfo info;

    ZiChanSecondClickListener(HomeAdapter adapter, ZiChanInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        PersonalJumpHelper.jump(adapter.activity, info.getSecondItemInfo());
    }
}
