/*
 * Routes taps on personal-page items to their destinations. jump first checks the next flag: "0"
 * means open the item's URL, either through openScheme behind login or directly in a web activity
 * for functions that need no login. Otherwise handleNativeFunction is tried first, then a switch
 * over the order-list, favorite and language functions. Many destinations run through
 * LoginUserHelper.executeLoginRunnable with a Runnable that performs the jump. If no branch
 * handles the item, a toast reports the function id and the next value.
 */
package com.weltetia.global.bundles.personal.jump;

import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkAddressHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkMyCouponHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkSettingHelper;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.common.unification.router.JDRouterUrlBuilder;
import com.weltetia.common.unification.router.JDRouterUtil;
import com.weltetia.common.utils.ToastUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.global.bundles.personal.common.PersonalUtils;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

public class PersonalJumpHelper {
    /**
     * When JDRouterUtil.isRouterJump is true, this opens the coupon module through the router with
     * fromWhere set to MyJD and records an entry event; otherwise goToCouponOrigin starts the
     * coupon activity with the same fromWhere value.
     */
    static void jumpToCoupon(BaseActivity activity) {
        if(JDRouterUtil.isRouterJump()){
            String url = new JDRouterUrlBuilder()
                    .setModuleName("JDMyCouponModule")
                    .putStringParam("fromWhere", "MyJD")
                    .build();
            JDRouter.build(activity,url).callBackListener(new CouponRouterCallback(activity,url)).open();
            JDRouterMtaUtil.routerEnterMta(activity, "MyJD_Main", "JDMyCouponModule");
        } else {
            goToCouponOrigin(activity);
        }
    }

    static void goToCouponOrigin(BaseActivity activity) {
        // A null activity is logged and ignored rather than passed on to the activity start.
        if (activity == null) {
            Log.e("PersonalJumpHelper", "activity be null when goToCouponOrigin");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fromWhere", "MyJD");
        DeepLinkMyCouponHelper.startMyCouponActivity(activity, bundle);
    }

    /**
     * Null itemInfo is ignored silently. canJump is a final local that every branch must assign,
     * so the compiler checks that each path decides it.
     */
    public static void jump(BaseActivity activity, BaseItemInfo itemInfo) {
        if (itemInfo == null) {
            return;
        }

        String functionId = itemInfo.getFunctionId();
        final boolean canJump;
        // Comparing as "0".equals means a null next value goes to the native branch instead of
        // throwing.
        if ("0".equals(itemInfo.getNext())) {
            String url = itemInfo.getmUrl();
            // An empty URL only raises a toast: both paths below skip empty URLs, and canJump is
            // still set true, so no failure toast follows.
            if (TextUtils.isEmpty(url)) {
                ToastUtil.showToast("ERROR: url is " + url);
            }

            // Only yijianfankui and shiyongbangzhu skip login and open the URL directly in a web
            // activity; every other id goes through openScheme.
            if (needsLogin(functionId)) {
                openScheme(activity, url);
            } else {
                if (!TextUtils.isEmpty(url) && activity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    DeepLinkCommonHelper.startWebActivity(activity, bundle, true);
                }
            }

            canJump = true;
        } else {
            // Native functions are tried before the switch, so an id handled there never reaches
            // the cases below.
            if (handleNativeFunction(activity, functionId)) {
                canJump = true;
            } else {
                // Reached only when handleNativeFunction returned false, which also means
                // functionId is non-null, since a switch on a null String throws
                // NullPointerException.
                switch (itemInfo.getFunctionId()) {
                    case "daifukuan":
                        // fall through
                    case "daishouhuo":
                        // fall through
                    case "quanbudingdan": {
                        // The three order ids share one path that passes the label name and the
                        // function id to the order list.
                        String labelName = itemInfo.getLabelName();
                        if (needsLogin(functionId)) {
                            LoginUserHelper.getInstance().executeLoginRunnable(activity, new OrderListRunnable(activity, labelName, functionId));
                        } else {
                            DeepLinkOrderCenterHelper.startOrderList(activity, labelName, functionId);
                        }
                        canJump = true;
                        break;
                    }
                    case "shoucangshop": {
                        Runnable runnable = new FavoriteShopRunnable(activity, itemInfo);
                        LoginUserHelper.getInstance().executeLoginRunnable(activity, runnable);
                        canJump = true;
                        break;
                    }
                    case "shoucangsku":
                        LoginUserHelper.getInstance().executeLoginRunnable(activity, new FavoriteSkuRunnable(activity, itemInfo));
                        canJump = true;
                        break;
                    case "yuyanqiehuan": {
                        Bundle bundle = new Bundle();
                        // The home config matching this function id is looked up in
                        // itemInfo.homeConfig and passed as a Serializable extra.
                        bundle.putSerializable("homeconfig", PersonalUtils.findConfigByFunctionId(itemInfo.homeConfig, functionId));
                        DeepLinkSettingHelper.startLanguageSwichActivty(activity, bundle);
                        canJump = true;
                        break;
                    }
                    // Unknown ids leave canJump false, which leads to the error toast below.
                    default:
                        canJump = false;
                }
            }
        }

        if (!canJump) {
            ToastUtil.showToast("ERROR: Jump failure!"
                    + "\nfunctionId is " + functionId
                    + "\nnext is " + itemInfo.getNext());
        }
    }

    /**
     * 处理 native 的跳转操作
     *
     * @return 是否是 native 的跳转动作
     */
    public static boolean handleNativeFunction(BaseActivity activity, String functionId) {
        // Returns true for the six ids listed and false for any other; functionId must be
        // non-null, because a String switch on null throws NullPointerException.
        switch (functionId) {
            case "youhuiquan": // 优惠券
                SimpleLaunchRunnable simpleLaunch = new SimpleLaunchRunnable(activity);
                LoginUserHelper.getInstance().executeLoginRunnable(activity, simpleLaunch);
                break;
            case "daipingjia": // 待评价
                Runnable runnable = new EvaluateCenterRunnable(activity);
                LoginUserHelper.getInstance().executeLoginRunnable(activity, runnable);
                break;
            case "liulanjilu": // 浏览记录
                BrowsingHistoryRunnable browsingRunnable = new BrowsingHistoryRunnable(activity);
                LoginUserHelper.getInstance().executeLoginRunnable(activity, browsingRunnable);
                break;
            case "kehufuwu": // 客户服务
                LoginUserHelper.getInstance().executeLoginRunnable(activity, new DongDongRunnable(activity));
                break;
            case "touxiangquyu": // 头像区域
                // needsLogin is true for this id, so a logged-in user goes straight to the user
                // page, while others get the login flow with no follow-up runnable.
                if (needsLogin(functionId)) {
                    if (LoginUserBase.hasLogin()) {
                        DeepLinkCommonHelper.startUserSecondActivity(activity, null, false);
                    } else {
                        LoginUserHelper.getInstance().executeLoginRunnable(activity, null);
                    }
                } else {
                    DeepLinkCommonHelper.startUserSecondActivity(activity, null, false);
                }
                break;
            case "dizhiguanli": // 地址管理
                // needsLogin is true for dizhiguanli, so the address list opens through
                // AddressListRunnable behind login.
                if (needsLogin(functionId)) {
                    LoginUserHelper.getInstance().executeLoginRunnable(activity, new AddressListRunnable(activity));
                } else {
                    DeepLinkAddressHelper.startNewEasyAddressListDynamic(activity, null);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    public static void openScheme(BaseActivity activity, String url) {
        // An empty or null URL returns early, so callers may pass unchecked values.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String from = null;
        // Open-app schemes go to OpenSchemeRunnable, and other non-empty URLs reach
        // JumpToMRunnable; each runs through the login helper.
        if (JumpUtil.isOpenAppScheme(url)) {
            Runnable runnable = new OpenSchemeRunnable(url, activity);
            LoginUserHelper.getInstance().executeLoginRunnable(activity, runnable);
        } else if (!TextUtils.isEmpty(from)) {
            Runnable runnable = new WebUrlRunnable(activity, url, from);
            LoginUserHelper.getInstance().executeLoginRunnable(activity, runnable);
        } else if (!TextUtils.isEmpty(url)) {
            Runnable runnable = new JumpToMRunnable(activity, url);
            LoginUserHelper.getInstance().executeLoginRunnable(activity, runnable);
        }
    }

    /**
     * Only yijianfankui and shiyongbangzhu skip login, and every other id, including unknown ones,
     * requires it. A null functionId throws NullPointerException from the switch.
     */
    public static boolean needsLogin(String functionId) {
        boolean needLogin;
        switch (functionId) {
            case "yijianfankui":
                // fall through
            case "shiyongbangzhu":
                needLogin = false;
                break;
            default:
                needLogin = true;
                break;
        }
        return needLogin;
    }
}
