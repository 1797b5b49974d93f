/*
 * Builds and drives a title bar that reacts to scrolling. It stacks a theme background image, the
 * inflated bar with avatar, name, settings and message entry, and, after atferBuild, a view
 * filling the status bar area. Clicks on those entries go to one TitleClickListener.
 * changeTitleColorVarScrolling turns the host list's scroll position into an alpha, against a
 * quarter of the user-info item height, and fades in the theme image, status bar colour and root
 * background. getTheme chooses between the theme image (modes 1 and 2) and titleBackgroundColor
 * (mode 0), and only atferBuild loads the theme image.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.messagecenter.view.GlobalNoTitleMessageDoorView;
import com.weltetia.common.ui.JDCircleImageView;
import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.personal.common.PersonalHomeView;
import com.weltetia.global.bundles.personal.common.PersonalUtils;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.model.entity.UserIconInfo;
import com.weltetia.global.sdk.ui.title.theme.ThemeTitleHelper;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.utils.DPIUtil;

/**
 * 个人中心首页标题栏
 */
public class HomeTitle extends RelativeLayout {

    public final static String MODULE_ID = "MYJD";

    private static final String TAG = HomeTitle.class.getSimpleName();

    private int statusBarHeight;

    TitleClickListener clickListener;

    public View rootView;
    private View statusBarHolderView;// 状态栏背景
    private JDCircleImageView userAvatar;
    private TextView userName;
    private ImageView settingView;
    private GlobalNoTitleMessageDoorView messageView;
    private View settingRedPoint;

    /**
     * Opaque colour for the status bar area once the list has scrolled; themed modes replace it
     * with transparent.
     */
    private final static int STATUS_BAR_COLOR_DEF = 0xFF484848;
    /**
     * Last colour applied to the status bar view; it starts at 0, which equals Color.TRANSPARENT.
     */
    private int currentBarColor;

    /**
     * When non-null, setUserAvatar keeps the current image for an empty URL and loads new ones
     * without placeholders.
     */
    private String currentUrl;

    private Context mContext;

    /**
     * A hex colour with or without a leading '#', used for the root background only in theme mode
     * 0.
     */
    private String titleBackgroundColor;
    /**
     * 主题背景
     */
    private SimpleDraweeView themeBg;


    public HomeTitle(Context context) {
        this(context, null);
        this.mContext = context;
    }


    private void displayRootBgImage() {
        if (themeBg != null) {
            // The image URL and its display options are both looked up under MODULE_ID.
            String themeBgUrl = ThemeTitleHelper.getTitleBgUrl(MODULE_ID);
            JDDisplayImageOptions defaultOptions = ThemeTitleHelper.getDefaultOptions(MODULE_ID);
            JDImageUtils.displayImage(themeBgUrl, themeBg, defaultOptions);
        }
    }

    /**
     * 主题模式 0->全局配置 1->亮色主题 2->暗色主题
     */
    private int getTheme() {
        // Logged-out users always get mode 0, whatever theme is configured. A style other than
        // LIGHT or DARK also falls through to 0.
        if (!LoginUserBase.hasLogin()) {
            return 0;
        }

        if (ThemeTitleHelper.isThemeTitleEffected(MODULE_ID)) {
            String colorStyle = ThemeTitleHelper.getThemeTitleColorStyle(MODULE_ID);
            if (TextUtils.equals(colorStyle, "LIGHT")) {
                return 1;
            } else if (TextUtils.equals(colorStyle, "DARK")) {
                return 2;
            }
        }

        return 0;
    }

    private void initBgDrawable() {
        int statusBarHeight = UnStatusBarTintUtil.getStatusBarHeight(getContext());
        // The image is as tall as the status bar plus the 49dp bar so it can sit behind both. It
        // is added before the layout is inflated, so it is drawn beneath the bar.
        int h = statusBarHeight + DPIUtil.dip2px(49);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        themeBg = new SimpleDraweeView(getContext());
        themeBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(themeBg, lp);
    }

    /**
     * 是否为亮色主题
     */
    private boolean isLightTheme() {
        int theme = getTheme();
        if (theme == 1) {
            return true;
        }
        return false;
    }

    /**
     * 设置根布局背景
     */
    private void setRootBackground(float alpha) {
        // In mode 0 the colour is normalised and parsed, then its alpha is replaced by 255 *
        // alpha: "FF0000" at 0.5 becomes "#FF0000" and argb(127, 255, 0, 0). An empty or
        // unparsable colour leaves 0, fully transparent. Themed modes keep the root transparent so
        // the theme image behind it shows.
        int theme = getTheme();
        if (theme == 0) {
            String titleBackgroundColor = this.titleBackgroundColor;
            if (TextUtils.isEmpty(titleBackgroundColor)) {
                titleBackgroundColor = "";
            } else if (!titleBackgroundColor.startsWith("#")) {
                titleBackgroundColor = "#" + titleBackgroundColor;
            }

            int color = 0;
            if (!TextUtils.isEmpty(titleBackgroundColor)) {
                try {
                    int srcColor = Color.parseColor(titleBackgroundColor);
                    color = Color.argb((int) (255 * alpha), Color.red(srcColor), Color.green(srcColor), Color.blue(srcColor));
                } catch (Throwable e) {
                }
            }
            rootView.setBackgroundColor(color);
        } else {
            rootView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void setStatusBarBgColor(int color, float alpha) {
        // The check compares against the last applied colour. In themed modes that is always
        // transparent, so a STATUS_BAR_COLOR_DEF request never matches and is applied again.
        // Because currentBarColor starts at transparent, the first transparent request returns
        // here.
        if (statusBarHolderView == null || currentBarColor == color) {
            return;
        }

        if (getTheme() != 0) {
            color = Color.TRANSPARENT;
        }

        statusBarHolderView.setBackgroundColor(color);
        this.currentBarColor = color;
    }

    /**
     * 显示预加载的主题背景
     */
    private void setThemeBg(float alpha) {
        // INVISIBLE rather than GONE keeps the image's layout space; the alpha follows the scroll
        // fraction.
        if (getTheme() == 0 || alpha <= 0) {
            themeBg.setVisibility(View.INVISIBLE);
        } else {
            themeBg.setAlpha(alpha);
            themeBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * titleBar 头像，昵称文字的颜色和显示/隐藏
     *
     * @param selected 是否是使用黑色
     * @param show     是否显示（不显示的时候是 INVISIBLE）
     */
    private void setTitleIconAndTextColor(boolean selected, boolean show) {
        userAvatar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        userName.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

        settingView.setActivated(selected);
        messageView.scrollChangeGrayIcon(selected);
        userName.setTextColor(selected ? Color.parseColor("#232326") : Color.parseColor("#FFFFFF"));
    }

    public HomeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBgDrawable();
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.ac, this, true);
        // In the layout editor only the inflated layout is shown, and every view field below stays
        // null.
        if (isInEditMode()) {
            return;
        }
        rootView = findViewById(R.id.b7);// 整体根布局
        userAvatar = findViewById(R.id.b4);// 用户头像
        userName = findViewById(R.id.b6);// 用户昵称
        settingView = findViewById(R.id.b8);// 设置
        messageView = findViewById(R.id.b5);// 消息盒子
        messageView.initChannelAndColor(5, false);
        settingRedPoint = findViewById(R.id.b9);// 设置入口的红点

        // Each click handler reads clickListener at click time, so the listener can be set after
        // construction. Avatar and name report the same callback.
        settingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSettingClicked();
                }
            }
        });

        messageView.setMessageClickListener(new GlobalNoTitleMessageDoorView.MessageClickListener() {
            public void OnMessageClick() {
                if (clickListener != null) {
                    clickListener.onMessageClicked();
                }
            }
        });

        userAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAvatarUserNameClick();
                }
            }
        });

        userName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAvatarUserNameClick();
                }
            }
        });
    }


    /**
     * 初始化标题栏背景颜色
     *
     * @param isOnTop 用户信息是否在 列表的的最上面
     */
    public void initTitleBarColor(boolean isOnTop) {
        // On top, avatar and name are hidden, the name style is white with non-activated icons,
        // and all backgrounds are transparent. Otherwise they show in dark style unless the theme
        // is light, and the root background is left to setRootBackground.
        if (isOnTop) {
            setTitleIconAndTextColor(false, false);
            setStatusBarBgColor(Color.TRANSPARENT, 0);// 背景是全透明的
            rootView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            setTitleIconAndTextColor(!isLightTheme(), true);
            setStatusBarBgColor(STATUS_BAR_COLOR_DEF, 1);
        }
    }

    /**
     * 将图片加载到指定的ImageView
     */
    public void optionsImageView(String imgUrl, ImageView imgView) {
        // A null view or an empty URL loads nothing and leaves the current image in place.
        if (imgView == null)
            return;

        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        JDImageUtils.displayImage(imgUrl, imgView);
    }


    /**
     * 设置用户头像
     */
    public void setUserAvatar(String imgUrl) {
        // An empty URL shows the default avatar only when no currentUrl is set. A non-empty URL
        // loads with the default avatar as placeholder, error and loading image, or with plain
        // options when currentUrl is set.
        if (TextUtils.isEmpty(imgUrl)) {
            if (this.currentUrl == null) {
                userAvatar.setImageResource(R.drawable.personal_icon_default_avatar);
            }
        } else {
            JDDisplayImageOptions finalOptions = new JDDisplayImageOptions()
                    .showImageForEmptyUri(R.drawable.personal_icon_default_avatar)
                    .showImageOnFail(R.drawable.personal_icon_default_avatar)
                    .showImageOnLoading(R.drawable.personal_icon_default_avatar);
            if (this.currentUrl != null) {
                JDDisplayImageOptions noAnimationOptions = new JDDisplayImageOptions();
                JDImageUtils.displayImage(imgUrl, this.userAvatar, noAnimationOptions, false);
            } else {
                JDImageUtils.displayImage(imgUrl, this.userAvatar, finalOptions);
            }
        }
    }

    // 渐现动画
    public void fadeInAnimation() {
        // Runs only while both are hidden, so repeated calls while they show do nothing. It shows
        // them in dark style, then fades both in over 200 ms through one shared AnimationSet.
        if ((userName.getVisibility() == View.INVISIBLE || userName.getVisibility() == View.GONE)
                && (userAvatar.getVisibility() == View.INVISIBLE || userAvatar.getVisibility() == View.GONE)) {
            setTitleIconAndTextColor(true, true);
            Animation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
            alphaAnimation.setDuration(200);//设置动画持续时间
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(alphaAnimation);//添加动画
            userAvatar.setAnimation(animationSet);
            userName.setAnimation(animationSet);
        }
    }

    // 渐隐动画
    public void fadeOutAnimation() {
        // Runs only while both are visible. They become INVISIBLE right away, and the settings and
        // message icons return to their non-activated style.
        if (userName.getVisibility() == View.VISIBLE && userAvatar.getVisibility() == View.VISIBLE) {
            Animation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            alphaAnimation.setDuration(200);//设置动画持续时间
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(alphaAnimation);//添加动画
            userAvatar.setAnimation(animationSet);
            userName.setAnimation(animationSet);

            userName.setVisibility(View.INVISIBLE);
            userAvatar.setVisibility(View.INVISIBLE);

            settingView.setActivated(false);
            messageView.scrollChangeGrayIcon(false);
        }
    }

    /**
     * 设置 用户头像、用户昵称的显示隐藏
     */
    public void setUserInfoVisibilty(int visibility) {
        userAvatar.setVisibility(visibility);
        userName.setVisibility(visibility);
    }

    /**
     * 设置用户名
     */
    public void setUserName(String name) {
        userName.setText(name);
    }

    public void refreshState(UserIconInfo info, boolean isLogin) {
        // Null info changes nothing. When logged in, the info's image loads with its login
        // placeholder; when logged out, its logged-out resource is shown.
        if (info == null) {
            return;
        }

        if (isLogin) {
            PersonalUtils.displayImageWithPlaceholder(userAvatar, info.getImgUrl(), info.getDefaultLoginRes());
        } else {
            userAvatar.setImageResource(info.getDefaultUnLoginRes());
        }
    }

    /**
     * 重置标题栏
     */
    public void resetHomeTitle() {
        // 重置头像
        userAvatar.setImageResource(R.drawable.personal_icon_default_avatar);
        // 重置标题栏背景颜色
        initTitleBarColor(true);
    }

    /**
     * 设置本地头像
     */
    public void setLocalUserAvatar(int defaultAvatarRes) {
        PersonalUtils.displayImageWithPlaceholder(userAvatar, null, defaultAvatarRes);
    }

    /**
     * 设置设置处的红点的显示和隐藏
     */
    public void setSettingPointVisibility(int visibity) {
        settingRedPoint.setVisibility(visibity);
    }

    /**
     * 刷新消息盒子小红点
     */
    public void refreshMessageRedPoint(HttpGroup group) {
        if (messageView != null) {
            messageView.getMessageDoorRedDot(group);
        }
    }


    public void setOnTitleClickListener(TitleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface TitleClickListener {
        void onSettingClicked();

        void onMessageClicked();

        void onAvatarUserNameClick();
    }

    public void atferBuild(Activity activity) {
        // The cast requires a BaseActivity, and any other Activity throws ClassCastException.
        // Without status bar tint no holder view is added, and setStatusBarBgColor then does
        // nothing.
        if (((BaseActivity) activity).isStatusBarTintEnable()) {
            statusBarHeight = UnStatusBarTintUtil.getStatusBarHeight(activity);// 获取状态栏的高度

            // 额外添加的一个view，用来展示状态栏颜色，位于顶部
            statusBarHolderView = new View(activity.getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            // -1 is RelativeLayout.TRUE, which pins the view to the top.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            statusBarHolderView.setBackgroundColor(Color.TRANSPARENT);// 初始化背景颜色
            addView(statusBarHolderView, params);


            // Pushing rootView down by the status bar height keeps the bar content below the
            // holder view.
            RelativeLayout.LayoutParams tmpParams = (LayoutParams) rootView.getLayoutParams();
            // 标题内容下移状态栏的高度
            tmpParams.topMargin = statusBarHeight;
            rootView.setLayoutParams(tmpParams);
        }

        // The bar starts in its on-top state before the theme image is loaded.
        initTitleBarColor(true);


        displayRootBgImage();
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public void setTitleBackgroundColor(String titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
    }

    /**
     * header渐变
     *
     * @param personalHomeView information list
     * @param scrollY          list scrollY
     */
    public void changeTitleColorVarScrolling(PersonalHomeView personalHomeView, int scrollY) {
        if (personalHomeView == null) {
            return;
        }

        final int listItemHeight = personalHomeView.getUserInfoItemViewHeight();
        // Fades run over the first quarter of the user-info item. With a 400 px item the threshold
        // is 100, so scrollY 50 gives alpha 0.5 and anything above 100 is fully opaque. An item
        // under 4 px gives no threshold, and the bar stays in its on-top state.
        int threshold = listItemHeight / 4;
        if (threshold <= 0) {
            initTitleBarColor(true);
            return;
        }
        if (scrollY <= 0) {
            // 初始化
            initTitleBarColor(true);
            setThemeBg(0);
            setStatusBarBgColor(Color.TRANSPARENT, 0f);
        } else if (scrollY > 0 && scrollY <= threshold) {
            // Within the fade range only the backgrounds change; avatar, name and icon style keep
            // the state they were last given.
            final float alpha = scrollY / (float) threshold;
            setThemeBg(alpha);
            setStatusBarBgColor(STATUS_BAR_COLOR_DEF, alpha);
            setRootBackground(alpha);

        } else if (scrollY > threshold) {
            // Past the threshold the bar shows avatar and name in its scrolled style, with all
            // backgrounds fully opaque.
            initTitleBarColor(false);
            setStatusBarBgColor(STATUS_BAR_COLOR_DEF, 1f);
            setRootBackground(1.0f);
            setThemeBg(1);
        }
    }

}
