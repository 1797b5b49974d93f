/*
 * View contract for the personal home screen. On top of PersonalHomeView it adds a post hook and
 * three refresh calls: for user info, extended info and item lists.
 */
package com.weltetia.global.bundles.personal.view;

import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.global.bundles.personal.common.PersonalHomeView;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

import java.util.List;

public interface IJDPersonalView extends PersonalHomeView {
    void post(Runnable r);

    void updateNewUserInfo();

    void updateExtUserInfo(ExtUserInfoResponse extUserInfoResponse);

    void updateBaseItemInfos(List<BaseItemInfo> baseItemInfos);

    @Override
    int getUserInfoItemViewHeight();
}
