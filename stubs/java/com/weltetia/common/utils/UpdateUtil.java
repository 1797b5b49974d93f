// Stand-in for the app's update check: asks the server stand-in (functionId "checkUpdate") whether a newer version exists, remembers the answer in the preferences, shows it in a dialog and tells the registered IDialogShow when that dialog closes.
package com.weltetia.common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.R;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.lang.ref.WeakReference;

public class UpdateUtil {
    private static IDialogShow dialogShow;

    /** The screen told about the update dialog, until dialogClean. */
    public static void dialogShowInit(IDialogShow show) {
        dialogShow = show;
    }

    public static void dialogClean() {
        dialogShow = null;
    }

    public static void checkVersion(Activity activity) {
        final WeakReference<Activity> ref = new WeakReference<>(activity);
        HttpSetting setting = new HttpSetting();
        setting.setUseFastJsonParser(true);
        setting.setFunctionId("checkUpdate");
        setting.setHost(Configuration.getNgwHost());
        setting.putJsonParam("versionCode", versionCode(activity));
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }

            @Override
            public void onEnd(HttpResponse response) {
                JDJSONObject answer = response.getFastJsonObject();
                boolean hasNew = answer != null && answer.optBoolean("hasUpdate");
                boolean known = CommonUtil.getBooleanFromPreference("hasUpdate_or_not", false);
                CommonUtil.putBooleanToPreference("hasUpdate_or_not", hasNew);
                // The tip is raised when an update is first found; the caller clears it once seen.
                if (!hasNew || !known) {
                    CommonUtil.putBooleanToPreference("version_has_tip", hasNew);
                }
                String message = answer == null ? null : answer.optString("message");
                show(ref.get(), message, hasNew ? R.string.base_update_new : R.string.base_update_latest);
            }

            @Override
            public void onError(HttpError error) {
                show(ref.get(), null, R.string.base_update_failed);
            }
        });
        setting.setNotifyUser(true);
        if (activity instanceof IMyActivity) {
            ((IMyActivity) activity).getHttpGroupaAsynPool().add(setting);
        } else {
            new HttpGroup().add(setting);
        }
    }

    private static void show(Activity activity, String message, int fallback) {
        if (activity == null || activity.isFinishing()) {
            closed();
            return;
        }
        JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(activity,
                TextUtils.isEmpty(message) ? activity.getString(fallback) : message, activity.getString(R.string.base_ok));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                closed();
            }
        });
        dialog.show();
    }

    private static void closed() {
        if (dialogShow != null) {
            dialogShow.DialogDismiss(false);
        }
    }

    private static long versionCode(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
