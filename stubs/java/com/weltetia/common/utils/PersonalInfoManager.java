// Stand-in for the app's signed-in user profile cache: fetches the profile (functionId getUserInfo) from the server stand-in and keeps it for the pages.
package com.weltetia.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public class PersonalInfoManager {

    private static final PersonalInfoManager INSTANCE = new PersonalInfoManager();

    /** The server's text for "the user name cannot be changed". */
    public String noModifyText;

    private UserInfoSns userInfoSns;
    private UploadImageConfig uploadImageConfig = new UploadImageConfig();
    private String accountSecurityUrl;
    private JSONObject assets = new JSONObject();

    public static PersonalInfoManager getInstance() {
        return INSTANCE;
    }

    public static void requestPersonalInfo(HttpGroup httpGroup, PersonalInfoRequestListener listener, int type, String uiName) {
        requestPersonalInfo(httpGroup, listener, type, uiName, false);
    }

    /** Asks the server for the signed-in user's profile; the listener hears onEnd once it is stored, or onError. */
    public static void requestPersonalInfo(HttpGroup httpGroup, final PersonalInfoRequestListener listener, int type,
                                           String uiName, boolean notifyUser) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("getUserInfo");
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.setUseFastJsonParser(true);
        setting.setNotifyUser(notifyUser);
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                INSTANCE.update(JSON.parseObject(response.getString()));
                if (listener != null) {
                    listener.onEnd();
                }
            }

            @Override
            public void onError(HttpError error) {
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        httpGroup.add(setting);
    }

    private synchronized void update(JSONObject answer) {
        userInfoSns = answer.getObject("userInfoSns", UserInfoSns.class);
        UploadImageConfig upload = answer.getObject("uploadImageConfig", UploadImageConfig.class);
        uploadImageConfig = upload != null ? upload : new UploadImageConfig();
        accountSecurityUrl = answer.getString("accountSecurityUrl");
        noModifyText = answer.getString("noModifyText");
        JSONObject a = answer.getJSONObject("assets");
        assets = a != null ? a : new JSONObject();
    }

    /** Forgets the cached profile (e.g. on sign-out or before a reload). */
    public synchronized void reset() {
        userInfoSns = null;
        uploadImageConfig = new UploadImageConfig();
        accountSecurityUrl = null;
        noModifyText = null;
        assets = new JSONObject();
    }

    public synchronized boolean isAvailable() {
        return userInfoSns != null;
    }

    public synchronized UserInfoSns getUserInfoSns() {
        return userInfoSns;
    }

    public synchronized String getSmallAvatarUrl() {
        return userInfoSns == null || userInfoSns.imageUrls == null ? null : userInfoSns.imageUrls.small;
    }

    public synchronized String getMiddleAvatarUrl() {
        return userInfoSns == null || userInfoSns.imageUrls == null ? null : userInfoSns.imageUrls.middle;
    }

    public synchronized void setNickName(String nickName) {
        if (userInfoSns != null) {
            userInfoSns.petName = nickName;
        }
    }

    public synchronized UploadImageConfig getUploadImageConfig() {
        return uploadImageConfig;
    }

    public synchronized String getAccountSecurityUrl() {
        return accountSecurityUrl;
    }

    /** The user's amount of an asset (e.g. "youhuiquan" coupons), 0 when unknown. */
    public synchronized double getLableAmountByFunctionId(String functionId) {
        return assets.getDoubleValue(functionId);
    }

    public interface PersonalInfoRequestListener {
        void onEnd();

        void onError();
    }

    public static class UserInfoSns {
        public String petName;
        public String unickName;
        public int sex;
        public String birthday;
        public String imgUrl;
        public String joyStarImgUrl;
        public ImageUrls imageUrls;
        public HomePageObject homePageObject;
    }

    public static class ImageUrls {
        public String small;
        public String middle;
        public String big;
    }

    public static class HomePageObject {
        public int uclass;
    }

    public static class UploadImageConfig {
        public boolean canUpload;
        public int imageLong;
        public int imageWide;
        public int maxSize;
    }
}
