/*
 * HTTP callback for the updateUserInfo request built by PersonalInfoSecActivity.updateUserInfo.
 * onReady adds each non-empty field to the JSON body, encrypted when possible. onEnd routes a
 * successful response back to the sending activity: the selector and nickname screens finish with
 * their new value, and the profile page applies the birthday. The fields and the activity are
 * fixed at construction and read by both methods.
 */
package com.weltetia.global.bundles.personal.usermanager.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.log.Log;

class UserInfoUpdateListener implements HttpGroup.OnCommonListener {
    final String nickname;
    final String sex;
    final String birthday;

    final BaseActivity activity;

    UserInfoUpdateListener(String nickname, String sex, String birthday, BaseActivity activity) {
        this.nickname = nickname;
        this.sex = sex;
        this.birthday = birthday;
        this.activity = activity;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        // Responses that arrive after the activity is gone or finishing are dropped.
        if (activity== null||activity.isFinishing()) {
            return;
        }
        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        Log.d("PersonalInfoSecActivity", " updateUserInfo -->> onEnd");

        // For the nickname screen only, a result other than "0" with a non-empty message is shown
        // in an error dialog.
        final String message = jsonObject.optString("message");
        if (message != null && activity instanceof PersonalModifyActivity) {
            if (!"0".equals(jsonObject.optString("result")) && !TextUtils.isEmpty(message)) {
                activity.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity == null){
                            return;
                        }
                        PersonalInfoSecActivity.showErrorDialog(activity, message);
                    }
                });
            }
        }
        // Success requires both code and result to be "0". The extras set below, select_sex and
        // input_nickname, are the keys PersonalInfoSecActivity reads for request codes 5 and 4.
        if ("0".equals(jsonObject.optString("code")) && "0".equals(jsonObject.optString("result"))) {
            if (activity instanceof PersonalSelectActivity) {
                activity.post(new Runnable() {
                    @Override
                    public void run() {

                        activity.setResult(
                                Activity.RESULT_OK,
                                new Intent().putExtra("select_sex", sex));
                        activity.finish();
                    }
                });
            } else if (activity instanceof PersonalModifyActivity) {
                activity.post(new Runnable() {
                    @Override
                    public void run() {

                        activity.setResult(
                                Activity.RESULT_OK,
                                new Intent().putExtra("input_nickname", nickname));
                        activity.finish();
                    }
                });
            } else if (activity instanceof PersonalInfoSecActivity) {
                // BirthdayRefreshTask casts back to PersonalInfoSecActivity, which this branch
                // guarantees.
                activity.post(new BirthdayRefreshTask(this));
            }
        }
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
        // Each non-empty field is encrypted with encryptThreeDESECB; if encryption throws, the
        // plain value is sent instead with enc 0. All fields write the same enc key, so the last
        // non-empty field in the order nickname, sex, birthday sets its final value.
        if (!TextUtils.isEmpty(nickname)) {
            boolean enc = true;
            String encrypt = nickname;
            try {
                encrypt = DesCommonUtils.encryptThreeDESECB(nickname, DesCommonUtils.key);
            } catch (Exception ignored) {
                enc = false;
            }

            httpSettingParams.putJsonParam("enc", enc ? 1 : 0);
            httpSettingParams.putJsonParam("nickname", encrypt);
        }
        if (!TextUtils.isEmpty(sex)) {
            boolean enc = true;
            String encrypt = sex;

            try {
                encrypt = DesCommonUtils.encryptThreeDESECB(sex, DesCommonUtils.key);
            } catch (Exception ignored) {
                enc = false;
            }
            httpSettingParams.putJsonParam("enc", enc ? 1 : 0);
            httpSettingParams.putJsonParam("usex", encrypt);
        }
        if (!TextUtils.isEmpty(birthday)) {
            boolean enc = true;
            String encrypt = birthday;

            try {
                encrypt = DesCommonUtils.encryptThreeDESECB(
                        birthday, DesCommonUtils.key);
            } catch (Exception ignored) {
                enc = false;
            }

            httpSettingParams.putJsonParam("enc", enc ? 1 : 0);
            // A null result from encryption is sent as an empty string.
            httpSettingParams.putJsonParam("birthday", encrypt == null ? "" : encrypt);
        }
    }

    @Override
    public void onError(HttpError httpError) {
        
    }
    
}
