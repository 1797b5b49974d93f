/*
 * Routes a tap on a personal-home HomeConfig item to a destination chosen from its functionId,
 * type and next fields, then records a click event. Several destinations are not started directly.
 * They are wrapped in runnables (OpenActionRunnable, OpenUrlRunnable, OpenSchemeRunnable or inline
 * ones) and passed to LoginUserHelper.executeLoginRunnable.
 */
package com.weltetia.global.bundles.personal.home.action;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkSettingHelper;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkJimiHelper;
import com.weltetia.common.deeplinkhelper.imhelper.JimiParameterBuilder;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.jump.OpenSchemeRunnable;
import com.weltetia.jdsdk.widget.ToastUtils;

public class ActionNavigator extends AbstractHomeNavigator {

    /**
     * A null homeConfig returns with no navigation and no tracking. activity is null-checked only
     * in the toast, help-page and next "1" scheme paths.
     */
    public void handleClick(final BaseActivity activity, HomeConfig homeConfig, int position) {
        if (homeConfig == null) {
            return;
        }
        // The zaixiankefu item takes this branch only when DeeplinkDongDongHelper reports it
        // usable. Otherwise it falls through to the next-based branches like any other item. The
        // early return means this click is never tracked.
        if ("zaixiankefu".equals(homeConfig.functionId) && DeeplinkDongDongHelper.getInstance().isCanUseDongDong()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    DDParameterBuilder builder = DDParameterBuilder.generateWithPin();
                    // generateWithPin may return null, in which case the runnable does nothing.
                    if (builder != null) {
                        builder.addFrom("com.jd.start.dd.customer.service.mgr");
                        DeeplinkDongDongHelper.getInstance().startDongDong(activity, builder.getBundle());
                    }
                }
            };
            LoginUserHelper.getInstance().executeLoginRunnable(activity, runnable);
            return;
        } else if ("cd_jimi".equals(homeConfig.type) || "jimjiqi".equals(homeConfig.functionId)) {
            Runnable jimiRunnable = new Runnable() {
                @Override
                public void run() {
                    JimiParameterBuilder builder = JimiParameterBuilder.generateWithPin();
                    if (builder != null) {
                        builder.addSource("app");
                        DeeplinkJimiHelper.getInstance().startJimiActivity(activity, builder.getAllParameters());
                    }
                }
            };
            LoginUserHelper.getInstance().executeLoginRunnable(activity, jimiRunnable);
            return;
        } else if (TextUtils.equals(homeConfig.next, "0")) {
            if (TextUtils.isEmpty(homeConfig.mUrl)) {
                // A null activity or null resources make the toast text an empty string.
                ToastUtils.shortToast(activity, activity == null || activity.getResources() == null ? "" : activity.getResources()
                        .getString(R.string.personal_url_empty_tip));
                return;
            }
            if ("shiyongbangzhu".equals(homeConfig.functionId)) {
                String url = homeConfig.mUrl;
                if (!TextUtils.isEmpty(url) && null != activity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    DeepLinkCommonHelper.startWebActivity(activity, bundle, true);
                }
            } else if (TextUtils.equals(homeConfig.functionId, "zengshuizizhi")
                    || TextUtils.equals(homeConfig.functionId, "xiaobaixinyong")
                    || TextUtils.equals(homeConfig.functionId, "shimingrenzheng")) {
                // A non-empty action selects OpenActionRunnable, which passes mUrl as the to
                // parameter alongside the action. Without an action, OpenUrlRunnable opens mUrl as
                // a plain url. Both go through the login helper.
                String url = homeConfig.mUrl;
                String action = homeConfig.action;
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(action)) {
                        OpenActionRunnable runnable = new OpenActionRunnable(this, url, action, activity);
                        LoginUserHelper.getInstance().executeLoginRunnable(activity, runnable);
                    } else if (!TextUtils.isEmpty(url)) {
                        OpenUrlRunnable runnable = new OpenUrlRunnable(this, url, activity);
                        LoginUserHelper.getInstance().executeLoginRunnable(activity, runnable);
                    }
                }
            } else {
                String url = homeConfig.mUrl;
                if (!TextUtils.isEmpty(url)) {
                    // URLs with the openapp prefix go through OpenSchemeRunnable and the login
                    // helper. Every other URL opens directly via DeepLinkMHelper.
                    if (url.startsWith("openapp.jdmobile")) {
                        OpenSchemeRunnable runnable = new OpenSchemeRunnable(url, activity);
                        LoginUserHelper.getInstance().executeLoginRunnable(activity, runnable);
                    } else {
                        DeepLinkMHelper.startWebActivity(activity, url);
                    }
                }
            }
        } else if (TextUtils.equals(homeConfig.next, "1")) {
            // An open-app scheme starts an implicit intent with that URI. The click is tracked
            // here because the return below skips the shared tracking at the end.
            if (JumpUtil.isOpenAppScheme(homeConfig.mUrl)) {
                String url = homeConfig.mUrl;
                if (!TextUtils.isEmpty(url) && null != activity) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                }
                if (TextUtils.isEmpty(homeConfig.eventId)) {
                    PersonalMtaUtils.onFunctionClick(activity, homeConfig, position);
                } else {
                    PersonalMtaUtils.onPageClickEvent(activity, homeConfig.eventId, "", homeConfig.pageId);
                }
                return;
            }
            // Only these three functionIds navigate. Any other functionId with next "1" goes
            // nowhere but is still tracked.
            if ("yijianfankui".equals(homeConfig.functionId)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("NEXT_JUMP_TO_MY_JD", false);
                bundle.putString("fromWhere", "1");
                JumpUtil.execJumpByDes("feedback", activity, bundle);
            } else if ("guanyu".equals(homeConfig.functionId)) {
                DeepLinkSettingHelper.startAboutActivity(activity, null);
            } else if ("appFont".equals(homeConfig.functionId)) {
                Bundle bundle = new Bundle();
                bundle.putString("functionId", homeConfig.functionId);
                JumpUtil.execJumpByDes("personal_font_setting", activity, bundle);
            }
        }
        // Shared tracking for branches without an early return, including next values other than
        // "0" or "1". Without an eventId the click is logged by position. Otherwise it is logged
        // as a page click with that eventId and pageId.
        if (TextUtils.isEmpty(homeConfig.eventId)) {
            PersonalMtaUtils.onFunctionClick(activity, homeConfig, position);
        } else {
            PersonalMtaUtils.onPageClickEvent(activity, homeConfig.eventId, "", homeConfig.pageId);
        }
    }
}
