/*
 * Handles a tap on the account header row. It always logs MyJD_TopAccountset, also logs MyJD_Login
 * when no user is logged in, and then jumps through PersonalJumpHelper with the header item it was
 * built with.
 */
package com.weltetia.global.bundles.personal.jump;

import android.view.View;

import com.weltetia.common.login.LoginUserBase;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

class AccountClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final BaseItemInfo info;

    AccountClickListener(HomeAdapter adapter, BaseItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The events are sent before the jump, so they are recorded even if the jump leaves the
        // activity.
        PersonalMtaUtils.onPageClickEvent(adapter.activity, "MyJD_TopAccountset", "", "MyJD_Main");
        if (!LoginUserBase.hasLogin())
            PersonalMtaUtils.onPageClickEvent(adapter.activity, "MyJD_Login", "", "MyJD_Main");
        PersonalJumpHelper.jump(adapter.activity, info);
    }
}
