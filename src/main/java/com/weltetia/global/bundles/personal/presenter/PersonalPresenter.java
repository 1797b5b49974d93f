/*
 * Presenter for the personal page that sits between an IJDPersonalView and a DataManager. Each
 * load method starts a DataManager request, and its callback hands the result to the view through
 * the view's post method, so the view is updated there and not directly from the callback. The
 * presenter also keeps the last extended user info, shown at once on the next load, and the last
 * NewUserInfo it built. Config and icon lookups are read straight from the DataManager.
 */
package com.weltetia.global.bundles.personal.presenter;

import android.app.Activity;
import android.util.Log;

import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.model.DataManager;
import com.weltetia.global.bundles.personal.model.ExtUserInfoResultListener;
import com.weltetia.global.bundles.personal.model.PersonDataResultListener;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;
import com.weltetia.global.bundles.personal.model.entity.NewUserInfo;
import com.weltetia.global.bundles.personal.model.entity.UserIconInfo;
import com.weltetia.global.bundles.personal.view.IJDPersonalView;
import com.weltetia.global.bundles.personal.view.NullJDPersonalView;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;

import java.util.List;

public class PersonalPresenter extends BasePresenter<IJDPersonalView> {
    public static final String TAG = PersonalPresenter.class.getSimpleName();
    private DataManager dataManager;
    /**
     * Last non-null extended user info received; shown immediately on the next loadExtUserInfo
     * call before the new request returns.
     */
    private ExtUserInfoResponse userInfoResponse = null;
    /**
     * Set only by buildNewUserInfo; stays null until that method has run.
     */
    private NewUserInfo newUserInfo = null;

    public NewUserInfo getNewUserInfo() {
        return newUserInfo;
    }

    public PersonalPresenter() {
        dataManager = new DataManager();
    }

    public HomeConfig getConfigItem(String functionId) {
        return dataManager.getConfigItem(functionId);
    }

    /**
     * Supplies the null-object view that BasePresenter can use when no real view is present.
     */
    @Override
    protected IBaseUI createNullObject() {
        return new NullJDPersonalView();
    }

    @Override
    protected void onSuspend() {

    }

    @Override
    protected void onDetach(IBaseUI view) {
        // Both lifecycle overrides only forward to the empty onViewAttached and onViewDetached
        // hooks that subclasses may override.
        IJDPersonalView myView = (IJDPersonalView) view;
        onViewDetached();
    }

    @Override
    protected void onAttach(IBaseUI view) {
        IJDPersonalView myView = (IJDPersonalView) view;
        onViewAttached();
    }

    protected void onViewAttached() {
    }

    protected void onViewDetached() {

    }

    public void onEvent(BaseEvent event) {
        //TODO:非UI后台任务
    }

    public void onEventMainThread(BaseEvent event) {
        //TODO:UI线程
    }

    /**
     * On success the view is told only to refresh its new-user info and receives no data; on
     * failure the error is just logged and the view is not told.
     */
    public void requestPersonInfo(HttpGroup httpGroup) {
        dataManager.requestPersonInfo(httpGroup, new PersonalInfoManager.PersonalInfoRequestListener() {
            @Override
            public void onEnd() {
                getUI().post(new Runnable() {
                    @Override
                    public void run() {
                        getUI().updateNewUserInfo();
                    }
                });
            }

            @Override
            public void onError() {
                Log.e(TAG, "requestPersonInfo Error");
            }
        });

    }

    /**
     * The avatar URL is set only when SNS user info exists; otherwise the view falls back to the
     * default drawable, which is the same for logged-in and logged-out states.
     */
    public UserIconInfo buildUserIconInfo() {
        UserIconInfo info = new UserIconInfo();
        PersonalInfoManager.UserInfoSns userSns = dataManager.getUserSns();
        if (userSns != null) {
            info.setImgUrl(userSns.imgUrl);
        }
        info.setDefaultLoginRes(R.drawable.personal_icon_default_avatar);
        info.setDefaultUnLoginRes(R.drawable.personal_icon_default_avatar);
        return info;
    }

    /**
     * isRefresh is passed through unchanged to the DataManager, and the resulting list reaches the
     * view through a posted runnable.
     */
    public void loadPersonalDataList(HttpGroup httpGroup, Activity activity,boolean isRefresh) {
        dataManager.getPersonalDataList(httpGroup, activity, new PersonDataResultListener() {
            @Override
            public void onResult(final List<BaseItemInfo> list) {
                getUI().post(new Runnable() {
                    @Override
                    public void run() {
                        getUI().updateBaseItemInfos(list);
                    }
                });
            }
        },isRefresh);
    }

    public HomeConfig getSettingConfig() {
        return dataManager.getSettingConfig();
    }

    public void loadExtUserInfo(HttpGroup httpGroup) {
        // This cached update runs directly on the calling thread, unlike the posted update in the
        // callback.
        if (userInfoResponse != null) {
            getUI().updateExtUserInfo(userInfoResponse);
        }
        dataManager.getExtUserInfo(httpGroup, new ExtUserInfoResultListener() {
            @Override
            public void onResult(final ExtUserInfoResponse extUserInfoResponse) {
                // A null response is ignored, so the view and the cache keep the previous data.
                if (extUserInfoResponse == null) return;
                // The cache is written on the callback's thread before the view update is posted.
                userInfoResponse = extUserInfoResponse;
                getUI().post(new Runnable() {
                    @Override
                    public void run() {
                        getUI().updateExtUserInfo(extUserInfoResponse);
                    }
                });
            }
        });
    }

    /**
     * Takes a snapshot of SNS info, bean count and coupon count from the DataManager and keeps it
     * for getNewUserInfo.
     */
    public NewUserInfo buildNewUserInfo() {
        NewUserInfo info = new NewUserInfo();
        info.setUserInfoSns(dataManager.getUserSns());
        info.setJeanBeanCount(dataManager.getJingBeanCount());
        info.setCouponCount(dataManager.getCouponCount());
        newUserInfo = info;
        return info;
    }

}
