/*
 * Shows a settings screen as an expandable list built from a tree of HomeConfig entries. onCreate
 * fills the list from a built-in, language-specific JSON default. On each onResume the presenter
 * is asked for data; its result comes back through showMoreList, and showError or a null response
 * falls back to the built-in default. A tap on a child item goes to handleConfigClick, which picks
 * an action by the item's functionId: a preference toggle, a cache dialog, a location lookup
 * behind a touch-blocking overlay, a screen jump, or the navigator. The shared state is the
 * configs list, the prefs/prefsEditor pair, the overlay views and the isActive flag, and prefs
 * must be set in onCreate before the first load reads it.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.BaseFrameUtil;
import com.weltetia.common.deeplinkhelper.DeepLink3DProductHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkMessageCenterHelper;
import com.weltetia.common.deeplinkhelper.imhelper.DDParameterBuilder;
import com.weltetia.common.deeplinkhelper.imhelper.DeeplinkDongDongHelper;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.HomeMoreResponse;
import com.weltetia.common.frame.ILogoutListener;
import com.weltetia.common.lbs.LocManager;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.permission.PermissionHelper;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.ui.JDProgressBar;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.common.utils.NightModeUtil;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.common.utils.StringUtil;
import com.weltetia.common.utils.UserUtil;
import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.common.CommonJumpHelper;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.home.model.HomeMoreManager;
import com.weltetia.global.bundles.personal.home.action.SettingNavigator;
import com.weltetia.global.bundles.personal.home.adapter.MenuAdapter;
import com.weltetia.global.bundles.personal.home.presenter.MoreListPresenter;
import com.weltetia.global.bundles.personal.home.view.MoreListView;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.auraSetting.AuraBundleConfig;
import com.weltetia.jdsdk.auraSetting.AuraBundleInfos;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.PackageInfoUtil;
import com.weltetia.jdsdk.widget.ToastUtils;
import com.weltetia.sdk.language.LanguageController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An MVP activity that takes its presenter and navigator from the factory methods below, and acts
 * both as the MoreListView the presenter reports to and as the click listener for the logout
 * button and the debug row.
 */
public class MoreSettingActivity extends MvpBaseActivity<MoreListPresenter, SettingNavigator> implements View.OnClickListener, MoreListView {
    /**
     * Used as the zero both for start indexes and for empty-size checks in setShowItemContent.
     */
    public static final int DEFAULT_VALUE = 0;
    private ExpandableListView expandableListView;
    private ProgressBar loadingBar;
    /**
     * Built by setupListView, and lazily by refreshList if setupListView never ran; both pass it
     * the same configs list object.
     */
    private MenuAdapter menuAdapter;

    /**
     * Holds the displayed config tree. applyConfigs clears and refills this same list object
     * instead of replacing it, so the adapter built over it keeps pointing at the current entries.
     */
    private List<HomeConfig> configs = new ArrayList<>();
    private RelativeLayout debugLayout;
    private Button logoutButton;
    /**
     * Taken from CommonUtil.getJdSharedPreferences in onCreate. applyConfigs reads
     * "locProvinceName" from it, so it must be set before loadHomeMore or showMoreList runs.
     */
    SharedPreferences prefs;
    /**
     * The activity's own editor, opened once in onCreate. toggleCheckBoxPref commits it right
     * after each put, and the brightness branch of handleConfigClick commits it at the end.
     */
    private SharedPreferences.Editor prefsEditor;
    long lastClickTime;
    int clickCount;
    Handler handler = new Handler();
    /**
     * Set true in onResume and false in onStop and onDestroy. showMessageDialog shows its dialog
     * only while this is true.
     */
    private boolean isActive = true;
    /**
     * Created lazily by either load path. It turns a JSON string or a response into the list of
     * HomeConfig groups.
     */
    private HomeMoreManager homeMoreManager;
    /**
     * The full-screen RelativeLayout that handleConfigClick puts over the window while a location
     * lookup runs. removeOverlay detaches it.
     */
    ViewGroup overlayContainer;
    /**
     * The window's decor view, captured at the start of the location flow so that removeOverlay
     * can detach the overlay from it later.
     */
    ViewGroup decorView;

    /**
     * Tells MvpBaseActivity which layout to inflate. onCreate and setupListView then look up views
     * by id inside it.
     */
    protected int createLayout() {
        return R.layout.t;
    }

    /**
     * Creates a new presenter for the base class. onCreate attaches this activity to it as its UI.
     */
    protected BasePresenter createPresenter() {
        return new MoreListPresenter();
    }

    /**
     * The SettingNavigator returned here handles clicks that handleConfigClick and
     * configClickListener do not deal with themselves.
     */
    protected BaseNavigator createNavigator() {
        return new SettingNavigator();
    }

    public void showProgress() {

    }

    public void hideProgress() {

    }

    /**
     * When the presenter reports a failure, the screen is rebuilt from the built-in default
     * config, so the list never stays empty after an error.
     */
    @Override
    public void showError() {
        loadHomeMore();
    }

    /**
     * Applies a presenter result. A null response is treated like an error and reloads the local
     * default. Otherwise the child configs are pulled out, copied into configs, and the existing
     * list is refreshed without building a new adapter.
     */
    @Override
    public void showMoreList(HomeMoreResponse response) {
        if (response == null) {
            loadHomeMore();
            return;
        }
        if (homeMoreManager == null) {
            homeMoreManager = new HomeMoreManager();
        }
        // extractChildConfigs walks the response tree. If it returns null, applyConfigs keeps the
        // current list, and refreshList then just redraws it.
        List<HomeConfig> targetConfigs = homeMoreManager.extractChildConfigs(response);
        applyConfigs(targetConfigs);
        refreshList();
    }

    @Override
    public void showToast(String message) {

    }

    public boolean isRetain() {
        return false;
    }

    /**
     * One listener serves two views that onCreate registers: the logout button (R.id.e3) and the
     * debug row (R.id.br).
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Logout is not done on the tap itself. It first asks for confirmation, and only the
        // dialog's right button, through LogoutConfirmListener, goes on toward logout.
        if (id == R.id.e3) {
            JDMtaUtils.onClickWithPageId(getThisActivity(), "MoreOption_LogOut", MoreSettingActivity.class.getName(), "MyJD_Settings");
            // The title, left and right texts come from the application's resources rather than
            // the activity's, so they resolve against the application context's configuration.
            JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this, JdSdk.getInstance()
                    .getApplication().getResources().getString(R.string.at), JdSdk.getInstance().getApplication()
                    .getResources().getString(R.string.a5), JdSdk.getInstance().getApplication().getResources()
                    .getString(R.string.a6));
            jdDialog.setCancelable(true);
            jdDialog.setOnRightButtonClickListener(new LogoutConfirmListener(this, jdDialog, this));

            // If showing the dialog throws, for example because the window is no longer usable,
            // BaseFrameUtil.exit is called instead of leaving the tap with no effect.
            try {
                jdDialog.show();
            } catch (Throwable e) {
                BaseFrameUtil.exit(this);
            }
        } else if (id == R.id.br) {
            Intent intent = new Intent();
            // The target is given by a class-name string in this app's package. If no activity
            // with that name is declared in the manifest, startActivity throws
            // ActivityNotFoundException.
            intent.setComponent(new ComponentName(this, "com.weltetia.global.app.more.MoreSettingSecActivity"));
            startActivity(intent);
        }
    }

    /**
     * Builds the list from a JSON default embedded for the current app language, parses it with
     * homeMoreManager, applies it, and builds a fresh adapter with setupListView. Any exception
     * from parsing or applying is swallowed, which leaves the previous list and adapter in place.
     */
    private void loadHomeMore() {
        if (homeMoreManager == null) {
            homeMoreManager = new HomeMoreManager();
        }
        try {
            List<HomeConfig> targetConfigs;
            // 按当前语言加载本地默认配置，非中文、泰文时使用英文
            if ("zh_CN".equals(LanguageController.getAppLanguageCode())) {
                // Used only when the app language code is exactly "zh_CN".
                targetConfigs = homeMoreManager.parseResponse("{\"jdHomeMore\":[{\"lableName\":\"\u66f4\u591a\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"gengduo\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"chindItem\":[{\"lableName\":\"\u8bbe\u7f6e\u9875\u9762\u7b2c\u4e00\u7ec4\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"shezhiyi\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"showItem\":[{\"lableName\":\"\u975eWLAN\u73af\u5883\u4e0b\u624b\u52a8\u4e0b\u8f7d\u56fe\u7247\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"nowifi\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"500101\",\"groupid\":1,\"ischildItem\":0,\"showitemId\":720,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"MoreOption_DownloadPic\",\"pageId\":\"MyJD_Settings\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"},{\"lableName\":\"\u6e05\u9664\u672c\u5730\u7f13\u5b58\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"qingchubendihuancun\",\"sort\":3,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"500103\",\"groupid\":1,\"ischildItem\":0,\"showitemId\":720,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"MoreOption_ClearPictures\",\"pageId\":\"MyJD_Settings\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5001\",\"groupid\":1,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":1,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"},{\"lableName\":\"\u8bbe\u7f6e\u9875\u9762\u7b2c\u4e8c\u7ec4\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"shezhier\",\"sort\":2,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"showItem\":[{\"lableName\":\"\u5173\u4e8e\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"guanyu\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"chindItem\":[{\"lableName\":\"\u4e8c\u7ef4\u7801\",\"componentType\":0,\"lableImage\":\"http://images.store.example/mobilecmsth/jfs/t4/252/927211/10706/904586d5/5a151c8bNa5d5e0f9.png\",\"functionId\":\"erweima\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"50020101\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"},{\"lableName\":\"\u5173\u4e8e\u9875\u9762\u7b2c\u4e8c\u7ec4\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"guanyulistitems\",\"sort\":2,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"showItem\":[{\"lableName\":\"\u4f7f\u7528\u5e2e\u52a9\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"shiyongbangzhu\",\"sort\":2,\"next\":\"0\",\"mUrl\":\"http://help.store.example/CN/help/app/index.html\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"apple#android\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5002010202\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":741,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"AboutUs_Help\",\"pageId\":\"MyJD_AboutUs\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"},{\"lableName\":\"\u9690\u79c1\u653f\u7b56\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"yinsizhengce\",\"sort\":3,\"next\":\"0\",\"mUrl\":\"http://pages.store.example/app/dt3DU2a5SqCM.html\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"apple#android\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5002010203\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":741,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"50020102\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":1,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"500201\",\"groupid\":2,\"ischildItem\":1,\"showitemId\":732,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"MoreOption_AboutUs\",\"pageId\":\"MyJD_Settings\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5002\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":1,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"50\",\"groupid\":1,\"ischildItem\":1,\"showitemId\":0,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"clientQueryTime\":1517973722000,\"code\":\"0\"}");
            } else if ("en_US".equals(LanguageController.getAppLanguageCode())
                    || !"th_TH".equals(LanguageController.getAppLanguageCode())) {
                // This branch is reached by every code other than zh_CN and th_TH, because the
                // second operand is true for any non-th_TH value. For example, "fr_FR" or a null
                // code gives false || true and loads this config.
                targetConfigs = homeMoreManager.parseResponse("{\"jdHomeMore\":[{\"lableName\":\"\u66f4\u591a\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"gengduo\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"chindItem\":[{\"lableName\":\"\u8bbe\u7f6e\u9875\u9762\u7b2c\u4e00\u7ec4\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"shezhiyi\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"showItem\":[{\"lableName\":\"Cache\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"qingchubendihuancun\",\"sort\":3,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"500103\",\"groupid\":1,\"ischildItem\":0,\"showitemId\":721,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"MoreOption_ClearPictures\",\"pageId\":\"MyJD_Settings\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5001\",\"groupid\":1,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":1,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"},{\"lableName\":\"\u8bbe\u7f6e\u9875\u9762\u7b2c\u4e8c\u7ec4\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"shezhier\",\"sort\":2,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"showItem\":[{\"lableName\":\"About\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"guanyu\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"chindItem\":[{\"lableName\":\"QR code\",\"componentType\":0,\"lableImage\":\"http://images.store.example/mobilecmsth/jfs/t19/254/176239/11798/86b3de21/5a151bb5N21f0ecd8.png\",\"functionId\":\"erweima\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"50020101\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"},{\"lableName\":\"\u5173\u4e8e\u9875\u9762\u7b2c\u4e8c\u7ec4\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"guanyulistitems\",\"sort\":2,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"showItem\":[{\"lableName\":\"Help\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"shiyongbangzhu\",\"sort\":2,\"next\":\"0\",\"mUrl\":\"http://beta-help.store.example/EN/help/app/index.html\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"apple#android\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5002010202\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":742,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"AboutUs_Help\",\"pageId\":\"MyJD_AboutUs\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"},{\"lableName\":\"Privacy Policy\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"yinsizhengce\",\"sort\":3,\"next\":\"0\",\"mUrl\":\"http://pages.store.example/app/IcqnPMENVX.html\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"apple#android\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5002010203\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":742,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"50020102\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":1,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"500201\",\"groupid\":2,\"ischildItem\":1,\"showitemId\":733,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"MoreOption_AboutUs\",\"pageId\":\"MyJD_Settings\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5002\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":1,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"50\",\"groupid\":1,\"ischildItem\":1,\"showitemId\":0,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"clientQueryTime\":1517973986778,\"code\":\"0\"}");
            } else {
                // Only th_TH gets here: it fails the zh_CN check, and both parts of the previous
                // condition are false for it.
                targetConfigs = homeMoreManager.parseResponse("{\"jdHomeMore\":[{\"lableName\":\"\u66f4\u591a\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"gengduo\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"chindItem\":[{\"lableName\":\"\u8bbe\u7f6e\u9875\u9762\u7b2c\u4e00\u7ec4\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"shezhiyi\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"showItem\":[{\"lableName\":\"\u0e25\u0e49\u0e32\u0e07\u0e41\u0e04\u0e0a\u0e20\u0e32\u0e22\u0e43\u0e19\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"qingchubendihuancun\",\"sort\":3,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"500103\",\"groupid\":1,\"ischildItem\":0,\"showitemId\":722,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"MoreOption_ClearPictures\",\"pageId\":\"MyJD_Settings\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5001\",\"groupid\":1,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":1,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"},{\"lableName\":\"\u8bbe\u7f6e\u9875\u9762\u7b2c\u4e8c\u7ec4\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"shezhier\",\"sort\":2,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"showItem\":[{\"lableName\":\"\u0e40\u0e01\u0e35\u0e48\u0e22\u0e27\u0e01\u0e31\u0e1a\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"guanyu\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"chindItem\":[{\"lableName\":\"\u4e8c\u7ef4\u7801\",\"componentType\":0,\"lableImage\":\"http://images.store.example/mobilecmsth/jfs/t10/245/2046971/10797/c51dde58/5a151cbfN01595fb4.png\",\"functionId\":\"erweima\",\"sort\":1,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"50020101\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"},{\"lableName\":\"\u5173\u4e8e\u9875\u9762\u7b2c\u4e8c\u7ec4\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"guanyulistitems\",\"sort\":2,\"next\":\"1\",\"mUrl\":\"\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"\",\"chnanel\":\"\",\"showItem\":[{\"lableName\":\"\u0e28\u0e39\u0e19\u0e22\u0e4c\u0e02\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e0a\u0e48\u0e27\u0e22\u0e40\u0e2b\u0e25\u0e37\u0e2d\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"shiyongbangzhu\",\"sort\":2,\"next\":\"0\",\"mUrl\":\"http://help.store.example/TH/help/app/index.html\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"apple#android\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5002010202\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":743,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"AboutUs_Help\",\"pageId\":\"MyJD_AboutUs\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"},{\"lableName\":\"\u0e19\u0e42\u0e22\u0e1a\u0e32\u0e22\u0e04\u0e27\u0e32\u0e21\u0e40\u0e1b\u0e47\u0e19\u0e2a\u0e48\u0e27\u0e19\u0e15\u0e31\u0e27\",\"componentType\":0,\"lableImage\":\"\",\"functionId\":\"yinsizhengce\",\"sort\":3,\"next\":\"0\",\"mUrl\":\"http://pages.store.example/app/nOINQLwkYjD0.html\",\"iconStyle\":\"\",\"action\":\"\",\"platList\":\"apple#android\",\"chnanel\":\"\",\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5002010203\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":743,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"50020102\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":1,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"500201\",\"groupid\":2,\"ischildItem\":1,\"showitemId\":734,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"MoreOption_AboutUs\",\"pageId\":\"MyJD_Settings\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"5002\",\"groupid\":2,\"ischildItem\":0,\"showitemId\":0,\"isshowItem\":1,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"type\":\"\",\"apkUrl\":\"\",\"content\":\"\",\"title\":\"\",\"color\":\"\",\"reddotflag\":0,\"reddotversion\":1325347200000,\"grouplevel\":\"50\",\"groupid\":1,\"ischildItem\":1,\"showitemId\":0,\"isshowItem\":0,\"isGray\":0,\"grayConfigId\":-1,\"isMaskPartner\":0,\"maskPartners\":\"\",\"eventId\":\"\",\"pageId\":\"\",\"orderGrade\":\"\",\"eventParam\":\"\",\"pageParam\":\"\"}],\"clientQueryTime\":1517974050644,\"code\":\"0\"}");
            }

            // applyConfigs runs before setupListView, so the new adapter is built over a list that
            // already has the cache size, version and province strings set.
            applyConfigs(targetConfigs);
            setupListView();
        } catch (Exception e) {
        }
    }

    /**
     * Binds configs to the ExpandableListView inside R.id.bw. It creates a new MenuAdapter on each
     * call, opens every group, and installs the group, child and long-press listeners.
     */
    private void setupListView() {

        if (configs == null) {
            return;
        }

        View customTitle = findViewById(R.id.bw);
        customTitle.findViewById(R.id.d);

        expandableListView = customTitle.findViewById(R.id.f);
        // R.layout.am is the row layout handed to the adapter. The adapter's own listener sends
        // its config clicks through configClickListener to the navigator with mode 0.
        menuAdapter = new MenuAdapter(this, configs, R.layout.am);

        menuAdapter.setListener(configClickListener);
        expandableListView.setAdapter(menuAdapter);
        // A null indicator removes the expand/collapse arrow. That matches the group-click
        // listener below, which keeps every group open.
        expandableListView.setGroupIndicator(null);

        // Every group is expanded once after the adapter is set. With two groups, the loop calls
        // expandGroup(0) and then expandGroup(1).
        for (int i = 0; i < menuAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }

        // 拦截分组点击，保持分组展开
        ExpandableListView.OnGroupClickListener clickListener = new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes the group click, so the list never collapses the group that
            // was tapped.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return true;
            }
        };
        expandableListView.setOnGroupClickListener(clickListener);

        // 子项点击
        ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {

            // Looks up the tapped child in the adapter. Only a HomeConfig child records its
            // red-dot version and is passed to handleConfigClick. A null or other child is
            // ignored.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {

                Object settings = menuAdapter.getChild(groupPosition, childPosition);

                if (settings == null) {
                    return false;
                }
                HomeConfig setting = null;
                if (settings instanceof HomeConfig) {
                    setting = (HomeConfig) settings;
                }
                if (setting != null) {
                    // The version is recorded before the action runs. This holds even when the
                    // action opens a dialog or starts another screen.
                    PersonalUtils.commitRedDotVersion(setting.functionId, setting.reddotversion);

                    handleConfigClick(MoreSettingActivity.this, setting, v);
                }

                // Returning false leaves the click unconsumed, so the list still handles the tap
                // normally after the action.
                return false;
            }


        };

        expandableListView.setOnChildClickListener(childClickListener);

        // 长按清除缓存项时强制清除
        AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
            // A long press matters only on a row whose R.id.aq tag equals "qingchubendihuancun".
            // Such a row opens a confirmation whose OK button goes to ClearCacheRestartListener,
            // while the normal tap uses ClearCacheConfirmListener instead.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag is compared by equals against a string, so a row with no tag (null) or a
                // tag of another type does not match.
                Object function = view.getTag(R.id.aq);
                if ("qingchubendihuancun".equals(function)) {
                    PersonalMtaUtils.onPageClickEvent(MoreSettingActivity.this, "MoreOption_ForceClearPictures", "", "MyJD_Settings");

                    JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(MoreSettingActivity.this, getString(R.string.as), getString(com.weltetia.common.R.string.cancel), MoreSettingActivity.this.getString(com.weltetia.common.R.string.ok));
                    jdDialog.setOnLeftButtonClickListener(new DialogCancelListener(MoreSettingActivity.this, jdDialog));
                    jdDialog.setOnRightButtonClickListener(new ClearCacheRestartListener(MoreSettingActivity.this, jdDialog));
                    jdDialog.setCancelable(true);
                    jdDialog.setCanceledOnTouchOutside(true);
                    jdDialog.show();
                }
                // The long press is always consumed, whether or not the row matched, so no click
                // follows a long press on any row.
                return true;
            }
        };
        expandableListView.setOnItemLongClickListener(onItemLongClickListener);

    }

    /**
     * Deletes a file or a whole directory tree depth-first. Each child directory is emptied and
     * removed before its parent, and the result of the final delete on the starting path is
     * returned.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        // For a missing path nothing is listed, and the result is whatever File.delete returns for
        // a path that does not exist.
        if (fileOrDirectory.exists()) {

            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                int length = children.length;
                for (int i = 0; i < length; i++) {

                    File child = children[i];
                    if (child.isDirectory()) {
                        deleteRecursive(child);
                    } else {
                        child.delete();
                    }
                }
            }
        }

        // The results of the child deletes are ignored. If any child is left behind, this delete
        // of a non-empty directory fails and returns false.
        return fileOrDirectory.delete();
    }

    /**
     * Redraws the current configs without rebuilding the list view. It does nothing while configs
     * is empty, for example when a response held no child configs.
     */
    final void refreshList() {
        if (this.configs.size() == 0) {
            return;
        }
        // Creates an adapter only when none exists yet, wiring the same configClickListener as
        // setupListView.
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(this, configs, R.layout.am);

            menuAdapter.setListener(configClickListener);
        }

        for (int i = 0; i < menuAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        // Called after the groups are expanded, so rows added by the latest applyConfigs are drawn
        // inside groups that are already open.
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Flips a checkbox and saves the new state under prefKey. A null checkbox or an empty key does
     * nothing. eventTag only decides whether an analytics event is sent.
     */
    private void toggleCheckBoxPref(CheckBox checkBox, String prefKey, String eventTag) {
        if (checkBox != null && !TextUtils.isEmpty(prefKey)) {
            // The value saved is the inverse of the checkbox's current state, not of the stored
            // preference. A checked box therefore becomes unchecked and writes false.
            boolean prefsValue = !checkBox.isChecked();
            checkBox.setChecked(prefsValue);
            prefsEditor.putBoolean(prefKey, prefsValue);
            // commit() writes synchronously, so the new value is on disk before any code that
            // reads this preference runs next.
            prefsEditor.commit();

            // Only the "onLoadPic" tag sends an event: "1" when the setting turns on and "2" when
            // it turns off. A null tag never equals the string, so it sends nothing.
            if ("onLoadPic".equals(eventTag)) {
                if (prefsValue) {
                    PersonalMtaUtils.onPageClickEvent(this, "MoreOption_DownloadPic", "1", "MyJD_Settings");
                } else {
                    PersonalMtaUtils.onPageClickEvent(this, "MoreOption_DownloadPic", "2", "MyJD_Settings");
                }
            }
        }
    }

    /**
     * Receives clicks that MenuAdapter reports itself, and always hands them to the navigator with
     * mode 0. Child-row taps go through handleConfigClick, where the fallback uses mode 2.
     */
    private MenuAdapter.ConfigClickListener configClickListener = new MenuAdapter.ConfigClickListener() {
        @Override
        public void onConfigClick(View view, HomeConfig homeConfig) {
            getNavigator().handleClick(MoreSettingActivity.this, homeConfig, 0);
        }
    };

    /**
     * Replaces the displayed configs and fills in three computed strings. A null input keeps the
     * old list, and so also keeps the contents set earlier.
     */
    private void applyConfigs(List<HomeConfig> targetConfigs) {
        if (targetConfigs == null) {
            return;
        }
        // The list is cleared and refilled in place, so anything holding this list object sees the
        // new entries without being handed a new list.
        this.configs.clear();
        this.configs.addAll(targetConfigs);
        // cacheSize starts as "" and is skipped by setShowItemContent's empty check, so the cache
        // row shows no size until a calculation has set it and configs are applied again.
        this.setShowItemContent(cacheSize, "qingchubendihuancun");
        // Builds the about row's text as "V" plus the version name. For example, version name
        // "3.1.0" gives "V3.1.0".
        setShowItemContent(new StringBuilder("V").append(PackageInfoUtil.getVersionName()).toString(), "guanyu");
        // Uses an empty default, so a device with no saved province gets no text on the location
        // row, because empty content is skipped.
        setShowItemContent(prefs.getString("locProvinceName", ""), "diliweizhi");
    }

    /**
     * Sets the content of the first item whose functionId matches, searching only the showItem
     * lists directly under each top-level config. An empty argument or an empty list does nothing.
     */
    final void setShowItemContent(String content, String functionId) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(functionId)) {
            return;
        }

        // Read once, so the loop bounds do not change while matching items are being updated.
        int size = this.configs.size();
        if (size == DEFAULT_VALUE) {
            return;
        }

        boolean isFind = false;
        // The outer loop stops after the first match, because the break inside leaves only the
        // inner loop and the isFind flag ends the outer one. Later items with the same functionId
        // keep their old content.
        for (int i = DEFAULT_VALUE; i < size && !isFind; i++) {
            HomeConfig setting = this.configs.get(i);
            if (setting == null) {
                continue;
            }
            // Top-level entries with no showItem list, or an empty one, are skipped. Nested lists
            // below showItem items are not searched.
            List<HomeConfig> showItem = setting.showItem;
            if (showItem == null || showItem.size() == DEFAULT_VALUE) {
                continue;
            }
            int length = showItem.size();
            for (int j = DEFAULT_VALUE; j < length; j++) {
                HomeConfig item = showItem.get(j);
                if (item == null)
                    continue;
                // TextUtils.equals matches only equal strings, so an item with a null functionId
                // never matches the non-empty id passed in.
                if (TextUtils.equals(item.functionId, functionId)) {
                    item.content = content;
                    isFind = true;
                    break;
                }
            }
        }
    }

    /**
     * Toggles the checkbox in the tapped row and saves the result under "personal_phone_msg_key".
     * A row without an R.id.d8 CheckBox is left unchanged.
     */
    final void handlePhoneMsgCheck(View view) {
        View checkBoxView = view.findViewById(R.id.d8);
        if (checkBoxView != null && checkBoxView instanceof CheckBox) {
            toggleCheckBoxPref((CheckBox) checkBoxView, "personal_phone_msg_key", null);
        }
    }

    /**
     * Wires the title, the back button, the debug row and the logout button. It opens the
     * preferences, then fills the list from the local default and sets the page id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In a beta configuration, setNetworkModel(false) is called before the presenter is
        // attached.
        if (Configuration.isBeta()) {
            setNetworkModel(false);
        }
        // The presenter is attached before loadHomeMore, so later presenter callbacks find this
        // activity as their view.
        getPresenter().attachUI(this);
        View customTitle = findViewById(R.id.bv);

        TextView customTitleText = customTitle.findViewById(com.weltetia.common.R.id.titleText);

        // The title string is passed through StringUtil.cutAppointedLengthText with a limit of 10
        // before it is shown.
        customTitleText.setText(StringUtil.cutAppointedLengthText(10, getString(R.string.c3)));

        customTitleText.setOnClickListener(new PatchInfoClickListener(this));

        ImageView back = this.findViewById(com.weltetia.common.R.id.title_back);

        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new LocationBackListener(this));
        // Must run before loadHomeMore, which reads prefs through applyConfigs. Without this order
        // the read fails inside loadHomeMore's catch, and no list is built.
        prefs = CommonUtil.getJdSharedPreferences();

        prefsEditor = prefs.edit();

        // The debug row starts hidden and is shown below only when the configuration says to show
        // debug options. Its click goes to onClick.
        debugLayout = findViewById(R.id.br);
        debugLayout.setVisibility(View.GONE);
        debugLayout.setOnClickListener(this);
        logoutButton = findViewById(R.id.e3);
        logoutButton.setOnClickListener(this);

        if (Configuration.isShowDebugConfig()) {
            debugLayout.setVisibility(View.VISIBLE);
            TextView devTV = debugLayout.findViewById(R.id.g);
            devTV.setText(getString(R.string.az));
        }

        // Builds the first list from the built-in config, so something is shown before onResume
        // asks the presenter for data.
        loadHomeMore();
        super.setPageId("MyJD_Settings");
    }

    /**
     * Stops location updates to LocManager's listener when the activity is destroyed, and marks
     * the activity inactive so that late results no longer show dialogs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocManager.getInstance().unregisterLocationListener();
        isActive = false;
    }

    /**
     * Filled by the calculator thread started in onResume, and read by applyConfigs. It stays ""
     * until a calculation has finished.
     */
    String cacheSize = "";

    /**
     * Each time the screen returns to the foreground it requests fresh data, recounts the cache
     * size on a background thread, and shows the logout button only while a user is logged in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        NightModeUtil.setNightModeAlpha(this);

        // The result arrives through showMoreList or showError, which re-apply configs and redraw
        // the list.
        getPresenter().loadData();
        // A new Thread is started on every resume, so leaving and returning quickly can run
        // several CacheSizeCalculator tasks at the same time.
        new Thread(new CacheSizeCalculator(this)).start();

        if (LoginUserBase.hasLogin()) {
            if (logoutButton != null) {
                logoutButton.setVisibility(View.VISIBLE);

            }
        } else {
            if (logoutButton != null) {
                logoutButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Marks the activity inactive, stops location updates, and removes any loading overlay, so the
     * overlay does not cover the window when the screen comes back.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
        LocManager.getInstance().removeUpdateLocation();
        removeOverlay();
    }

    /**
     * Detaches the progress bar from the overlay and the overlay from the decor view. Each step is
     * skipped when the views it needs are null, so calling this with no overlay does nothing.
     */
    final void removeOverlay() {
        if (overlayContainer != null && loadingBar != null) {
            overlayContainer.removeView(loadingBar);
        }
        // Checks only that decorView is set. The overlayContainer passed to removeView may still
        // be null at this point.
        if (decorView != null) {
            decorView.removeView(overlayContainer);
        }
    }

    /**
     * Created on the first showExitDialog call and then reused, so later calls show the same
     * dialog instance.
     */
    private Dialog moreDialog;

    /**
     * Builds the style-5 dialog once from three string resources, then shows that cached dialog on
     * every call.
     */
    static void showExitDialog(MoreSettingActivity self) {
        if (self.moreDialog == null) {
            self.moreDialog = JDDialogFactory.getInstance().createJdDialogWithStyle5(self, self.getString(R.string.b2), self.getString(R.string.b1), self.getString(R.string.b0));
        }
        self.moreDialog.show();
    }

    /**
     * Chooses the action for a tapped child by comparing its functionId with a fixed set of
     * strings. Any unmatched id goes to the navigator with mode 2. A null view or null setting
     * does nothing.
     */
    static void handleConfigClick(MoreSettingActivity self, HomeConfig setting, View view) {
        if (view == null || setting == null) {
            return;
        }

        String functionId = setting.functionId;

        // The location row covers the window with a touch-consuming overlay and a progress bar,
        // then starts a location query. The overlay stays until removeOverlay runs, from onStop or
        // from showMessageDialog.
        if (TextUtils.equals(functionId, "diliweizhi")) {
            PersonalMtaUtils.onPageClickEvent(self, "MoreOption_LocationSet", "", "MyJD_Settings");
            // peekDecorView returns the decor view only if it has already been created. The cast
            // assumes it is a ViewGroup.
            self.decorView = (ViewGroup) self.getWindow().peekDecorView();
            RelativeLayout overlay = new RelativeLayout(self);

            overlay.setOnTouchListener(new TouchConsumer(self));// 创建拦截点击坐标的view
            self.overlayContainer = overlay;

            // This runs after overlayContainer has been set to the new overlay, so it acts on the
            // new overlay and on loadingBar, and only then is a new progress bar added.
            self.removeOverlay();
            self.loadingBar = new JDProgressBar(self);
            self.overlayContainer.addView(self.loadingBar);
            // FILL_PARENT in both directions makes the overlay cover the whole window, so
            // TouchConsumer receives every touch until the overlay is removed.
            self.decorView.addView(self.overlayContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            self.decorView.invalidate();

            // The tapped view is passed to the callback along with the activity, so the callback
            // can work on the same row when the lookup finishes.
            LocationQueryCallback callback = new LocationQueryCallback(self, view);
            LocManager.getInstance().queryInfoByLocation(callback);
        } else if (TextUtils.equals(functionId, "jingdonglaidiantishi")) {
            // The stored flag decides the direction. If it is false the setting is being turned
            // on, which needs phone-call permission first. If it is true it is simply turned off.
            Boolean prefsValue = CommonUtil.getBooleanFromPreference("personal_phone_msg_key", false);
            if (!prefsValue) {

                // If permission is already granted, the flag is stored and the row is toggled at
                // once. Otherwise the permission request goes on with PhoneMsgPermissionCallback,
                // keeping the tapped view.
                if (PermissionHelper.hasGrantedPhoneCall(PermissionHelper.generateBundle("personal", MoreSettingActivity.class.getSimpleName(), "onClick"))) {
                    CommonUtil.putBooleanToPreference("personal_phone_msg_key", true);
                    self.handlePhoneMsgCheck(view);
                } else {
                    PermissionHelper.hasGrantedPhoneCall(self, PermissionHelper.generateBundle("personal", MoreSettingActivity.class.getSimpleName(), "onClick"), new PhoneMsgPermissionCallback(self, view));
                }
            } else {
                // Turning off needs no permission. The flag is stored as false and the row's
                // checkbox is toggled.
                CommonUtil.putBooleanToPreference("personal_phone_msg_key", false);
                self.handlePhoneMsgCheck(view);
            }

        } else if (TextUtils.equals(functionId, "liangdutiaojie")) {
            // The brightness row uses its checkbox as the switch. Turning it off resets the alpha
            // with -1 and hides the R.id.j seek layout. Turning it on applies the saved alpha and
            // shows that layout.
            PersonalMtaUtils.onPageClickEvent(self, "MoreOption_BrightSet", "", "MyJD_Settings");
            View checkBoxView = view.findViewById(R.id.d8);
            if (checkBoxView != null && checkBoxView instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) checkBoxView;

                LinearLayout seek = view.findViewById(R.id.j);
                // A row without an R.id.j child leaves seek null, and the setVisibility calls
                // below would then throw.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    SharedPreferences sharedPrefs = CommonUtil.getJdSharedPreferences();

                    SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
                    prefsEditor.putBoolean("nightModeSwitch", false);
                    prefsEditor.commit();
                    NightModeUtil.setNightModeAlpha(self, -1f, true);
                    self.prefsEditor.putBoolean("jd_night_mode_switch", false);
                    seek.setVisibility(View.GONE);

                } else {
                    checkBox.setChecked(true);
                    // A missing or negative saved alpha defaults to 0.1, which is stored first.
                    // For example, on the first use the read returns -1, so 0.1 is saved and
                    // applied.
                    float alpha = CommonUtil.getJdSharedPreferences().getFloat("nightModeAlpha", -1f);

                    SharedPreferences sharedPrefs = CommonUtil.getJdSharedPreferences();

                    SharedPreferences.Editor prefsEditor = sharedPrefs.edit();
                    if (alpha < 0f) {
                        alpha = 0.1f;
                        prefsEditor.putFloat("nightModeAlpha", alpha);
                        prefsEditor.commit();
                    }
                    prefsEditor.putBoolean("nightModeSwitch", true);
                    prefsEditor.commit();
                    NightModeUtil.setNightModeAlpha(self, alpha, false);
                    self.prefsEditor.putBoolean("jd_night_mode_switch", true);
                    seek.setVisibility(View.VISIBLE);

                }

                // This commits the activity's own editor, which holds jd_night_mode_switch. It is
                // separate from the local editors used in the branches above.
                self.prefsEditor.commit();
            }

        } else if (TextUtils.equals(functionId, "nowifi")) {
            // Toggles the no-WLAN image download switch under "jd_no_image_switch". The
            // "onLoadPic" tag makes toggleCheckBoxPref report the new state as "1" or "2".
            View checkBoxView = view.findViewById(R.id.d8);
            if (checkBoxView != null && checkBoxView instanceof CheckBox) {
                self.toggleCheckBoxPref((CheckBox) checkBoxView, "jd_no_image_switch", "onLoadPic");
            }
        } else if (TextUtils.equals(functionId, "wifishengji")) {
            // Marks that the Wi-Fi upgrade choice has been set on the first tap, and leaves the
            // flag as it is on later taps.
            boolean isSetup = CommonUtil.getBooleanFromPreference("upgrade_wifi_setted", Boolean.valueOf(false));
            if (isSetup == false) {
                CommonUtil.putBooleanToPreference("upgrade_wifi_setted", Boolean.valueOf(true));
            }

            // The event carries the stored value as it was before the toggle below. With the
            // default true, the first tap reports "true" and then flips the checkbox.
            PersonalMtaUtils.onPageClickEvent(self, "MyJDmore_WifiautoDL", String.valueOf(self.prefs.getBoolean("upgrade_wifi_auto", true)), "MyJD_Settings");

            View checkBoxView = view.findViewById(R.id.d8);
            if (checkBoxView != null && checkBoxView instanceof CheckBox) {
                self.toggleCheckBoxPref((CheckBox) checkBoxView, "upgrade_wifi_auto", null);
            }

        } else if (TextUtils.equals(functionId, "qingchubendihuancun")) {

            // Clearing the cache is only offered here: ClearCacheConfirmListener acts on OK, and
            // DialogCancelListener handles cancel.
            PersonalMtaUtils.onPageClickEvent(self, "MoreOption_ClearPictures", "", "MyJD_Settings");
            JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(self, self.getString(R.string.ar), self.getString(com.weltetia.common.R.string.cancel), self.getString(com.weltetia.common.R.string.ok));
            jdDialog.setOnLeftButtonClickListener(new DialogCancelListener(self, jdDialog));
            jdDialog.setOnRightButtonClickListener(new ClearCacheConfirmListener(self, jdDialog));
            jdDialog.setCancelable(true);
            jdDialog.setCanceledOnTouchOutside(true);
            jdDialog.show();
            // DeepLink3DProductHelper.cleanCache runs as soon as the dialog is shown, without
            // waiting for the user's answer.
            DeepLink3DProductHelper.cleanCache();
        } else if (TextUtils.equals(functionId, "jianchaneicunxielou")) {
            // The leak-check switch is stored under "leakcanary_flag", and a long toast is shown
            // after every tap, whether or not a checkbox was found.
            View checkBoxView = view.findViewById(R.id.d8);
            if (checkBoxView != null && checkBoxView instanceof CheckBox) {
                self.toggleCheckBoxPref((CheckBox) checkBoxView, "leakcanary_flag", null);
            }
            ToastUtils.longToast(self.getApplicationContext(), self.getString(R.string.af));
        } else if (TextUtils.equals(functionId, "jdreactdevelop")) {
            View checkBoxView = view.findViewById(R.id.d8);
            if (checkBoxView != null && checkBoxView instanceof CheckBox) {
                self.toggleCheckBoxPref((CheckBox) checkBoxView, "react_develop_flag", null);
            }
        } else if (TextUtils.equals(functionId, "AccountSetting")) {
            // Account settings and the language screen are both opened through
            // CommonJumpHelper.jumpByType with a type string and no extra data.
            PersonalMtaUtils.onPageClickEvent(self, "MoreOption_AccountSetting", "", "MyJD_Settings");
            CommonJumpHelper.jumpByType(self, "touxiangquyu", null);
        } else if (TextUtils.equals(functionId, "Languages")) {
            // pageParam becomes a JSON object with a "currentlan" value: "3" for zh_CN, "1" for
            // th_TH and "2" for en_US. For any other code it stays null, and the event is sent
            // without a parameter.
            String pageParam = null;
            if ("zh_CN".equals(LanguageController.getAppLanguageCode())) {
                JDJSONObject jsContent = new JDJSONObject();
                jsContent.put("currentlan", "3");
                pageParam = jsContent.toJSONString();
            } else if ("th_TH".equals(LanguageController.getAppLanguageCode())) {
                JDJSONObject jsContent = new JDJSONObject();
                jsContent.put("currentlan", "1");
                pageParam = jsContent.toJSONString();
            } else if ("en_US".equals(LanguageController.getAppLanguageCode())) {
                JDJSONObject jsContent = new JDJSONObject();
                jsContent.put("currentlan", "2");
                pageParam = jsContent.toJSONString();
            }
            PersonalMtaUtils.onPageClickEvent(self, "MoreOption_SwitchLanguages", pageParam, "MyJD_Settings");
            CommonJumpHelper.jumpByType(self, "yuyanqiehuan", null);
        } else if (TextUtils.equals(functionId, "tuisongxiaoxishezhi")) {
            DeepLinkMessageCenterHelper.startMessageSetting(self);
        } else {
            // Unknown functionIds are passed on to the navigator with mode 2, unlike
            // configClickListener, which uses mode 0.
            self.getNavigator().handleClick(self, setting, 2);
        }
    }

    /**
     * Clears the cached personal info and runs the user logout. It then may start a logout
     * message, notifies every registered logout listener, and finishes the activity. An exception
     * at any step skips the steps after it, including finish.
     */
    static void logout(MoreSettingActivity self, BaseActivity baseActivity) {
        // Runs outside the try, so the personal info is reset even when the logout steps below
        // throw.
        PersonalInfoManager.getInstance().reset();
        try {
            UserUtil.onLogout(baseActivity);
            // Runs only when the "useJimiIm" preference is "1" (the default when unset) and the
            // bundle for id 69 is loaded. Then an intent is sent built without a user identifier,
            // using the given from value.
            if (TextUtils.equals(CommonUtil.getStringFromPreference("useJimiIm", "1"), "1") &&
                    AuraBundleConfig.getInstance().isBundleLoaded(AuraBundleInfos.getBundleNameFromBundleId(69))) {
                DDParameterBuilder builder = DDParameterBuilder.generateWithoutPin();
                builder.addFrom("com.jd.start.jd.im.dd.logout");
                DeeplinkDongDongHelper.getInstance().startDongDong(baseActivity, builder.getBundle());
            }
            // Listeners are called while holding the list's lock, so code that locks the same list
            // cannot add or remove entries during the loop.
            if (self.logoutListenerList != null) {
                synchronized (self.logoutListenerList) {
                    for (ILogoutListener listener : self.logoutListenerList) {
                        if (listener != null) {
                            listener.onLogout();
                        }
                    }
                }
            }
            // Finishing comes last, so the listeners run while the activity still exists.
            self.finish();

        } catch (Exception e) {
        }
    }


    /**
     * Shows a one-button dialog with the message, removes the loading overlay, and enables the
     * given view again. An empty message does nothing, which leaves any overlay in place.
     */
    static void showMessageDialog(MoreSettingActivity self, View view, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        JDDialog compDialog = JDDialogFactory.getInstance().createJdDialogWithStyle1(self, message, self.getString(com.weltetia.common.R.string.ok));
        compDialog.setOnLeftButtonClickListener(new DialogDismissListener(self, compDialog));
        // Nothing happens unless the activity is active. After onStop the dialog is built but not
        // shown, and the overlay and the view are left as they were.
        if (self.isActive) {
            compDialog.show();
            self.removeOverlay();
            if (view != null) {
                view.setEnabled(true);
            }
        }
    }

    /**
     * Wraps the content and functionId in a ViewRefreshTask and hands it to the activity's post
     * method, so the task runs later rather than inside this call.
     */
    static void postAction(MoreSettingActivity self, String content, String functionId) {
        self.post(new ViewRefreshTask(self, content, functionId));
    }
}
