/*
 * Click listener for an asset entry that passes the owning HomeAdapter's activity and the entry's
 * first item info to PersonalJumpHelper.jump, which ignores a null item.
 */
package com.weltetia.global.bundles.personal.jump;

import android.view.View;

import com.weltetia.global.bundles.personal.model.entity.ZiChanInfo;

class ZiChanClickListener implements View.OnClickListener {

    final HomeAdapter owner;
    final ZiChanInfo info;

    ZiChanClickListener(HomeAdapter owner, ZiChanInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        PersonalJumpHelper.jump(owner.activity, info.getFirstItemInfo());
    }
}
