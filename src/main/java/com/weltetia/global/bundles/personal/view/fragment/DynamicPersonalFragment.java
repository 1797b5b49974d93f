/*
 * Builds a personal page from floors defined by the server and keeps its title bar, back-to-top
 * button and avatar upload in step with it. updatePage asks the presenter for a menu style. The
 * presenter answers through onPageUpdate, which turns each floor into a template entity and hands
 * the list to the recycler adapter, or through onPageError, which only ends the refresh. A scroll
 * listener adds each vertical delta into mScrollDy, and that total drives the title colour, the
 * back-to-top visibility and the gate for loading recommend data. A custom floor action opens a
 * picker, and its results flow through onActivityResult into a crop step and an upload, after
 * which the page reloads.
 */
package com.weltetia.global.bundles.personal.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreRecyclerView;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.deeplinkhelper.DeepLinkMHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkSettingHelper;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.message.PersonalMessageManager;
import com.weltetia.common.notify.NotifyMessage;
import com.weltetia.common.notify.NotifyType;
import com.weltetia.common.notify.NotifyWindowManager;
import com.weltetia.common.unification.navigationbar.JDTabFragment;
import com.weltetia.common.userphoto.DialogUtil;
import com.weltetia.common.userphoto.OnPickImageDone;
import com.weltetia.common.userphoto.SystemPhotoUtil;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDMobileConfigUtils;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.common.utils.StringUtil;
import com.weltetia.common.utils.ToastUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.global.bundles.personal.common.CommonJumpHelper;
import com.weltetia.global.bundles.personal.common.DrawableEvent;
import com.weltetia.global.bundles.personal.common.JumpResultCallback;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.common.PersonalUtils;
import com.weltetia.global.bundles.personal.dynamic.model.entity.Floor;
import com.weltetia.global.bundles.personal.dynamic.model.entity.MyJdMenuStyle;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.floor.BaseActionHandler;
import com.weltetia.global.bundles.personal.floor.MyJdMenuPresenter;
import com.weltetia.global.bundles.personal.floor.PersonalFloorView;
import com.weltetia.global.bundles.personal.floor.base.FloorTemplateEntity;
import com.weltetia.global.bundles.personal.floor.service.FloorTemplateFactory;
import com.weltetia.global.bundles.personal.floor.service.MyJdFloorManager;
import com.weltetia.global.bundles.personal.floor.service.adapter.ServiceRecyclerAdapter;
import com.weltetia.global.bundles.personal.template.PersonalTemplateEntity;
import com.weltetia.global.bundles.personal.recommend.RecommendFloorsManager;
import com.weltetia.global.bundles.personal.view.view.FreezableRelativeLayout;
import com.weltetia.global.bundles.personal.view.view.HomeTitle;
import com.weltetia.global.sdk.ui.title.theme.IThemeChangeListener;
import com.weltetia.global.sdk.ui.title.theme.ThemeTitleHelper;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.jdsdk.utils.NetUtils;
import com.weltetia.jdsdk.widget.ToastUtils;
import com.weltetia.sdk.aac.util.SyncEventBus;
import com.weltetia.sdk.language.LanguageController;
import com.weltetia.sdk.platform.floor.BaseFloor;
import com.weltetia.sdk.platform.floor.FloorLinearLayoutManager;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.platform.floor.utils.FloorTools;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Acts as the presenter's view through onPageUpdate, onPageError, getUserInfoItemViewHeight and
 * postToUI, and as a ViewSwitcher factory through makeView.
 */
public class DynamicPersonalFragment extends JDTabFragment<MyJdMenuPresenter, BaseNavigator> implements PersonalFloorView, ViewSwitcher.ViewFactory {

    /**
     * Holds the key of the current adapter's floor data. initRecyclerView replaces it each time it
     * rebuilds the adapter, and initEventHandler reads it, so the handler must be built after the
     * list.
     */
    private String floorKey;

    /**
     * Holds the avatar limits that setUploadConfig writes before each pick. canUpload gates the
     * dialog, imageLong and imageWide size the crop, and maxSize caps the upload.
     */
    class UploadConfig {
        boolean canUpload;
        int imageLong;
        int imageWide;
        int maxSize;
    }

    /**
     * Parses a decimal integer and returns -1 on any failure, including a null or non-numeric
     * value. For example "300" gives 300 and "abc" gives -1, so callers treat -1 as "use the
     * default".
     */
    private int S2I(String s) {
        try {
            return Integer.valueOf(s);
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Compared with the app language in onCreate. When the two differ, the inherited rootView is
     * cleared and the new code is stored here.
     */
    private String lastLanguageCode = "";

    /**
     * Inflated in onCreateViews. Its freeze flag is turned on for the length of an avatar upload.
     */
    private FreezableRelativeLayout mRootView = null;

    /**
     * Sets up pull-to-refresh from the start edge only, a vertical list and a fresh
     * ServiceRecyclerAdapter. Pulling to refresh reloads the page and resets the recommend
     * manager.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        pullToRefreshContainer = mRootView.findViewById(R.id.d4);
        pullToRefreshContainer.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshContainer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // While this flag is true, the touch listener below consumes every touch on the
                // list. endPullToRefresh clears it once the refresh state ends.
                isOnRefreshTouch = true;
                updatePage();
                if (mRecommendFloorsManager != null) mRecommendFloorsManager.reset();
            }
        });
        recyclerView = pullToRefreshContainer.getRefreshableView();
        FloorLinearLayoutManager manager = new FloorLinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.j));
        // When an adapter already exists, as on a rebuilt view, the old one is destroyed, the
        // presenter resumes loading and the old key's SyncEventBus is destroyed. Only then is a
        // new key created.
        if (adapter != null) {
            adapter.onDestroy();
            getPresenter().resumeLoading();
            SyncEventBus.destroy(floorKey);
        }

        floorKey = FloorTools.createKey();
        BaseFloorData baseFloorData = new BaseFloorData(floorKey, "MyJD");
        // The recommend manager must already exist here, because the adapter receives it.
        // onCreateViews creates it before calling this method.
        adapter = new ServiceRecyclerAdapter(getContext(), baseFloorData, recyclerView, mRecommendFloorsManager);
        adapter.setFloorTemplateCreator(FloorTemplateFactory.getTemplateCreator());
        recyclerView.setAdapter(adapter);
        isLastLogin = LoginUserBase.hasLogin();

        setScrollListener();
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true swallows the event, so the list cannot be dragged while a
                // pull-to-refresh is running.
                return isOnRefreshTouch;
            }
        });
    }

    private RelativeLayout rlNps;
    private ImageView ivNpsClose;

    /**
     * The close icon logs an event, hides the banner and tells the presenter to close the survey.
     * Tapping the banner opens a web page whose address comes from remote config.
     */
    private void initPersonalNps() {
        rlNps = mRootView.findViewById(R.id.et);
        ivNpsClose = mRootView.findViewById(R.id.bc);
        ivNpsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalMtaUtils.onClickEvent(thisActivity, "MYJD_NPS_CLOSEICON");
                hideNps();
                getPresenter().closeSurvey();

            }
        });
        rlNps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalMtaUtils.onClickEvent(thisActivity, "MYJD_NPS_ICON");
                String url = JDMobileConfigUtils.getConfig("myJD", "NPSUrl");
                // TextUtils.isEmpty covers both a null and an empty config value, and in either
                // case the built-in address is used.
                if (TextUtils.isEmpty(url)){
                    url = "https://nps.store.example/nps?source=1";
                }
                DeepLinkMHelper.startWebActivity(thisActivity, url);
            }
        });
    }

    /**
     * Puts the page back at its top: title colour for offset 0, back-to-top hidden (0 is below the
     * threshold), list at position 0 and the accumulated offset zeroed.
     */
    private void resetConvertViewScrollElements() {
        onScrollChangedViewSet(0);
        setToTopViewVisibility(0);
        if (recyclerView != null) {
            recyclerView.getLayoutManager().scrollToPosition(0);
        }
        // Without this reset, later onScrolled deltas would keep adding to the old total and the
        // back-to-top button would reappear too early.
        mScrollDy = 0;
    }

    private BaseActionHandler mPersonalEventHandler;


    private void initEventHandler() {
        // Every custom action first reloads uploadConfig from its data. If canUpload is false,
        // which includes a missing or non-"true" value, nothing else happens. Otherwise the pick
        // dialog opens, and choice 1 (gallery) or 2 (camera) is also used as the request code.
        mPersonalEventHandler = new BaseActionHandler(super.thisActivity, floorKey) {
            @Override
            protected void handleCustomAction(String action, HashMap<String, String> data) {
                DynamicPersonalFragment.this.setUploadConfig(data);
                if (!uploadConfig.canUpload) {
                    return;
                }
                //选择头像
                DialogUtil.showPickImageDialog(DynamicPersonalFragment.this.thisActivity,
                        "personal",
                        new OnPickImageDone() {
                            @Override
                            public void onChoice(int type) {
                                switch (type) {
                                    case 1:
                                        //从相册选择
                                        Intent intent = SystemPhotoUtil.buildSelectImageFromLocal(DynamicPersonalFragment.this.thisActivity);
                                        try {
                                            // The choice type doubles as the request code, so
                                            // onActivityResult and handlePhotoSelectResult can
                                            // tell a gallery result from a camera result.
                                            DynamicPersonalFragment.this.startActivityForResult(intent, type);
                                        } catch (ActivityNotFoundException e) {
                                            ToastUtil.showToast(StringUtil.getString(com.weltetia.common.R.string.not_find_gallery));
                                        }
                                        break;
                                    case 2:
                                        //启动系统相机
                                        Intent cameraIntent = SystemPhotoUtil.buildSelectImageFromCameraIntent(DynamicPersonalFragment.this.thisActivity);
                                        try {
                                            DynamicPersonalFragment.this.startActivityForResult(cameraIntent, type);
                                        } catch (ActivityNotFoundException e) {
                                            ToastUtil.showToast(StringUtil.getString(com.weltetia.common.R.string.not_find_camera));
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        };
    }


    private RecyclerView recyclerView;

    /**
     * Reports the height of the first attached child of the layout manager. The result is 0 when
     * the list or that child does not exist yet.
     */
    @Override
    public int getUserInfoItemViewHeight() {
        if (recyclerView != null) {
            View itemView = recyclerView.getLayoutManager().getChildAt(0);
            return itemView != null ? itemView.getHeight() : 0;
        }
        return 0;
    }


    /**
     * Creates the HTTP group lazily. onDestroyView nulls it, and updatePage and
     * refreshMessageRedPoint dereference it, so each entry point calls this first.
     */
    private void confirmHttpGroupWithNPS() {
        if (super.mHttpGroupWithNPS == null) {
            super.mHttpGroupWithNPS = new HttpGroupWithNPS(super.thisActivity, super.thisActivity.getHttpGroupaAsynPool(), DynamicPersonalFragment.class.getSimpleName(), "", false);
        }
    }

    private HomeTitle titleView;

    /**
     * Binds the title view's three click targets, sets its background colour and fetches the
     * message red point. mHttpGroupWithNPS must exist before this runs.
     */
    private void initTitleView() {
        titleView = mRootView.findViewById(R.id.fb);
        this.titleView.atferBuild(super.thisActivity);
        titleView.setOnTitleClickListener(new HomeTitle.TitleClickListener() {

            @Override
            public void onAvatarUserNameClick() {
                PersonalMtaUtils.onPageClickEvent(thisActivity, "MyJD_TopAccountset", "", "MyJD_Main");
                CommonJumpHelper.jumpByType(thisActivity, "touxiangquyu", null);
            }

            @Override
            public void onMessageClicked() {
                // With no network, the message tap does nothing at all, not even log the event.
                if (!NetUtils.isNetworkAvailable()) {
                    return;
                }

                PersonalMtaUtils.onPageClickEvent(thisActivity, "MyJD_MyMessage", "", "MyJD_Main");

                // Marks the "message" notice as read up to the current time for the logged-in user
                // name.
                PersonalMessageManager messageManager = PersonalMessageManager.getInstance(LoginUserBase.getLoginUserName());
                messageManager.updateLastReadNotice("message", System.currentTimeMillis(), mHttpGroupWithNPS.getHttpGroup());
            }

            @Override
            public void onSettingClicked() {
                MyJdMenuPresenter presenter = getPresenter();
                // Throws if the presenter has not been created yet, before any event is logged or
                // the settings screen is opened.
                Objects.requireNonNull(presenter);
                PersonalMtaUtils.onPageClickEvent(thisActivity, "MyJD_Settings", "", "MyJD_Main");

                // The settings red dot is hidden first, so it is already gone when the user comes
                // back.
                titleView.setSettingPointVisibility(View.GONE);
                DeepLinkSettingHelper.startSettingActivity(thisActivity, null);
            }
        });
        // The helper always returns "#ffffff", so the title background starts white.
        titleView.setTitleBackgroundColor(this.handleMiniUserInfoBarBackgroundColor());
        refreshMessageRedPoint();
    }

    /**
     * Asks the title view to refresh its message red point with the shared HTTP group. That group
     * must already exist.
     */
    private void refreshMessageRedPoint() {
        if (titleView != null) {
            titleView.refreshMessageRedPoint(mHttpGroupWithNPS.getHttpGroup());
        }
    }

    private View mToTopView;

    /**
     * Stopping a running fling first keeps its remaining deltas from being added to mScrollDy
     * after the reset.
     */
    private void initToTopView() {
        mToTopView = mRootView.findViewById(R.id.f6);
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView != null) {
                    recyclerView.stopScroll();
                }
                resetConvertViewScrollElements();
                JDMtaUtils.onClick(thisActivity.getBaseContext(), "Home_ReturntoTop", getClass().getName());
            }
        });
    }

    /**
     * Running total of dy since the last reset. For example, scrolls of 400, 500 and -100 leave
     * 800. The total can drift from the true offset, so the idle handler zeroes it when the first
     * item is back at the top.
     */
    private int mScrollDy;

    private void setScrollListener() {
        pullToRefreshContainer.setExternalScrollListener(new RecyclerView.OnScrollListener() {
            // Makes sure showFullColorForTitleBar runs once per trip past the second item. The
            // flag is cleared whenever position 0 is visible again.
            private boolean isScrollMoreThanOneItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.Adapter adapter = null;
                if (recyclerView != null) {
                    adapter = recyclerView.getAdapter();
                }
                // Only an idle list that has items is checked. If position 0 is visible and its
                // top is at or below the list's top edge, the page is truly at the top and the
                // total is reset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && adapter != null
                        && adapter.getItemCount() > 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                        if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                            if (recyclerView.getLayoutManager().getChildAt(0).getTop() >= 0) {
                                // need reset
                                mScrollDy = 0;
                            }
                            isScrollMoreThanOneItem = false;

                        }
                        setToTopViewVisibility(mScrollDy);
                    }
                }
                // Recommend data loads on idle only when checkAndLoadMore last allowed it. The
                // flag starts true, so the first idle triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isCanLoadMore && mRecommendFloorsManager != null) {
                    mRecommendFloorsManager.loadRecommendData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // An empty adapter skips both the super call and the accumulation, so mScrollDy
                // only counts scrolls over real content.
                if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                    super.onScrolled(recyclerView, dx, dy);
                    mScrollDy += dy;

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // While position 0 is first, the title colour follows the negated top of
                        // that child. For example, a top of -120 passes 120.
                        if (firstItemPosition == 0) {
                            View view = recyclerView.getLayoutManager().getChildAt(0);
                            if (view != null) {
                                onScrollChangedViewSet(-view.getTop());
                            }
                            isScrollMoreThanOneItem = false;
                        } else if (firstItemPosition > 1) {
                            if (!isScrollMoreThanOneItem) {
                                showFullColorForTitleBar();
                                isScrollMoreThanOneItem = true;
                            }
                        }
                        setToTopViewVisibility(mScrollDy);
                        // Calls the manager without a null check. onCreateViews creates it before
                        // the listener is installed.
                        checkAndLoadMore(linearLayoutManager);
                    }

                }

            }
        });
    }

    /**
     * Sets the title bar colour with initTitleBarColor(false) when the user has scrolled past the
     * second item.
     */
    private void showFullColorForTitleBar() {
        if (titleView != null) {
            titleView.initTitleBarColor(false);
        }
    }

    /**
     * Hands this fragment and the scroll offset to the title view, which works out the colour for
     * that offset.
     */
    private void onScrollChangedViewSet(final int scrollY) {
        if (titleView != null) {
            titleView.changeTitleColorVarScrolling(DynamicPersonalFragment.this, scrollY);
        }
    }

    private boolean isOnRefreshTouch = false;

    private PullToRefreshLoadMoreRecyclerView pullToRefreshContainer;

    /**
     * The threshold is the screen height from DPIUtil. For example, with a height of 2000, 1999
     * hides the button and 2400 shows it. A change is posted only when the current visibility
     * differs, and an INVISIBLE button is left alone.
     */
    private void setToTopViewVisibility(final int scrollDy) {
        if (mToTopView == null) {
            return;
        }
        if (scrollDy < DPIUtil.getHeight()) {
            if (mToTopView.getVisibility() == View.VISIBLE) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        mToTopView.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            if (mToTopView.getVisibility() == View.GONE) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        mToTopView.setVisibility(View.VISIBLE);
                    }
                });

            }
        }
    }


    private ServiceRecyclerAdapter adapter;

    /**
     * Acts only while the container is refreshing, so page updates that start from onStart or an
     * upload leave it alone. It also lifts the touch block set in onRefresh.
     */
    private void endPullToRefresh() {
        if (pullToRefreshContainer != null && pullToRefreshContainer.getState() == PullToRefreshBase.State.REFRESHING) {
            isOnRefreshTouch = false;
            pullToRefreshContainer.onRefreshComplete();
        }
    }

    private void updateHomeTitle() {
        final String avatarUrl = mPersonalInfoManager.getSmallAvatarUrl();
        // With no cached avatar URL, a logged-in user's title is left unchanged.
        if (titleView != null) {
            if (LoginUserBase.hasLogin()) {
                if (avatarUrl != null) titleView.setUserAvatar(avatarUrl);
            } else {
                titleView.setLocalUserAvatar(R.drawable.personal_icon_default_avatar);
            }
            PersonalInfoManager.UserInfoSns sns = mPersonalInfoManager.getUserInfoSns();
            // The user name is the cached petName only when a user is logged in and social info
            // has been loaded. Otherwise it is empty.
            titleView.setUserName(LoginUserBase.hasLogin() && sns != null ? sns.petName : "");
        }

    }


    /**
     * Entry point for a full reload, used by pull-to-refresh, onStart and a successful upload. The
     * menu style arrives later through onPageUpdate or onPageError. The personal info request and
     * the red point refresh run alongside it.
     */
    private void updatePage() {
        confirmHttpGroupWithNPS();


        getPresenter().loadMenuStyle(mHttpGroupWithNPS.getHttpGroup(), getContext(), (ViewGroup) getView());
        updateTitleUserIcon();
        refreshMessageRedPoint();
    }

    /**
     * Shows the coupon window with fixed ids on every update, ends any refresh, then rebuilds the
     * entity list from scratch in response order. The banner is hidden first and shown again only
     * when a THNPSFloor has data whose "hide" value is false.
     */
    @Override
    public void onPageUpdate(MyJdMenuStyle response) {
        NotifyMessage message = new NotifyMessage();
        message.contractId = "8";
        message.pageId = "MyJD_Main";
        message.type = NotifyType.COUPON;
        NotifyWindowManager.getInstance().showCouponWindow(getContext(), message);

        endPullToRefresh();

        entities.clear();
        hideNps();
        for (final Floor floor : response.floors) {
            BaseTemplateEntity templateEntity = null;
            // bpConfig floors get a PersonalTemplateEntity with tId built from styleId and
            // styleVersion, so "3" and "2" become "3_2". They also skip the default background
            // colour and wrap their height.
            if ("bpConfig".equals(floor.mId)) {
                templateEntity = new PersonalTemplateEntity("bpConfig", floor.bId);
                templateEntity.mData = floor.data;
                templateEntity.tId = floor.styleId + "_" + floor.styleVersion;
                templateEntity.canUseDefaultBgColor = false;
                templateEntity.wrapHeight = true;
            }

            // Every other floor becomes a FloorTemplateEntity keyed by mId and bId. Both branches
            // add to the floor and append, so each floor yields exactly one entity.
            if (templateEntity == null) {
                templateEntity = new FloorTemplateEntity(floor.mId, floor.bId);
                templateEntity.mData = floor.data;
                templateEntity.addToFloor(true);
                entities.add(templateEntity);
                String logMessage = "build templateEntity be null! floor data is" + floor;
            } else {
                templateEntity.addToFloor(true);
                entities.add(templateEntity);
            }

            if ("THNPSFloor".equals(floor.mId)) {
                if (floor.data != null) {
                    boolean hide = floor.data.getBoolean("hide");
                    if (!hide) {
                        showNps();
                    }
                }
            }
        }

        // The adapter gets the same reused list and then rebinds every row.
        if (adapter != null) {
            adapter.showFloors(entities);
            adapter.notifyDataSetChanged();
        }

        updateHomeTitle();
    }

    /**
     * Logs an exposure event each time the banner is shown, not only the first time.
     */
    private void showNps() {
        if (rlNps != null) {
            PersonalMtaUtils.onClickEvent(thisActivity, "MYJD_NPS_ICONExpo");
            rlNps.setVisibility(View.VISIBLE);
        }
    }

    private void hideNps() {
        if (rlNps != null) {
            rlNps.setVisibility(View.GONE);
        }
    }



    @Override
    public void onPageError() {
        endPullToRefresh();
    }

    /**
     * Attaches this fragment so the presenter can call onPageUpdate and onPageError back.
     */
    @Nullable
    protected BasePresenter createPresenter() {
        MyJdMenuPresenter presenter = new MyJdMenuPresenter();
        presenter.attachUI(this);
        return presenter;
    }

    protected BaseNavigator createNavigator() {
        return new BaseNavigator() {};
    }

    /**
     * Builds a SimpleDraweeView tagged "icon" that fills the width and is 15% of the screen
     * height, using integer division. For example, a height of 2000 gives 300 px.
     */
    @Override
    public View makeView() {
        ImageView img = new SimpleDraweeView(thisActivity);
        img.setTag("icon");
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        img.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, DPIUtil.getHeight() * 15 / 100));
        return img;
    }


    /**
     * A single list that is reused across updates: onPageUpdate clears and refills it, then hands
     * it to the adapter.
     */
    private ArrayList<BaseTemplateEntity> entities = new ArrayList<>();

    /**
     * Set when a picker or crop result comes back. The next onStart reads it, clears it and skips
     * one page reload, so the upload flow is not interrupted.
     */
    private boolean isBackFromUploadImage = false;

    /**
     * Written by checkAndLoadMore and read on scroll idle to decide whether to fetch more
     * recommend data.
     */
    private boolean isCanLoadMore = true;

    private boolean resetAdapter = false;

    private boolean isLastLogin = false;

    /**
     * Created in onCreateViews, shared with the adapter, and reset on pull-to-refresh and in
     * onCreate.
     */
    private RecommendFloorsManager mRecommendFloorsManager;

    /**
     * loadSize is the visible span and remainCount is the number of items from the first visible
     * one to the end. For example, first 10, last 14 and 18 items give a span of 4 and 8
     * remaining, and 8 <= 8 allows loading. While recommend is hidden, the flag keeps its last
     * value.
     */
    public void checkAndLoadMore(LinearLayoutManager linearLayoutManager) {
        if (mRecommendFloorsManager.isVisible()) {
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            int itemCount = linearLayoutManager.getItemCount();
            int loadSize = last - first;
            int remainCount = itemCount - first;
            if (remainCount <= loadSize * 2) {
                isCanLoadMore = true;
            } else {
                isCanLoadMore = false;
            }
        }
    }

    /**
     * Only successful results with codes 1 to 3 enter the photo flow. A cancelled pick leaves the
     * flag unset, so onStart reloads as usual. The super call runs in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 || requestCode == 2 || requestCode == 3) {
                isBackFromUploadImage = true;
                handlePhotoSelectResult(requestCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Rebinds every floor after a configuration change so they lay out again for the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更换头像
     */
    private void uploadAvatar(Uri selectedImage) {
        // The root stays frozen until either callback runs. Both callbacks post to the UI thread,
        // delete the photo files and unfreeze. A failure shows a toast, and a success reloads the
        // page to show the new avatar.
        freezePage(true);
        PersonalUtils.uploadImageFromUri(super.thisActivity, selectedImage, uploadConfig.maxSize, new JumpResultCallback() {
            @Override
            public void onFail(int errCode, final String msg) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        deleteUploadImageFile();
                        freezePage(false);
                        ToastUtils.showToast(getString(R.string.c2));
                    }
                });
            }

            @Override
            public void onSuccess(String imgUrlS, String imgUrl, String imgUrlB) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        deleteUploadImageFile();
                        freezePage(false);
                        updatePage();
                    }
                });
            }
        });
    }

    /**
     * Does nothing before the root view is inflated.
     */
    private void freezePage(boolean freeze) {
        if (mRootView != null) {
            mRootView.setFreeze(freeze);
        }
    }


    private UploadConfig uploadConfig = new UploadConfig();

    /**
     * Removes the crop output, getUserPhotoFile(true), and the camera capture,
     * getUserPhotoFile(false), as handlePhotoSelectResult uses them.
     */
    private void deleteUploadImageFile() {
        SystemPhotoUtil.deleteFile(SystemPhotoUtil.getUserPhotoFile(true));
        SystemPhotoUtil.deleteFile(SystemPhotoUtil.getUserPhotoFile(false));
    }

    /**
     * Reads the avatar upload limits from the action data.
     */
    private void setUploadConfig(HashMap<String, String> data) {
        // A missing, unparsable or non-positive maxSize falls back to 2 * 1000 * 1024 = 2,048,000.
        // Each dimension falls back to 150, so "0" or "x" for imageLong gives 150.
        int maxSize = S2I(data.get("maxSize"));
        if (maxSize <= 0) {
            maxSize = 2 * 1000 * 1024;//2M
        }

        int imageLong = S2I(data.get("imageLong"));
        imageLong = imageLong <= 0 ? 150 : imageLong;

        int imageWide = S2I(data.get("imageWide"));
        imageWide = imageWide <= 0 ? 150 : imageWide;

        boolean canUpload = false;
        try {
            // Boolean.valueOf is true only for "true" in any letter case. A null or any other text
            // leaves canUpload false.
            canUpload = Boolean.valueOf(data.get("canUpload"));
        } catch (Exception e) {
        }

        uploadConfig.maxSize = maxSize;
        uploadConfig.imageLong = imageLong;
        uploadConfig.imageWide = imageWide;
        uploadConfig.canUpload = canUpload;
    }

    private PersonalInfoManager mPersonalInfoManager = PersonalInfoManager.getInstance();

    /**
     * Clears the cached personal info every time, so a logged-out user ends up with default title
     * values. When a user is logged in, it requests the info again and redraws the title on the UI
     * thread once the request ends. An error leaves the title as it is.
     */
    private void updateTitleUserIcon() {
        mPersonalInfoManager.reset();
        if (LoginUserBase.hasLogin()) {
            HttpGroupUtil util = new HttpGroupUtil();
            PersonalInfoManager.requestPersonalInfo(util.getHttpGroupaAsynPool(super.thisActivity, null), new PersonalInfoManager.PersonalInfoRequestListener() {
                @Override
                public void onEnd() {
                    postToUI(new Runnable() {
                        @Override
                        public void run() {
                            updateHomeTitle();
                        }
                    });
                }

                @Override
                public void onError() {

                }
            }, 2, null, false);
        }
    }

    /**
     * handle camera and gallery result
     */
    private void handlePhotoSelectResult(int type, Intent data) {
        int imageLong = uploadConfig.imageLong;
        int imageWide = uploadConfig.imageWide;

        switch (type) {
            case 1: // 本地图库返回的结果
                try {
                    File saveFile = SystemPhotoUtil.getUserPhotoFile(true);
                    // The gallery branch needs both the returned intent and an existing folder for
                    // the crop output. Otherwise nothing happens.
                    if (data != null && SystemPhotoUtil.isDirExists(saveFile)) {
                        //select pic and crop
                        Intent intent = SystemPhotoUtil.buildCropPhotoIntent(getContext(), data.getData(), saveFile, type, imageLong, imageWide);
                        startActivityForResult(intent, 3);
                    }
                } catch (Exception e) {
                    if (Log.D) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2: // 本地相机返回的结果
                try {
                    File tempFile = SystemPhotoUtil.getUserPhotoFile(false);
                    File saveFile = SystemPhotoUtil.getUserPhotoFile(true);
                    if (SystemPhotoUtil.isFileExists(tempFile)) {
                        // SDK_INT > 23 means API 24 and up, where the capture is shared through
                        // FileProvider with the authority packageName + ".fileProvider" and not
                        // through a file URI.
                        if (Build.VERSION.SDK_INT > 23) {
                            //android 7.0系统解决拍照的问题
                            Uri imageContentUri = FileProvider.getUriForFile(getContext(),
                                    getContext().getPackageName() + ".fileProvider",
                                    tempFile);
                            Intent intent = SystemPhotoUtil.buildCropPhotoIntent(getContext(), imageContentUri, saveFile, type, imageLong, imageWide);
                            startActivityForResult(intent, 3);
                        } else {
                            Uri tempUri = Uri.fromFile(tempFile);
                            Intent intent = SystemPhotoUtil.buildCropPhotoIntent(getContext(), tempUri, saveFile, type, imageLong, imageWide);
                            startActivityForResult(intent, 3);
                        }
                    }
                } catch (Exception e) {
                    if (Log.D) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3: // 裁剪后的结果，上传头像
                try {
                    File saveFile = SystemPhotoUtil.getUserPhotoFile(true);//获取裁剪
                    if (SystemPhotoUtil.isFileExists(saveFile)) {
                        // On API 24 and up, the cropped file is uploaded through a content URI
                        // from SystemPhotoUtil; older versions use a plain file URI.
                        if (Build.VERSION.SDK_INT > 23) {
                            Uri imageContentUri = SystemPhotoUtil.getImageContentUri(getContext(), saveFile);
                            uploadAvatar(imageContentUri);
                        } else {
                            uploadAvatar(Uri.fromFile(saveFile));
                        }
                    }
                } catch (Exception e) {
                    if (Log.D) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String languageCode = LanguageController.getAppLanguageCode();
        if (lastLanguageCode != null && !lastLanguageCode.equals(languageCode)) {
            super.rootView = null;
            lastLanguageCode = languageCode;
        }
        super.onCreate(savedInstanceState);
        if (mRecommendFloorsManager != null) mRecommendFloorsManager.reset();
        updateTitleUserIcon();
        confirmHttpGroupWithNPS();
        registerTitleThemeChangeEvent();
    }



    /**
     * Returns false, so this fragment never consumes key events.
     */
    public boolean onKeyDown(int keycode, KeyEvent keyEvent) {
        return false;
    }

    public void clickNavigation(int type, int itemId, String extra) {

    }

    /**
     * The call order matters. The recommend manager must exist before initRecyclerView hands it to
     * the adapter, the list must exist before initEventHandler reads floorKey, and the HTTP group
     * must exist before initTitleView refreshes the red point. Recommend starts hidden, with a
     * first load already requested.
     */
    public View onCreateViews(LayoutInflater inflater, Bundle savedInstanceState) {
        mRootView = (FreezableRelativeLayout) ImageUtil.inflate(super.thisActivity.getApplicationContext(), R.layout.g, null);
        confirmHttpGroupWithNPS();
        setPageId("MyJD_Main");

        mRecommendFloorsManager = new RecommendFloorsManager(super.thisActivity, new RecommendFloorsManager.RecommendResultListener() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            }
        });
        mRecommendFloorsManager.hideRecommend();
        mRecommendFloorsManager.loadRecommendData();
        initRecyclerView();
        initTitleView();
        initToTopView();
        initEventHandler();
        initPersonalNps();

        MyJdFloorManager.getInstance().registerFloors();

        // After each layout, while recommend is visible and a page has finished, the same
        // threshold as checkAndLoadMore loads more directly. This fills a short list even when no
        // scroll event ever fires.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null
                        && mRecommendFloorsManager.isVisible()
                        && mRecommendFloorsManager.isOnePageFinished()) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int first = linearLayoutManager.findFirstVisibleItemPosition();
                    int last = linearLayoutManager.findLastVisibleItemPosition();
                    int itemCount = linearLayoutManager.getItemCount();
                    int loadSize = last - first;
                    int remainCount = itemCount - first;
                    if (remainCount <= loadSize * 2) {
                        if (mRecommendFloorsManager != null) {
                            mRecommendFloorsManager.loadRecommendData();
                        }
                    }
                }
            }
        });

        return mRootView;
    }

    /**
     * Reloads on every start except the one right after a picker or crop result.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isBackFromUploadImage) {
            isBackFromUploadImage = false;
        } else {
            updatePage();
        }
    }

    /**
     * Logs the page event and forwards onResume to each non-null floor the adapter holds.
     */
    @Override
    public void onResume() {
        super.onResume();
        PersonalMtaUtils.onDynamicClick(thisActivity, "MyJD_Main", null, "MyJD_Main");
        if (adapter != null) {
            ArrayList<BaseFloor> floors = adapter.getAllFloor();
            if (floors != null) {
                for (BaseFloor floor : floors) {
                    if (floor != null) {
                        floor.onResume();
                    }
                }
            }
        }
    }

    /**
     * Forwards onPause to each non-null floor so they pause together with the page.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            ArrayList<BaseFloor> floors = adapter.getAllFloor();
            if (floors != null) {
                for (BaseFloor floor : floors) {
                    if (floor != null) {
                        floor.onPause();
                    }
                }
            }
        }
    }


    /**
     * Drops the HTTP group with the view. confirmHttpGroupWithNPS builds a new one on the next
     * onCreateViews or updatePage.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        super.mHttpGroupWithNPS = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The "MYJD" listener is empty. The "MYJD_TOP" listener posts a DrawableEvent on the default
     * EventBus: the theme's title background when enabled, or a "not change" event with a null
     * drawable when disabled.
     */
    public void registerTitleThemeChangeEvent() {
        ThemeTitleHelper.setThemeTitleChangeListener("MYJD", new IThemeChangeListener() {
            @Override
            public void onThemeChange(boolean isEnable, String layoutGroup) {

            }
        });
        ThemeTitleHelper.setThemeTitleChangeListener("MYJD_TOP", new IThemeChangeListener() {
            @Override
            public void onThemeChange(boolean isEnable, String layoutGroup) {
                if (isEnable) {
                    Drawable drawable = ThemeTitleHelper.getTitleBg(thisActivity, "MYJD_TOP");
                    EventBus.getDefault().post(new DrawableEvent("PERSONAL_BGVIEW_CHANGE", drawable));
                } else {
                    EventBus.getDefault().post(new DrawableEvent("PERSONAL_BGVIEW_NOT_CHANGE", null));
                }
            }
        });
    }

    private String handleMiniUserInfoBarBackgroundColor() {
        return "#ffffff";
    }

    /**
     * Lets the presenter and request callbacks run code on the UI thread through the fragment's
     * post.
     */
    @Override
    public void postToUI(Runnable runnable) {
        post(runnable);
    }

}
