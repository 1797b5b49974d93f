/*
 * Turns one home-config entry into the list of display items for it, choosing the item type by the
 * entry's function id. buildItemList is the entry point and recurses into an entry's showItem
 * children for the order, asset and settings sections. copyConfigToItem copies the shared label,
 * image, url, red-dot, content and next fields onto each new item. Nested items get their parent's
 * function id only after they are built, because the copy step always resets it to null.
 */
package com.weltetia.global.bundles.personal.home.config;

import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.corelib.utils.Log;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;
import com.weltetia.global.bundles.personal.model.entity.OrderAreaInfo;
import com.weltetia.global.bundles.personal.model.entity.PersonalHeaderInfo;
import com.weltetia.global.bundles.personal.model.entity.ZiChanInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeItemFactory {
    /**
     * Copies the display fields from the config onto the item, and does nothing when either
     * argument is null.
     */
    private static void copyConfigToItem(HomeConfig homeConfig, BaseItemInfo baseItemInfo, String uiName) {
        if (!isNotNull(homeConfig) || !isNotNull(baseItemInfo)) {
            return;
        }

        // Cleared here because buildItemList sets the parent only after this copy has run, so
        // every top-level item starts with no parent.
        baseItemInfo.setParentFunctionId(null);

        baseItemInfo.setLabelName(homeConfig.lableName);
        baseItemInfo.setLabelImage(homeConfig.lableImage);
        baseItemInfo.setmUrl(homeConfig.mUrl);

        baseItemInfo.setReddotflag(homeConfig.reddotflag);
        baseItemInfo.setReddotversion(homeConfig.reddotversion);

        baseItemInfo.setContent(homeConfig.content);
        baseItemInfo.setNext(homeConfig.next);
    }

    /**
     * Builds zero or more items for one entry, and homeConfig is dereferenced at once, so it must
     * not be null. Header, order, asset and plain entries each yield exactly one item, while a
     * settings entry yields its flattened children and may yield none.
     */
    public static List<BaseItemInfo> buildItemList(HomeConfig homeConfig){
        String functionId = homeConfig.functionId;

        List<BaseItemInfo> baseItemInfos = new ArrayList<>();

        BaseItemInfo baseItemInfo;

        // An entry without a function id becomes a plain item.
        switch (functionId == null ? "" : functionId) {
            case "touxiangquyu":

                baseItemInfo = new PersonalHeaderInfo(functionId);
                copyConfigToItem(homeConfig, baseItemInfo, null);
                ((PersonalHeaderInfo) baseItemInfo).setDefaultLoginBackgroundRes(R.drawable.personal_info_bg);
                // Fallback logged-out background, kept when reading the clock throws.
                int imgRedId = R.drawable.personal_info_bg;
                try {
                    Calendar calendar = Calendar.getInstance();
                    // Minutes since midnight, from 0 to 1439; for example, 15:30 gives 15*60+30 =
                    // 930.
                    long time = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                    // From 06:00 (360) up to 22:00 (1320) a daytime picture is used: the morning
                    // one before 14:00 (840) and the noon one after it, so 930 picks the noon
                    // drawable. Any time from 22:00 to 05:59 falls to the else branch.
                    if (time >= 360L && time < 1320L) {
                        if (time >= 360L && time < 840L) {
                            imgRedId = R.drawable.personal_info_bg_unlogin_am;
                        }else if (time >= 840L && time < 1320L) {
                            imgRedId = R.drawable.personal_info_bg_unlogin_noon;
                        }
                    }else{
                        imgRedId = R.drawable.personal_info_bg_unlogin_pm;
                    }
                } catch (Exception e) {
                    if(Log.D){
                        e.printStackTrace();
                    }
                }
                ((PersonalHeaderInfo) baseItemInfo).setDefaultUnoginBackgroundRes(imgRedId);
                ((PersonalHeaderInfo) baseItemInfo).setDefaultLoginUserIconRes(R.drawable.personal_icon_default_avatar);
                ((PersonalHeaderInfo) baseItemInfo).setDefaultUnloginUserIconRes(R.drawable.personal_icon_default_avatar);
                ((PersonalHeaderInfo) baseItemInfo).setDefaultBottomShadowRes(0);
                // Overrides the url that copyConfigToItem just copied, so the header item never
                // carries the config's url; this line must stay after the copy.
                baseItemInfo.setmUrl("");

                // Three fixed shortcut items with next set to "1"; they are created here and take
                // no fields from the config.
                List<BaseItemInfo> favoriteList = new ArrayList<>(3);
                BaseItemInfo favoriteItemSku = new BaseItemInfo("shoucangsku");
                favoriteItemSku.setNext("1");
                favoriteList.add(favoriteItemSku);
                BaseItemInfo favoriteItemShop = new BaseItemInfo("shoucangshop");
                favoriteItemShop.setNext("1");
                favoriteList.add(favoriteItemShop);
                BaseItemInfo favoriteItemRecords = new BaseItemInfo("liulanjilu");
                favoriteItemRecords.setNext("1");
                favoriteList.add(favoriteItemRecords);
                ((PersonalHeaderInfo) baseItemInfo).setFavoriteList(favoriteList);

                baseItemInfos.add(baseItemInfo);
                break;
            case "quanbudingdan":
                baseItemInfo = new OrderAreaInfo(functionId);
                copyConfigToItem(homeConfig, baseItemInfo, null);

                // Each child config is built recursively, and all of its items are flattened into
                // one list owned by the order area and tagged with this entry's function id. When
                // showItem is null, the order area gets no child list at all.
                List<HomeConfig> orderConfigs = homeConfig.showItem;
                if (isNotNull(orderConfigs)) {
                    List<BaseItemInfo> orderItemInfos = new ArrayList<>(orderConfigs.size());
                    for (HomeConfig config : orderConfigs) {
                        List<BaseItemInfo> itemInfos = buildItemList(config);
                        for (BaseItemInfo item : itemInfos) {
                            item.setParentFunctionId(homeConfig.functionId);
                            orderItemInfos.add(item);
                        }
                    }

                    ((OrderAreaInfo) baseItemInfo).setBaseItemInfos(orderItemInfos);
                }
                baseItemInfos.add(baseItemInfo);
                break;
            case "zichan":
                baseItemInfo = new ZiChanInfo(functionId);
                copyConfigToItem(homeConfig, baseItemInfo, null);

                List<HomeConfig> ziChanConfigs = homeConfig.showItem;
                if (isNotNull(ziChanConfigs)) {
                    // Only the first two items found across all children are kept, in order, and
                    // the labeled break leaves both loops once a third item turns up. For example,
                    // three children that yield one item each fill the first and second slots, and
                    // the third is dropped.
                    fillItems:
                    for (HomeConfig config : ziChanConfigs) {
                        List<BaseItemInfo> itemInfos = buildItemList(config);
                        for (BaseItemInfo itemInfo : itemInfos) {
                            itemInfo.setParentFunctionId(homeConfig.functionId);
                            if (((ZiChanInfo) baseItemInfo).getFirstItemInfo() == null) {
                                ((ZiChanInfo) baseItemInfo).setFirstItemInfo(itemInfo);
                            } else if (((ZiChanInfo) baseItemInfo).getSecondItemInfo() == null) {
                                ((ZiChanInfo) baseItemInfo).setSecondItemInfo(itemInfo);
                            } else {
                                // both slots are filled, stop looking at further configs
                                break fillItems;
                            }
                        }
                    }
                }
                baseItemInfos.add(baseItemInfo);
                break;
            case "yonghushezhi":
                // A settings entry creates no item of its own: its children's items go straight
                // into the returned list, so with no showItem the result is empty.
                List<HomeConfig> settingConfigs = homeConfig.showItem;
                if (isNotNull(settingConfigs)) {
                    for (HomeConfig config : settingConfigs) {
                        List<BaseItemInfo> itemInfos = buildItemList(config);
                        for (BaseItemInfo itemInfo : itemInfos) {
                            itemInfo.setParentFunctionId(homeConfig.functionId);
                            baseItemInfos.add(itemInfo);
                        }
                    }
                }
                break;
            default:
                // Receives the raw function id, which is still null for an entry without one.
                baseItemInfo = new BaseItemInfo(functionId);
                copyConfigToItem(homeConfig, baseItemInfo, null);
                baseItemInfos.add(baseItemInfo);
                break;
        }

        return baseItemInfos;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }
}
