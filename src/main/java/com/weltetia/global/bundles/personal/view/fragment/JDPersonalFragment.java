/*
 * Shows a personal page made of a title bar and a pull-to-refresh list of items. Each resume
 * builds a new network request group, asks the presenter to load data through it and redraws the
 * title. The presenter reports back through the view callbacks updateBaseItemInfos,
 * updateExtUserInfo and updateNewUserInfo, which fill the adapter and title. A scroll listener
 * keeps a running vertical offset in mScrollDy that recolors the title and shows a back-to-top
 * view. isOnRefreshTouch blocks list touches from the start of a pull refresh until
 * updateBaseItemInfos ends it.
 */
package com.weltetia.global.bundles.personal.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.deeplinkhelper.DeepLinkSettingHelper;
import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.message.PersonalMessageManager;
import com.weltetia.common.unification.navigationbar.JDTabFragment;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.corelib.utils.Log;
import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.common.ItemListUtils;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.jump.PersonalJumpHelper;
import com.weltetia.global.bundles.personal.jump.HomeAdapter;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.presenter.PersonalPresenter;
import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;
import com.weltetia.global.bundles.personal.model.entity.DividerItemInfo;
import com.weltetia.global.bundles.personal.model.entity.NewUserInfo;
import com.weltetia.global.bundles.personal.model.entity.PersonalHeaderInfo;
import com.weltetia.global.bundles.personal.model.entity.ZiChanInfo;
import com.weltetia.global.bundles.personal.view.IJDPersonalView;
import com.weltetia.global.bundles.personal.view.view.HomeTitle;
import com.weltetia.global.bundles.personal.view.view.PersonalHomeRecyclerview;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.jdsdk.utils.NetUtils;
import com.weltetia.sdk.language.LanguageController;

import java.util.ArrayList;
import java.util.List;

// The fragment for my global tab
@SuppressLint("NewApi")
public class JDPersonalFragment extends JDTabFragment<PersonalPresenter, BaseNavigator> implements IJDPersonalView, ViewSwitcher.ViewFactory {
    /**
     * Tag for the debug logs written by createNavigator and createPresenter.
     */
    public static final String TAG = JDPersonalFragment.class.getSimpleName();
    private final static int ANIM_DURATION = 2000, ANIM_REPEAT_COUNT = 2;
    private PersonalHomeRecyclerview pullToRefreshRecyclerView;
    private RecyclerView recyclerView;
    private HomeAdapter personalDataListAdapter;
    private View mToTopView;
    private View mRootView = null;
    private PersonalPresenter jdPersonalPresenter;
    /**
     * True from the start of a pull refresh until updateBaseItemInfos completes it; while true the
     * list's touch listener consumes every touch.
     */
    private boolean isOnRefreshTouch = false;
    /**
     * Passed to the presenter's first data load after the view is created, cleared after that
     * load, and set again in onDestroyView so a recreated view's first load is flagged too.
     */
    private boolean firstTime = true;
    private HomeTitle title;
    /**
     * Running sum of vertical scroll deltas, used as the distance from the top; zeroed when the
     * list returns to its top or by resetConvertViewScrollElements.
     */
    private int mScrollDy;
    /**
     * Language code recorded by onCreate; when the current code differs, the inherited rootView is
     * dropped.
     */
    private String lastLanguageCode = "";

    /**
     * Uses the color of the "touxiangquyu" config item when that item exists and its color is
     * non-empty, else "#ffffff"; for example, a missing config item gives "#ffffff".
     */
    private String handleMiniUserInfoBarBackgroundColor() {
        HomeConfig info = getPresenter().getConfigItem("touxiangquyu");

        String barColor = "#ffffff";

        if (info != null && !TextUtils.isEmpty(info.color)) {
            barColor = info.color;
        }

        return barColor;
    }

    private void initTitle() {
        title = mRootView.findViewById(R.id.fb);
        title.atferBuild(thisActivity);
        title.setOnTitleClickListener(new HomeTitle.TitleClickListener() {

            @Override
            public void onAvatarUserNameClick() {
                PersonalMtaUtils.onPageClickEvent(thisActivity, "MyJD_TopAccountset", "", "MyJD_Main");
                PersonalJumpHelper.handleNativeFunction(thisActivity, "touxiangquyu");
            }

            @Override
            public void onMessageClicked() {
                // With no network the message click returns early, so no click event and no
                // read-time update are sent.
                if (!NetUtils.isNetworkAvailable()) {
                    return;
                }
                PersonalMtaUtils.onPageClickEvent(thisActivity, "MyJD_MyMessage", "", "MyJD_Main");
                PersonalMessageManager messageManager = PersonalMessageManager.getInstance(LoginUserBase.getLoginUserName());
                // Marks notices read as of the current time through the current request group,
                // which onCreateViews and onResumeAction keep non-null.
                messageManager.updateLastReadNotice("message", System.currentTimeMillis(), mHttpGroupWithNPS.getHttpGroup());
            }

            @Override
            public void onSettingClicked() {

                // Stores the server's red-dot version locally, so updateBaseItemInfos, which shows
                // the dot only for a greater server version, stops showing it; the dot is also
                // hidden right away.
                HomeConfig settingConfig = getPresenter().getSettingConfig();
                if (settingConfig != null) {
                    PersonalUtils.putRedDotVersion(settingConfig.functionId, settingConfig.reddotversion);
                }
                title.setSettingPointVisibility(View.GONE);
                DeepLinkSettingHelper.startSettingActivity(thisActivity, null);
            }
        });

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        initTitle();

        pullToRefreshRecyclerView = mRootView.findViewById(R.id.d4);
        // Only a pull from the start of the list triggers a refresh.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Blocks list touches until updateBaseItemInfos ends the refresh, then reloads
                // list data and the message dot.
                isOnRefreshTouch = true;
                refreshData();
                refreshMessageRedPoint();
            }
        });

        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // Exceptions from onLayoutChildren are caught here and printed only with debug logging on,
        // so a layout failure does not propagate out of the layout pass.
        recyclerView.setLayoutManager(new LinearLayoutManager(thisActivity) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    if (Log.D) {
                        e.printStackTrace();
                    }
                }
            }
        });
        personalDataListAdapter = new HomeAdapter(thisActivity);
        recyclerView.setAdapter(personalDataListAdapter);

        mToTopView = mRootView.findViewById(R.id.f6);
        mToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any fling first so it cannot move the list after the jump, then resets
                // title color, the to-top view, the position and mScrollDy.
                if (recyclerView != null) {
                    recyclerView.stopScroll();
                }
                resetConvertViewScrollElements();
                JDMtaUtils.onClick(thisActivity.getBaseContext(), "Home_ReturntoTop", getClass().getName());
            }
        });

        setScrollListener();
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so during a pull refresh the list ignores
                // user touches.
                return isOnRefreshTouch;
            }
        });
    }

    private void onResumeAction() {
        // The old request group is resumed and destroyed and a fresh one made on every resume;
        // refreshData and refreshMessageRedPoint read it, so it must be replaced before they run.
        if (null != mHttpGroupWithNPS) {
            mHttpGroupWithNPS.onResume();
            mHttpGroupWithNPS.destory();
        }
        mHttpGroupWithNPS = new HttpGroupWithNPS(thisActivity, thisActivity.getHttpGroupaAsynPool(), JDPersonalFragment.class.getSimpleName(), "", false);
        refreshData();
        // A logged-out user's list is jumped back to the top with the title and to-top view reset.
        if (!LoginUserBase.hasLogin()) {
            resetConvertViewScrollElements();
        }

        // Title color, avatar state and name are reapplied from the presenter and cached profile
        // on every resume; updateNewUserInfo reapplies the avatar and name later.
        title.setTitleBackgroundColor(handleMiniUserInfoBarBackgroundColor());
        title.refreshState(getPresenter().buildUserIconInfo(), LoginUserBase.hasLogin());
        title.setUserName(titleUserName());

        refreshMessageRedPoint();
    }

    /**
     * y is how far item 0 has scrolled above the top, in pixels; 0 means at the top.
     */
    private void onScrollChangedViewSet(int y) {
        if (title != null) {
            title.changeTitleColorVarScrolling(this, y);
        }
    }

    private void refreshData() {
        // firstTime is passed once and then cleared, so only the first load after view creation is
        // flagged.
        getPresenter().loadPersonalDataList(mHttpGroupWithNPS.getHttpGroup(), thisActivity, firstTime);
        if (firstTime) {
            firstTime = false;
        }

        // Logged in: extra and personal user info are requested, and any user info the presenter
        // already holds is pushed to the adapter now. Logged out: both user-info slots in the
        // adapter are cleared.
        if (LoginUserBase.hasLogin()) {
            getPresenter().loadExtUserInfo(mHttpGroupWithNPS.getHttpGroup());
            getPresenter().requestPersonInfo(mHttpGroupWithNPS.getHttpGroup());
            NewUserInfo userInfo = getPresenter().getNewUserInfo();
            if (userInfo != null) {
                personalDataListAdapter.setUserInfo(userInfo);
            }
        } else {
            personalDataListAdapter.setUserInfos(null);
            personalDataListAdapter.setUserInfo(null);
        }

    }

    /**
     * Needs mHttpGroupWithNPS set, as onCreateViews and onResumeAction ensure.
     */
    private void refreshMessageRedPoint() {
        if (title != null) {
            title.refreshMessageRedPoint(mHttpGroupWithNPS.getHttpGroup());
        }

    }

    /**
     * Recolors the title for offset 0, hides the to-top view (0 is below a screen height), jumps
     * to position 0 and zeroes the sum so later deltas count from the top.
     */
    private void resetConvertViewScrollElements() {
        onScrollChangedViewSet(0);
        setToTopViewVisibility(0);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The layout manager was set in initViews, so it is present here.
            layoutManager.scrollToPosition(0);
        }
        mScrollDy = 0;
    }

    private void setScrollListener() {
        pullToRefreshRecyclerView.setExternalScrollListener(new RecyclerView.OnScrollListener() {

            // Latch so the full title color is applied once per trip past item 1; cleared whenever
            // item 0 is first visible again.
            private boolean isScrollMoreThanOneItem = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // At idle, when item 0 is first visible and its top is at or above 0, the sum is
                // reset to 0, dropping any accumulated drift before the to-top view is updated.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (personalDataListAdapter != null && personalDataListAdapter.getItemCount() > 0) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager)) {
                            return;
                        }
                        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        final int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition == 0) {
                            final View firstChildView = recyclerView.getLayoutManager().getChildAt(0);
                            int top = firstChildView.getTop();
                            if (top <= 0) {
                                mScrollDy = 0;
                            }
                            isScrollMoreThanOneItem = false;
                        }
                        setToTopViewVisibility(mScrollDy);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Deltas are summed only while the adapter has items; scrolls of 300 then -120
                // leave mScrollDy at 180.
                if (personalDataListAdapter != null && personalDataListAdapter.getItemCount() > 0) {
                    super.onScrolled(recyclerView, dx, dy);
                    mScrollDy += dy;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (null == layoutManager || !(layoutManager instanceof LinearLayoutManager)) {
                        return;
                    }
                    final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    final int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // With item 0 first visible the title color follows its hidden part, so a top
                    // of -80 passes 80; once item 2 or later is first visible, the full title
                    // color is set once.
                    if (firstVisibleItemPosition == 0) {
                        final View firstChildView = recyclerView.getLayoutManager().getChildAt(0);
                        if (firstChildView != null) {
                            onScrollChangedViewSet(-firstChildView.getTop());
                        }
                        isScrollMoreThanOneItem = false;
                    } else if (firstVisibleItemPosition > 1 && !isScrollMoreThanOneItem) {
                        showFullColorForTitleBar();
                        isScrollMoreThanOneItem = true;
                    }
                    setToTopViewVisibility(mScrollDy);
                }
            }

        });

    }

    private void setToTopViewVisibility(int dy) {
        if (mToTopView == null)
            return;

        // The to-top view shows once the sum reaches one screen height; with a height of 1920,
        // 1919 hides it and 1920 shows it. Each change is posted and made only when the visibility
        // would change.
        if (dy < DPIUtil.getHeight()) {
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

    private void showFullColorForTitleBar() {
        if (title != null) {
            title.initTitleBarColor(false);
        }
    }

    @Override
    protected BaseNavigator createNavigator() {
        if (Log.D)
            Log.d(TAG, "createNavigator: ");
        return new BaseNavigator() {
        };
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        if (Log.D)
            Log.d(TAG, "createPresenter: ");
        // The presenter is kept in a field and attached to this view before being returned, so it
        // can call the view's update methods.
        jdPersonalPresenter = new PersonalPresenter();
        jdPersonalPresenter.attachUI(this);
        return jdPersonalPresenter;
    }

    @Override
    public void updateBaseItemInfos(List<BaseItemInfo> bindInfos) {
        // Stays null when bindInfos is null, so the adapter then gets null items.
        ArrayList<BaseItemInfo> baseItemInfos = null;
        String parentFunctionId = null;
        if (bindInfos != null) {
            // A logged-out user never sees the "zichan" item. It is removed from a copy, so the
            // caller's list (the data manager's last good list) keeps it.
            if (!LoginUserBase.hasLogin()) {
                bindInfos = new ArrayList<BaseItemInfo>(bindInfos);
                ItemListUtils.removeItemsByFunctionId(bindInfos, "zichan");
            }
            // The first item with function id "touxiangquyu" is the header; its favorite entries
            // get localized labels only when it is a PersonalHeaderInfo.
            BaseItemInfo headerInfo = null;
            for (BaseItemInfo baseItemInfo : bindInfos) {
                if ("touxiangquyu".equals(baseItemInfo.getFunctionId())) {
                    headerInfo = baseItemInfo;
                    break;
                }
            }

            //收藏夹
            if (headerInfo != null && headerInfo instanceof PersonalHeaderInfo) {
                List<BaseItemInfo> favList = ((PersonalHeaderInfo) headerInfo).getFavoriteList();
                if (favList != null) {
                    for (BaseItemInfo itemInfo : favList) {
                        switch (itemInfo.getFunctionId()) {
                            case "shoucangshop":
                                itemInfo.setLabelName(getContext().getString(R.string.be));
                                break;
                            case "liulanjilu":
                                itemInfo.setLabelName(getContext().getString(R.string.bc));
                                break;
                            case "shoucangsku":
                                itemInfo.setLabelName(getContext().getString(R.string.bd));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            // Dividers follow top-level items other than "touxiangquyu" and precede a top-level
            // item after a child group: header H, top X, children C1 and C2 of "p", top Y give H,
            // X, divider, C1, C2, divider, Y, divider.
            baseItemInfos = new ArrayList<BaseItemInfo>(bindInfos.size());
            for (BaseItemInfo baseItemInfo : bindInfos) {
                String curParentFunctionId = baseItemInfo.getParentFunctionId();
                if (curParentFunctionId == null && parentFunctionId != null) {
                    baseItemInfos.add(new DividerItemInfo());
                }
                baseItemInfos.add(baseItemInfo);
                if (curParentFunctionId == null) {
                    String id = baseItemInfo.getFunctionId();
                    boolean needDivider = id != null && !id.equals("touxiangquyu");
                    if (needDivider) {
                        baseItemInfos.add(new DividerItemInfo());
                    }
                } else {
                    parentFunctionId = curParentFunctionId;
                }
                // A default icon is set only when the lookup gives a positive resource id;
                // otherwise the item keeps its current one.
                Context context = getContext();
                if (context != null) {
                    int drawableRes = PersonalUtils.getIconResId(context, baseItemInfo.getFunctionId());
                    if (drawableRes > 0) {
                        baseItemInfo.setDefaultIconRes(drawableRes);
                    }
                }

                // A string switch throws NullPointerException on a null function id, so items
                // without one skip it.
                if (context != null && baseItemInfo.getFunctionId() != null) {
                    switch (baseItemInfo.getFunctionId()) {
                        // A ZiChanInfo's first and second sub-items get default icons from their
                        // own function ids, stored here whatever id the lookup returns.
                        case "zichan":
                            if (baseItemInfo instanceof ZiChanInfo) {
                                ZiChanInfo ziChanInfo = (ZiChanInfo) baseItemInfo;

                                BaseItemInfo firstItemInfo = ziChanInfo.getFirstItemInfo();
                                if (firstItemInfo != null) {
                                    int firstItemResId = PersonalUtils.getIconResId(context, firstItemInfo.getFunctionId());
                                    ziChanInfo.setFirstItemDefIconRes(firstItemResId);
                                }

                                BaseItemInfo secondItemInfo = ziChanInfo.getSecondItemInfo();
                                if (secondItemInfo != null) {
                                    int secondItemResId = PersonalUtils.getIconResId(context, secondItemInfo.getFunctionId());
                                    ziChanInfo.setSecondItemDefIconRes(secondItemResId);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        }
        personalDataListAdapter.setItems(baseItemInfos);

        HomeConfig settingConfig = getPresenter().getSettingConfig();
        // The setting dot is shown when the flag is on and the server version exceeds the stored
        // one: server 3 and stored 2 shows it, while stored 3 leaves the dot as it is.
        if (settingConfig != null && settingConfig.isRedDotFlag()) {
            long localSettingDot = PersonalUtils.getRedDotVersion(settingConfig.functionId);
            if (settingConfig.reddotversion > localSettingDot) {
                title.setSettingPointVisibility(View.VISIBLE);
            }
        }

        title.setTitleBackgroundColor(handleMiniUserInfoBarBackgroundColor());

        if (recyclerView != null) {
            // Clears recycled rows from the previous list, so rows for the new items are created
            // fresh.
            recyclerView.getRecycledViewPool().clear();
        }

        // Only an active pull refresh is completed here, which also clears the touch block.
        if (pullToRefreshRecyclerView != null && pullToRefreshRecyclerView.getState() == PullToRefreshBase.State.REFRESHING) {
            isOnRefreshTouch = false;
            pullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    @Override
    public void updateExtUserInfo(ExtUserInfoResponse response){
        // A null response leaves the adapter's current extra user info in place.
        if (response == null) {
            return;
        }
        personalDataListAdapter.setUserInfos(response.extUserInfoList);

    }

    /** The cached profile's nickname when signed in, else empty. */
    private static String titleUserName() {
        PersonalInfoManager.UserInfoSns sns = PersonalInfoManager.getInstance().getUserInfoSns();
        return LoginUserBase.hasLogin() && sns != null ? sns.petName : "";
    }

    @Override
    public void updateNewUserInfo() {
        // Rebuilds the adapter's user info and the title's avatar and name from presenter and
        // cached profile state.
        personalDataListAdapter.setUserInfo(getPresenter().buildNewUserInfo());
        title.refreshState(getPresenter().buildUserIconInfo(), LoginUserBase.hasLogin());
        title.setUserName(titleUserName());

    }

    @Override
    public int getUserInfoItemViewHeight() {
        // Height of the top-most attached row, or 0 when there is no list or no row; that row is
        // item 0 only while position 0 is on screen.
        if (recyclerView != null) {
            View view = recyclerView.getLayoutManager().getChildAt(0);
            if (view != null) {
                return view.getHeight();
            }
        }
        return 0;
    }

    @Override
    public View makeView() {
        // Each switcher view is a SimpleDraweeView tagged "icon", stretched to full width and 15%
        // of screen height; integer math gives 300 px for a height of 2000.
        ImageView imageView = new SimpleDraweeView(thisActivity);
        imageView.setTag("icon");
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DPIUtil.getHeight() * 15 / 100));
        return imageView;
    }

    public void clickNavigation(int mouldId, int areaId, String jumpUrl) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the app language changed since the last onCreate, the inherited rootView is cleared
        // before super.onCreate runs and the new code is recorded.
        String languageCode = LanguageController.getAppLanguageCode();
        if (null != lastLanguageCode && !lastLanguageCode.equals(languageCode)) {
            rootView = null;
            lastLanguageCode = languageCode;
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateViews(LayoutInflater inflater, Bundle savedInstanceState) {
        // The root view is inflated with the application context and no parent; the request group
        // is created here because refreshData and the title callbacks read it.
        mRootView = ImageUtil.inflate(thisActivity.getApplicationContext(), R.layout.a8, null);
        mHttpGroupWithNPS = new HttpGroupWithNPS(thisActivity, thisActivity.getHttpGroupaAsynPool(), JDPersonalFragment.class.getSimpleName(), "", false);
        initViews();
        // Same page name that the click events in this class pass as their page.
        setPageId("MyJD_Main");
        return mRootView;
    }

    //    ----------- start fragment lifecycle ---------
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the next view created for this fragment flag its first load again.
        firstTime = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The group is only paused here; onResumeAction replaces it on the next resume.
        if (mHttpGroupWithNPS != null) {
            mHttpGroupWithNPS.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeAction();
    }

    //    ----------- end fragment lifecycle ---------
    public String getPageParam() {
        return "";
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false reports the key as not consumed.
        return false;
    }

}
