/*
 * Maps menu type strings and links to screen launches. jumpByType picks a destination per type and
 * wraps most of them in LoginUserHelper.executeLoginRunnable, so the login helper runs the jump.
 * The coupon and review jumps use the router when JDRouterUtil enables it and fall back to deep
 * links on router errors. openUrlOrScheme opens an app scheme or a web page and drops taps within
 * one second of the previous one, using the static lastClickTime shared by all callers.
 */
package com.weltetia.global.bundles.personal.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkAddressHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkMyCouponHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkSettingHelper;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;
import com.weltetia.common.helper.GooglePlayRateHelper;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.common.unification.router.JDRouter;
import com.weltetia.common.unification.router.JDRouterMtaUtil;
import com.weltetia.common.unification.router.JDRouterUrlBuilder;
import com.weltetia.common.unification.router.JDRouterUtil;
import com.weltetia.common.utils.JDMobileConfigUtils;
import com.weltetia.common.utils.ToastUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.global.bundles.personal.favorite.shop.FavoriteShopActivity;
import com.weltetia.global.bundles.personal.favorite.sku.FavoriteSkuActivity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.history.HistoryListActivity;

/**
 * 通用的所有跳转方法，My JD 各个模块入口，简单的跳转都放在这里
 */
public class CommonJumpHelper {

  /**
   * Elapsed-realtime millis of the last timed openUrlOrScheme call, updated even for rejected
   * taps. Taps at 5000, 5800 and 6500 ms leave only the first through, because each later tap is
   * under 1000 ms after the one before.
   */
  private static long lastClickTime;

  static void jumpToCoupon(BaseActivity activity) {
    // On the router path, JumpCouponCallback sends router errors to goToCouponOrigin. The entry
    // event is logged once open() returns, whatever the outcome.
    if (JDRouterUtil.isRouterJump()) {
      String routeName = new JDRouterUrlBuilder()
          .setModuleName("JDMyCouponModule")
          .putStringParam("fromWhere", "MyJD")
          .build();

      JDRouter.build(activity, routeName)
          .callBackListener(new JumpCouponCallback(activity, routeName))
          .open();

      JDRouterMtaUtil.routerEnterMta(activity, "MyJD_Main", "JDMyCouponModule");
    } else {
      goToCouponOrigin(activity);
    }
  }

  static void goToCouponOrigin(BaseActivity activity) {
    // Also reached from the router error callback, so a null activity is logged and ignored
    // instead of starting anything.
    if (activity == null) {
      Log.e("CommonJumpHelper", "activity be null when goToCouponOrigin");
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString("fromWhere", "MyJD");
    DeepLinkMyCouponHelper.startMyCouponActivity(activity, bundle);
  }

  public static void jumpByType(BaseActivity activity, final String type, Bundle bundle) {
    // A null activity or type shows a toast; an unknown type matches no case and does nothing.
    if (activity == null || type == null) {
      ToastUtil.showToast("can't jump");
      return;
    }

    // The title comes only from the bundle's "title" key and is used only by the order-list cases.
    String title = "";
    if (bundle != null) {
      title = bundle.getString("title", "");
    }

    switch (type) {
      case "dizhiguanli":
        if (needsLogin(type)) {
          LoginUserHelper.getInstance().executeLoginRunnable(activity, new Runnable() {
            @Override
            public void run() {
              DeepLinkAddressHelper.startNewEasyAddressListDynamic(activity, null);
            }
          });
        } else {
          DeepLinkAddressHelper.startNewEasyAddressListDynamic(activity, null);
        }
        break;

      case "daifukuan":
      case "daishouhuo":
      case "quanbudingdan":
        if (needsLogin(type)) {
          // title is reassigned above, so the anonymous Runnable needs this final copy.
          final String listTitle = title;
          LoginUserHelper.getInstance().executeLoginRunnable(activity, new Runnable() {
            @Override
            public void run() {
              DeepLinkOrderCenterHelper.startOrderList(activity, listTitle, type);
            }
          });
        } else {
          DeepLinkOrderCenterHelper.startOrderList(activity, title, type);
        }
        break;

      case "youhuiquan":
        // The coupon, review, history, favourites and customer-service cases always go through the
        // login helper, without consulting needsLogin.
        CouponJumpTask task = new CouponJumpTask(activity);
        LoginUserHelper.getInstance().executeLoginRunnable(activity, task);
        break;

      case "shoucangshangpin":
      case "shoucangsku":
        final String skuTitle = activity.getString(R.string.bd);
        LoginUserHelper.getInstance().executeLoginRunnable(activity, new Runnable() {
          @Override
          public void run() {
            // The remote switch is read when the Runnable runs, not when jumpByType is called. "1"
            // opens the products page through the deep-link URI; any other value opens the native
            // FavoriteSkuActivity with its title extra.
            if (JDMobileConfigUtils.getConfig("myJD", "exmlForWishList", "0").equals("1")) {
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("openjdthai://virtual?params={\"category\":\"jump\",\"des\":\"threactcommon\",\"modulename\":\"JDTHReactFavorite\",\"appname\":\"JDTHReactFavorite\",\"ishidden\":true,\"param\":{\"page\":\"products\"}}"));
              activity.startActivity(intent);
            } else {
              Intent intent = new Intent(activity, FavoriteSkuActivity.class);
              intent.putExtra("favorite_activity_title", skuTitle);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity.startActivity(intent);
            }
          }
        });
        break;

      case "shoucangshop":
      case "shoucangdianpu":
        final String shopTitle = activity.getString(R.string.be);
        LoginUserHelper.getInstance().executeLoginRunnable(activity, new Runnable() {
          @Override
          public void run() {
            // Same switch as the product case, with page set to shops and FavoriteShopActivity as
            // the native screen.
            if (JDMobileConfigUtils.getConfig("myJD", "exmlForWishList", "0").equals("1")) {
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("openjdthai://virtual?params={\"category\":\"jump\",\"des\":\"threactcommon\",\"modulename\":\"JDTHReactFavorite\",\"appname\":\"JDTHReactFavorite\",\"ishidden\":true,\"param\":{\"page\":\"shops\"}}"));
              activity.startActivity(intent);
            } else {
              Intent intent = new Intent(activity, FavoriteShopActivity.class);
              intent.putExtra("favorite_activity_title", shopTitle);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              activity.startActivity(intent);
            }
          }
        });
        break;

      case "daipingjia":
        EvaluateCenterJumpTask evaluateCenterJumpTask = new EvaluateCenterJumpTask(activity);
        LoginUserHelper.getInstance().executeLoginRunnable(activity, evaluateCenterJumpTask);
        break;

      case "liulanjilu":

        Runnable historyRunnable = new Runnable() {
          @Override
          public void run() {
            Intent intent = new Intent(activity, HistoryListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
          }
        };

        LoginUserHelper.getInstance().executeLoginRunnable(activity, historyRunnable);
        break;

      case "enjoyingjdcentral":
        // The rating and language-switch cases open without any login step.
        GooglePlayRateHelper.INSTANCE.jumpToMarket(activity);
        break;

      case "yuyanqiehuan":
        DeepLinkSettingHelper.startLanguageSwichActivty(activity, bundle);
        break;

      case "kehufuwu":
        LoginUserHelper.getInstance().executeLoginRunnable(activity, new Runnable() {
          @Override
          public void run() {
              DDParameterBuilder parameterBuilder = DDParameterBuilder.generateWithPin();
              // When generateWithPin gives null, nothing is opened.
              if (parameterBuilder != null) {
                parameterBuilder.addFrom("com.jd.start.dd.shopask");
                parameterBuilder.addVenderID("10001");
                DeeplinkDongDongHelper.getInstance().startDongDong(activity, parameterBuilder.getBundle());
              }
          }
        });
        break;

      case "touxiangquyu":
        if (needsLogin(type)) {
          // 需要登录
          if (LoginUserBase.hasLogin()) {
            DeepLinkCommonHelper.startUserSecondActivity(activity, null, false);
          } else {
            LoginUserHelper.getInstance().executeLoginRunnable(activity, null);
          }
        } else {
          DeepLinkCommonHelper.startUserSecondActivity(activity, null, false);
        }
        break;
    }
  }

  /**
   * 打开h5 或 外部浏览器
   *
   * @param activity
   * @param link         url链接 / scheme
   * @param isNeedCookie 是否登录
   */
  public static void openUrlOrScheme(final BaseActivity activity, final String link, boolean isNeedCookie) {

    // A null activity or empty link returns before the tap is timed, so it does not reset
    // lastClickTime.
    if (TextUtils.isEmpty(link) || activity == null) {
      return;
    }

    long currentTime = SystemClock.elapsedRealtime();
    boolean doubleClick = false;
    if (currentTime - lastClickTime < 1000) {
      doubleClick = true;
    }
    lastClickTime = currentTime;
    if (doubleClick) {
      return;
    }

    Runnable r = null;
    // App schemes go to whatever activity handles the VIEW intent; any other link opens in the
    // app's web activity under the "url" key.
    if (JumpUtil.isOpenAppScheme(link)) {
      r = new Runnable() {
        @Override
        public void run() {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
          activity.startActivity(intent);
        }
      };
    } else{
      r = new Runnable() {
        @Override
        public void run() {
          if (TextUtils.isEmpty(link) || activity == null) {
            return;
          }
          Bundle bundle = new Bundle();
          bundle.putString("url", link);
          DeepLinkCommonHelper.startWebActivity(activity, bundle, true);
        }
      };
    }

    // With isNeedCookie the jump is handed to the login helper; without it the Runnable runs
    // immediately on the calling thread.
    if (isNeedCookie) {
      LoginUserHelper.getInstance().executeLoginRunnable(activity, r);
    } else {
      r.run();
    }
  }

  /**
   * Only "shiyongbangzhu" and "yijianfankui" skip login. type must be non-null, which jumpByType
   * ensures by returning early.
   */
  public static boolean needsLogin(String type) {
    return !(type.equals("shiyongbangzhu") || type.equals("yijianfankui"));
  }
}
