package com.weltetia.global.bundles.personal.setting.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.entity.ShareInfo;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.common.utils.IDialogShow;
import com.weltetia.common.utils.ShareUtil;
import com.weltetia.common.utils.StringUtil;
import com.weltetia.common.utils.UpdateUtil;
import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.home.action.AboutNavigator;
import com.weltetia.global.bundles.personal.home.presenter.AboutPresenter;
import com.weltetia.global.bundles.personal.home.view.AboutAppView;
import com.weltetia.global.bundles.personal.setting.view.view.PersonalItemTitle;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.jdsdk.utils.PackageInfoUtil;
import com.weltetia.sdk.language.LanguageController;
import com.weltetia.sdk.log.Log;

import java.util.List;

public class AboutActivity extends MvpBaseActivity<AboutPresenter, AboutNavigator> implements IDialogShow, AboutAppView {
    private final String tag = AboutActivity.class.getSimpleName();
    private TextView summaryText;
    private ImageView shareButton;
    private LinearLayout itemContainer;
    /**
     * Set by the first showHomeConfig call that finds configs, so repeated calls never add the
     * rows a second time.
     */
    private boolean itemsAdded;
    /**
     * Shared with CheckUpdateListener, which sets it to true before UpdateUtil.checkVersion and
     * skips the check while it is true; DialogDismiss, the IDialogShow callback, writes it back.
     */
    boolean dialogShowing = false;

    @Override
    public void DialogDismiss(boolean isShow) {
        dialogShowing = isShow;
    }

    @Override
    protected int createLayout() {
        return R.layout.a;
    }

    @Override
    protected BaseNavigator createNavigator() {
        return new AboutNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new AboutPresenter();
    }

    /**
     * 显示版权信息
     */
    @Override
    public void showCopyRight(String copyRight) {
        if (!TextUtils.isEmpty(copyRight)) {
            summaryText.setText(copyRight);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before loadData at the end of onCreate, so the presenter has a view to call
        // back into.
        getPresenter().attachUI(this);
        itemContainer = findViewById(R.id.bm);
        setTitleBack(findViewById(R.id.fa));
        summaryText = findViewById(R.id.e8);
        shareButton = findViewById(R.id.f5);
        shareButton.setBackgroundDrawable(getResources().getDrawable(com.weltetia.common.R.drawable.common_share_selector));
        shareButton.setVisibility(View.VISIBLE);
        // The share button is placed in the title bar, centred vertically and pinned to the right
        // edge with a 10 dp right margin converted to pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, DPIUtil.dip2px(10), 0);
        shareButton.setLayoutParams(layoutParams);
        shareButton.setOnClickListener(shareListener);
        ((TextView) findViewById(R.id.f_)).setText(StringUtil.cutAppointedLengthText(10, R.string.c4));
        UpdateUtil.dialogShowInit(this);
        TextView version = findViewById(R.id.ej);
        String versionStr = "For Android V" + PackageInfoUtil.getVersionName();
        String buildCode = String.valueOf(PackageInfoUtil.getVersionCode());
        // Example: version name 2.1.0 and code 35 give "For Android V2.1.0 build35", plus the
        // R.string.a suffix on beta builds; a code of -1 leaves only "For Android V2.1.0" and also
        // skips the beta suffix.
        if (buildCode != null && !"-1".equals(buildCode)) {
            versionStr += " build" + buildCode;
            if (Configuration.isBeta()) {
                versionStr += this.getString(R.string.a);
            }
        }
        version.setText(versionStr);
        getPresenter().loadData();
        getPresenter().clearData();
        setPageId("MyJD_AboutUs");
    }

    /**
     * Builds the download link with a lang parameter taken from the app language: zh_CN gives zh,
     * th_TH gives th and any other code gives en. The link is opened in the share panel and
     * reported with the click under page MyJD_AboutUs.
     */
    private View.OnClickListener shareListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.f5) {
                Log.d(tag, " titleRightButton -->> titleRightButton : ");
                ShareInfo shareInfo = new ShareInfo();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder
                    .append("http://storage.example/babelglobal/appDownload/index.html?lang=")
                    .append("zh_CN".equals(LanguageController.getAppLanguageCode()) ? "zh"
                        : "th_TH".equals(LanguageController.getAppLanguageCode()) ? "th" : "en");
                shareInfo.setUrl(stringBuilder.toString());
                ShareUtil.panel(AboutActivity.this, shareInfo);
                String pageName = AboutActivity.this.getClass().getName();
                JDMtaUtils.onClickWithPageId(AboutActivity.this, "AboutUs_Share", pageName, shareInfo.getUrl(), "MyJD_AboutUs");
            }
        }
    };

    /**
     * 生命周期--onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UpdateUtil.dialogClean();
    }

    /**
     * Left empty, so the page shows no progress indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 显示HomeConfig具体内容
     */
    @Override
    public void showHomeConfig() {
        // Walks the top-level configs, skipping null ones and the erweima entry; only the
        // guanyulistitems entry is expanded into rows. Each of its showItem children becomes a
        // PersonalItemTitle appended to itemContainer in order, with a click listener chosen by
        // the child's functionId.
        List<HomeConfig> configs = getPresenter().getHomeConfigs();
        // itemsAdded is set before any row is built, so even a call that returns early below keeps
        // later calls from adding rows.
        if (null != configs && configs.size() > 0 && !itemsAdded) {
            itemsAdded = true;
            for (HomeConfig config : configs) {
                if (null != config && !"erweima".equals(config.functionId)) {
                    if ("guanyulistitems".equals(config.functionId)) {
                        // 关于列表
                        List<HomeConfig> items = config.showItem;
                        // A null or empty showItem list ends the whole method, not just this
                        // entry, so no later top-level config is examined.
                        if (null == items || items.isEmpty()) {
                            return;
                        }
                        int itemCount = items.size();
                        for (int i = 0; i < itemCount; i++) {
                            HomeConfig item = items.get(i);
                            // jiancegengxin and shiyongbangzhu rows appear only when platList
                            // contains android; e.g. platList "ios" drops the row and
                            // "ios,android" keeps it. All other rows are added with no platform
                            // check.
                            if ("jiancegengxin".equals(item.functionId)) {
                                // 检查更新
                                String platList = item.platList;
                                if (null == platList || !platList.contains("android")) {
                                    continue;
                                }
                                final PersonalItemTitle title = createItemTitle(item, i);
                                itemContainer.addView(title);
                                // Both stored flags must be true to force the arrow on, overriding
                                // the red dot decision made in createItemTitle;
                                // CheckUpdateListener clears version_has_tip when the row is
                                // tapped.
                                boolean hasNewVersion = CommonUtil.getBooleanFromPreference("hasUpdate_or_not", false);
                                boolean versionHasTip = CommonUtil.getBooleanFromPreference("version_has_tip", false);
                                if (hasNewVersion && versionHasTip) {
                                    title.setArrowVisibility(View.VISIBLE);
                                }

                                title.setOnClickListener(new CheckUpdateListener(this, title, item));
                            } else if ("shiyongbangzhu".equals(item.functionId)) {
                                // 使用帮助
                                final String platList = item.platList;
                                if (null == platList || !platList.contains("android")) {
                                    continue;
                                }
                                final PersonalItemTitle title = createItemTitle(item, i);
                                itemContainer.addView(title);
                                title.setOnClickListener(new HelpItemListener(this, title, item));
                            } else {
                                final PersonalItemTitle title = createItemTitle(item, i);
                                itemContainer.addView(title);
                                title.setOnClickListener(new DefaultItemListener(this, title, item));
                            }
                        }
                    }
                }
            }
        }
    }

    @NonNull
    private PersonalItemTitle createItemTitle(HomeConfig item, int index) {
        PersonalItemTitle title = new PersonalItemTitle(this, null);
        title.setVisibility(View.VISIBLE);
        title.setTitle(item.lableName);
        title.setSubtitle(item.content);
        long redDotVersion = PersonalUtils.readRedDotVersion(item.functionId);
        if (item.isRedDotFlag() && item.reddotversion > redDotVersion) {
            title.setArrowVisibility(View.VISIBLE);
        } else {
            title.setArrowVisibility(View.GONE);
        }
        if (index == 0) {
            title.setBadgeVisibility(View.VISIBLE);
        }
        title.setDividerVisibility(View.VISIBLE);
        return title;
    }

    @Override
    public boolean isRetain() {
        return false;
    }
}
