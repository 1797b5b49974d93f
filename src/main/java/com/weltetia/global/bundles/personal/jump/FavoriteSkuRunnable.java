/*
 * Deferred jump to the followed-products screen: run starts FavoriteSkuActivity with the item's
 * label name passed as the screen title.
 */
package com.weltetia.global.bundles.personal.jump;

import android.content.Intent;

import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.personal.favorite.sku.FavoriteSkuActivity;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

/**
 * JD个人中心 关注
 *
 */
class FavoriteSkuRunnable implements Runnable {
    final BaseActivity activity;
    final BaseItemInfo info;

    FavoriteSkuRunnable(BaseActivity activity, BaseItemInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, FavoriteSkuActivity.class);
        // info is read without a null check, so it must be non-null by the time run executes.
        intent.putExtra("favorite_activity_title",info.getLabelName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
