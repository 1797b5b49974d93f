/*
 * IJDPersonalView that does nothing: every update is ignored, and posted runnables are dropped
 * without running. Queries return defaults, 0 for the item height and false for isRetain, so
 * callers can hold this object instead of null.
 */
package com.weltetia.global.bundles.personal.view;

import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

import java.util.List;

public class NullJDPersonalView implements IJDPersonalView {
    @Override
    public void post(Runnable r) {

    }

    @Override
    public void updateNewUserInfo() {

    }

    @Override
    public void updateExtUserInfo(ExtUserInfoResponse extUserInfoResponse) {

    }

    @Override
    public void updateBaseItemInfos(List<BaseItemInfo> baseItemInfos) {

    }

    @Override
    public int getUserInfoItemViewHeight() {
        return 0;
    }

    public void showProgress() {

    }

    public void hideProgress() {

    }

    public void showToast(String msg) {

    }

    public boolean isRetain() {
        return false;
    }
}
