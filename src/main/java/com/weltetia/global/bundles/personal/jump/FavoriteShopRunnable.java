/*
 * Deferred jump to the followed-shops screen: run starts FavoriteShopActivity with the item's
 * label name passed as the screen title.
 */
package com.weltetia.global.bundles.personal.jump;

import android.content.Intent;

import com.weltetia.common.BaseActivity;
import com.weltetia.global.bundles.personal.favorite.shop.FavoriteShopActivity;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

/**
 * 我的关注->关注的商家
 */
class FavoriteShopRunnable implements Runnable {
    final BaseActivity activity;
    final BaseItemInfo info;

    FavoriteShopRunnable(BaseActivity activity, BaseItemInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, FavoriteShopActivity.class);
        // info is read without a null check, so it must be non-null by the time run executes.
        intent.putExtra("favorite_activity_title",info.getLabelName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
