/*
 * Handles a tap on one favourite entry in the header. It always jumps with that entry first, and
 * then logs an event only for the functionIds "shoucangsku" and "shoucangshop".
 */
package com.weltetia.global.bundles.personal.jump;

import android.view.View;

import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;
import com.weltetia.jdsdk.mta.JDMtaUtils;

class FavoriteClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final BaseItemInfo info;

    FavoriteClickListener(HomeAdapter adapter, BaseItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The jump runs before the event, and any other functionId jumps without logging anything.
        PersonalJumpHelper.jump(adapter.activity, info);

        // handle the mta here
        if ("shoucangsku".equals(info.getFunctionId()))
            JDMtaUtils.onClick(v.getContext(), "MyJD_Followproduct", "MyJD_Main");
        else if ("shoucangshop".equals(info.getFunctionId()))
            JDMtaUtils.onClick(v.getContext(), "MyJD_Followstore", "MyJD_Main");
    }
}
