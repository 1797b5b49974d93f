/*
 * Builds and fills the header block of a personal page. initView looks up the views and sizes the
 * three counter columns to a third of the width each. It hides all counters when a remote config
 * flag is "0", and wires click listeners that log an event through PersonalMtaUtils and then
 * navigate through CommonJumpHelper by a type key or start login. showData reads a JSON object
 * from the template entity and switches between a logged-out look (default avatar, "- -" counts,
 * no dividers) and a logged-in one with avatar, nickname, counts and badges. showData uses the
 * view fields that initView assigns, so initView must run first; memberUrl is shared between
 * showData and the member badge's click listener.
 */
package com.weltetia.global.bundles.personal.dynamic.local.floors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.common.ui.JDCircleImageView;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.JDMobileConfigUtils;
import com.weltetia.global.bundles.personal.common.BitmapLoadCallback;
import com.weltetia.global.bundles.personal.common.CommonJumpHelper;
import com.weltetia.global.bundles.personal.common.FitImageDrawable;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.common.PersonalUtils;
import com.weltetia.global.bundles.personal.floor.base.BaseServiceFloor;
import com.weltetia.global.bundles.personal.floor.base.FloorTemplateEntity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.sdk.ui.title.theme.JdThemeTitle;
import com.weltetia.global.sdk.ui.title.theme.ThemeTitleHelper;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.jdsdk.utils.FontsUtil;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

public class TopFloor extends BaseServiceFloor {
    /**
     * Receives a FitImageDrawable wrapper in showData, built either from a packaged drawable or
     * from a downloaded theme bitmap.
     */
    private ImageView personalTopBg;
    private ImageView personalDownBg;
    private JDCircleImageView personalTopAvatar;
    private SimpleDraweeView personalTopJoystar;
    private TextView personalTopName;
    private TextView personalLoginName;
    private SimpleDraweeView personalTopMember;
    /**
     * The three counters are each a pair: a number view and a label view. Both views of a pair log
     * the same event and open the same destination.
     */
    private TextView personalTopWishlistNum;
    private TextView personalTopWishlist;
    private TextView personalTopStoreNum;
    private TextView personalTopStore;
    private TextView personalTopHistoryNum;
    private TextView personalTopHistory;
    /**
     * Dividers sitting right of the wishlist and store number views; showData hides them when
     * logged out and shows them when logged in.
     */
    private View persnalLine1;
    private View persnalLine2;

    /**
     * Written by showData from the "openUrl" key and read only when the member badge is clicked. A
     * click therefore uses the value from the latest showData call, not the value present when the
     * listener was attached.
     */
    private String  memberUrl;
    private JdThemeTitle jdThemeTitle;

    public TopFloor(Context context, BaseFloorData data, String uniqueKey, ViewGroup parent) {
        super(context, data, uniqueKey, parent);
    }

    /**
     * Only stores the layout resource id in the inherited mLayoutId field; no views exist yet at
     * this point.
     */
    protected void onCreatedView() {
        mLayoutId = R.layout.r;
    }

    @Override
    protected void initView() {
        // Every findViewById result is cast straight to its concrete type, so the layout must
        // contain these ids with matching view classes, or a cast exception is thrown here.
        personalTopBg = (ImageView) findViewById(R.id.dl);
        personalDownBg = (ImageView) findViewById(R.id.dm);
        personalTopAvatar = (JDCircleImageView) findViewById(R.id.dk);
        personalTopJoystar = (SimpleDraweeView) findViewById(R.id.dp);
        personalTopName = (TextView) findViewById(R.id.dr);
        Drawable locationRight = getResources().getDrawable(R.drawable.user_login_view_right_arrow);
        // setCompoundDrawables draws a drawable only within bounds set beforehand, so the bounds
        // are set first. For example, if dip2px(4) gives 8 and dip2px(10) gives 20, the arrow
        // spans 7 by 17 pixels, starting 1 pixel right and 3 pixels down.
        locationRight.setBounds(1, 3, DPIUtil.dip2px(4), DPIUtil.dip2px(10));
        personalTopName.setCompoundDrawables(null, null, locationRight, null);
        personalLoginName = (TextView) findViewById(R.id.ft);
        personalTopMember = (SimpleDraweeView) findViewById(R.id.dq);
        personalTopWishlistNum = (TextView) findViewById(R.id.dv);
        // The same font call goes to each of the three number views but not to their labels.
        FontsUtil.changeTextFont(personalTopWishlistNum, 4097);
        personalTopWishlist = (TextView) findViewById(R.id.du);
        personalTopStoreNum = (TextView) findViewById(R.id.dt);
        FontsUtil.changeTextFont(personalTopStoreNum, 4097);
        personalTopStore = (TextView) findViewById(R.id.ds);
        personalTopHistoryNum = (TextView) findViewById(R.id.jg);
        FontsUtil.changeTextFont(personalTopHistoryNum, 4097);
        personalTopHistory = (TextView) findViewById(R.id.dn);
        persnalLine1 = findViewById(R.id.cu);
        persnalLine2 = findViewById(R.id.cv);
        // Each counter view gets a width of DPIUtil.getWidth() / 3 using integer division; a width
        // of 1080 gives 360 per column, and 1081 also gives 360, leaving one spare pixel.
        RelativeLayout.LayoutParams wishlistNumLayout = (RelativeLayout.LayoutParams) personalTopWishlistNum.getLayoutParams();
        wishlistNumLayout.width = DPIUtil.getWidth() / 3;
        wishlistNumLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        personalTopWishlistNum.setLayoutParams(wishlistNumLayout);
        // Only the exact string "0" hides the six counter views; any other value keeps the
        // layout's visibility. showData never changes these views' visibility, so the choice made
        // here lasts as long as the floor.
        String wishlistDisplay = JDMobileConfigUtils.getConfig("lastVersion","MyWishlistDisplay","0");//控制收藏、关注店铺和浏览记录的展示
        if ("0".equals(wishlistDisplay)){
            personalTopWishlistNum.setVisibility(View.GONE);
            personalTopWishlist.setVisibility(View.GONE);
            personalTopHistory.setVisibility(View.GONE);
            personalTopHistoryNum.setVisibility(View.GONE);
            personalTopStore.setVisibility(View.GONE);
            personalTopStoreNum.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams wishlistLayout = (RelativeLayout.LayoutParams) personalTopWishlist.getLayoutParams();
        wishlistLayout.width = DPIUtil.getWidth() / 3;
        wishlistLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        personalTopWishlist.setLayoutParams(wishlistLayout);
        // R.id.dv is the wishlist number view's id, so the first divider follows the first column.
        RelativeLayout.LayoutParams persnalLine1Layout = (RelativeLayout.LayoutParams) persnalLine1.getLayoutParams();
        persnalLine1Layout.addRule(RelativeLayout.RIGHT_OF,R.id.dv);
        persnalLine1.setLayoutParams(persnalLine1Layout);
        RelativeLayout.LayoutParams storeNumLayout = (RelativeLayout.LayoutParams) personalTopStoreNum.getLayoutParams();
        storeNumLayout.width = DPIUtil.getWidth() / 3;
        personalTopStoreNum.setLayoutParams(storeNumLayout);
        RelativeLayout.LayoutParams storeLayout = (RelativeLayout.LayoutParams) personalTopStore.getLayoutParams();
        storeLayout.width = DPIUtil.getWidth() / 3;
        personalTopStore.setLayoutParams(storeLayout);
        RelativeLayout.LayoutParams historyNumLayout = (RelativeLayout.LayoutParams) personalTopHistoryNum.getLayoutParams();
        historyNumLayout.width = DPIUtil.getWidth() / 3;
        personalTopHistoryNum.setLayoutParams(historyNumLayout);
        RelativeLayout.LayoutParams persnalLine2Layout = (RelativeLayout.LayoutParams) persnalLine2.getLayoutParams();
        // R.id.dt is the store number view's id, so the second divider follows the second column.
        persnalLine2Layout.addRule(RelativeLayout.RIGHT_OF,R.id.dt);
        persnalLine2.setLayoutParams(persnalLine2Layout);
        RelativeLayout.LayoutParams historyLayout = (RelativeLayout.LayoutParams) personalTopHistory.getLayoutParams();
        historyLayout.width = DPIUtil.getWidth() / 3;
        personalTopHistory.setLayoutParams(historyLayout);
        // The avatar logs the click in both login states, but it navigates only when logged in.
        // Unlike the two name views, a logged-out tap here does not start login.
        personalTopAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalMtaUtils.onPageClickEvent((BaseActivity)mContext,"MyJD_PersonalInformation","","MyJD_Main");
                if (LoginUserBase.hasLogin() && mContext instanceof BaseActivity) {
                    CommonJumpHelper.jumpByType((BaseActivity) mContext, "touxiangquyu", null);
                }

            }
        });
        // When logged in, this opens the same destination as the avatar. When logged out, it logs
        // a second, login-specific event and calls executeLoginRunnable with a Runnable whose body
        // is empty, so this listener schedules no follow-up work after login.
        personalTopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalMtaUtils.onPageClickEvent((BaseActivity)mContext,"MyJD_PersonalInformation","","MyJD_Main");
                if (LoginUserBase.hasLogin()) {
                    if (mContext instanceof BaseActivity) {
                        CommonJumpHelper.jumpByType((BaseActivity) mContext, "touxiangquyu", null);
                    }
                } else {
                    if (mContext instanceof BaseActivity) {
                        PersonalMtaUtils.onPageClickEvent((BaseActivity)mContext,"MyJD_Login","","MyJD_Main");
                    }
                    LoginUserHelper.getInstance().executeLoginRunnable((BaseActivity) mContext, new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

            }
        });
        // Behaves the same as the personalTopName listener. showData shows only one of these two
        // views at a time: personalTopName when logged out and personalLoginName when logged in.
        personalLoginName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalMtaUtils.onPageClickEvent((BaseActivity)mContext,"MyJD_PersonalInformation","","MyJD_Main");
                if (LoginUserBase.hasLogin()) {
                    if (mContext instanceof BaseActivity) {
                        CommonJumpHelper.jumpByType((BaseActivity)mContext,"touxiangquyu",null);
                    }
                } else {
                    if (mContext instanceof BaseActivity) {
                        PersonalMtaUtils.onPageClickEvent((BaseActivity)mContext,"MyJD_Login","","MyJD_Main");
                    }
                    LoginUserHelper.getInstance().executeLoginRunnable((BaseActivity) mContext, new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        });

        // The jump key "shoucangsku" is also the JSON key that showData reads for this column's
        // count. The store and history columns pair "shoucangshop" and "liulanjilu" the same way.
        personalTopWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BaseActivity) {
                    PersonalMtaUtils.onPageClickEvent((BaseActivity)mContext,"MyJD_Followproduct","","MyJD_Main");
                    CommonJumpHelper.jumpByType((BaseActivity) mContext, "shoucangsku", null);
                }

            }
        });
        personalTopWishlistNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BaseActivity) {
                    PersonalMtaUtils.onPageClickEvent((BaseActivity) mContext,"MyJD_Followproduct","","MyJD_Main");
                    CommonJumpHelper.jumpByType((BaseActivity) mContext, "shoucangsku", null);
                }
            }
        });
        personalTopStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BaseActivity) {
                    PersonalMtaUtils.onPageClickEvent((BaseActivity)mContext,"MyJD_Followstore","","MyJD_Main");
                    CommonJumpHelper.jumpByType((BaseActivity) mContext, "shoucangshop", null);
                }
            }
        });
        personalTopStoreNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BaseActivity) {
                    PersonalMtaUtils.onPageClickEvent((BaseActivity)mContext,"MyJD_Followstore","","MyJD_Main");
                    CommonJumpHelper.jumpByType((BaseActivity)mContext,"shoucangshop",null);
                }
            }
        });
        personalTopHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BaseActivity) {
                    PersonalMtaUtils.onPageClickEvent((BaseActivity)mContext,"MyJD_HistoryLog","","MyJD_Main");
                    CommonJumpHelper.jumpByType((BaseActivity) mContext, "liulanjilu", null);
                }
            }
        });
        personalTopHistoryNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof BaseActivity) {
                    PersonalMtaUtils.onPageClickEvent((BaseActivity)mContext,"MyJD_HistoryLog","","MyJD_Main");
                    CommonJumpHelper.jumpByType((BaseActivity) mContext, "liulanjilu", null);
                }
            }
        });

    }

    /**
     * Sets the root view's background to transparent.
     */
    protected void setBackGroundColor() {
        mRootView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void showData(FloorTemplateEntity pTemplateEntity) {
        // instanceof is false for null, so a null mData also hides the floor and returns here.
        // Past this point mData is a non-null JDJSONObject, so the later null checks pass and the
        // casts cannot fail.
        if (!(pTemplateEntity.mData instanceof JDJSONObject)) {
            hideFloor();
            return;
        }
        // Logged-out state: the avatar, counts and dividers are reset here. The JSON blocks
        // further down still run and may overwrite parts of this.
        if (!LoginUserBase.hasLogin()) {
            personalTopAvatar.setImageResource(R.drawable.personal_icon_default_avatar);
            personalTopWishlistNum.setText("- -");
            personalTopStoreNum.setText("- -");
            personalTopHistoryNum.setText("- -");
            persnalLine1.setVisibility(View.GONE);
            persnalLine2.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.bg_personal_top_unlogin);
            // The wrapper is applied only when the resource decodes to a BitmapDrawable. Otherwise
            // the background keeps whatever a previous showData call set.
            if (drawable instanceof BitmapDrawable) {
                personalTopBg.setImageDrawable((new FitImageDrawable((BitmapDrawable) drawable)));
            }
        } else {
            persnalLine1.setVisibility(View.VISIBLE);
            persnalLine2.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.bg_personal_top);
            if (drawable instanceof BitmapDrawable) {
                personalTopBg.setImageDrawable((new FitImageDrawable((BitmapDrawable) drawable)));
            }
            // The packaged background is set first and shown at once. When the theme applies and
            // gives a non-empty URL, the downloaded bitmap replaces it in onSuccess. onFail leaves
            // the packaged image in place.
            if(ThemeTitleHelper.isThemeTitleEffected("MYJD_TOP")) {
            String url = ThemeTitleHelper.getTitleBgUrl("MYJD_TOP");
            if (!TextUtils.isEmpty(url)) {
                    PersonalUtils.fetchDecodedImage(url,new BitmapLoadCallback() {
                        @Override
                        public void onSuccess(Bitmap pBitmap) {
                            // The callback runs after the download, so the field is checked again
                            // before use.
                            if (personalTopBg != null) {
                                    personalTopBg.setImageDrawable((new FitImageDrawable(new BitmapDrawable(pBitmap))));
                            }
                        }

                        @Override
                        public void onFail(boolean pIsCancel) {

                        }
                    });
                }
            }
        }
        // "imageUrls" holds a JSON string that is parsed again to read "big". If it does not
        // parse, the avatar is left unchanged; a logged-out user already got the default avatar
        // above.
        if (pTemplateEntity.mData != null) {
            String iconUrl = ((JDJSONObject) pTemplateEntity.mData).optString("imageUrls");
            if (iconUrl != null) {
                JDJSONObject iconJsonObject = JDJSONObject.parseObject(iconUrl);
                if (iconJsonObject != null) {
                    String bigIconUrl = iconJsonObject.optString("big");
                    if (TextUtils.isEmpty(bigIconUrl)) {
                        personalTopAvatar.setImageResource(R.drawable.personal_icon_default_avatar);
                    } else if (!LoginUserBase.hasLogin()) {
                        personalTopAvatar.setImageResource(R.drawable.personal_icon_default_avatar);
                    } else {
                        // The default avatar is also used while loading, on failure and for an
                        // empty URI, so the view never shows an earlier user's picture during a
                        // fetch.
                        JDDisplayImageOptions options = new JDDisplayImageOptions()
                                .showImageForEmptyUri(R.drawable.personal_icon_default_avatar)
                                .showImageOnFail(R.drawable.personal_icon_default_avatar)
                                .showImageOnLoading(R.drawable.personal_icon_default_avatar);
                        JDImageUtils.displayImage(bigIconUrl, personalTopAvatar, options);
                    }
                }
            }
        }
        // Picks one of the two name views by login state. The member badge is made visible here
        // only provisionally; the userMemberInfo block below makes the final choice.
        if (!LoginUserBase.hasLogin()) {
            personalLoginName.setVisibility(View.GONE);
            personalTopMember.setVisibility(View.GONE);
            personalTopName.setVisibility(View.VISIBLE);
        } else {
            personalTopName.setVisibility(View.GONE);
            personalLoginName.setVisibility(View.VISIBLE);
            personalTopMember.setVisibility(View.VISIBLE);
            if (pTemplateEntity.mData != null) {
                String nickName = ((JDJSONObject) pTemplateEntity.mData).optString("petName");
                // An empty nickname leaves the previous text in place instead of clearing it.
                if (!TextUtils.isEmpty(nickName)) {
                    personalLoginName.setText(nickName);
                }
            }
        }
        // Trace for a logged-in user: {"value":"12"} under "shoucangsku" shows "12". A logged-out
        // user gets "- -". A logged-in user with an empty value keeps the earlier text. The outer
        // else runs only when optString returns null.
        if (pTemplateEntity.mData != null) {
            String wishlistTitle = ((JDJSONObject) pTemplateEntity.mData).optString("shoucangsku");
            if (wishlistTitle != null) {
                JDJSONObject wishlistJsonObject = JDJSONObject.parseObject(wishlistTitle);
                if (wishlistJsonObject != null) {
                    String wishlistNum = wishlistJsonObject.optString("value");
                    if (!TextUtils.isEmpty(wishlistNum) && LoginUserBase.hasLogin()) {
                        personalTopWishlistNum.setText(wishlistNum);
                    } else if (!LoginUserBase.hasLogin()) {
                        personalTopWishlistNum.setText("- -");
                    }
                }
            } else {
                personalTopWishlistNum.setText("- -");
            }
        }
        // The label text is set from a string resource on every call, whatever the login state.
        if (mContext != null) {
            personalTopWishlist.setText(mContext.getString(R.string.bd));
        }
        // Same pattern as the wishlist count, using the "shoucangshop" key and the store number
        // view.
        if (pTemplateEntity.mData != null) {
            String storeTitle = ((JDJSONObject) pTemplateEntity.mData).optString("shoucangshop");
            if (storeTitle != null) {
                JDJSONObject storeJsonObject = JDJSONObject.parseObject(storeTitle);
                if (storeJsonObject != null) {
                    String storeNum = storeJsonObject.optString("value");
                    if (!TextUtils.isEmpty(storeNum) && LoginUserBase.hasLogin()) {
                        personalTopStoreNum.setText(storeNum);
                    } else if (!LoginUserBase.hasLogin()) {
                        personalTopStoreNum.setText("- -");
                    }
                }
            } else {
                personalTopStoreNum.setText("- -");
            }
        }
        if (mContext != null) {
            personalTopStore.setText(mContext.getString(R.string.be));
        }
        // Same pattern again, using the "liulanjilu" key and the history number view.
        if (pTemplateEntity.mData != null) {
            String historyTitle = ((JDJSONObject) pTemplateEntity.mData).optString("liulanjilu");
            if (historyTitle != null) {
                JDJSONObject historyJsonObject = JDJSONObject.parseObject(historyTitle);
                if (historyJsonObject != null) {
                    String historyNum = historyJsonObject.optString("value");
                    if (!TextUtils.isEmpty(historyNum) && LoginUserBase.hasLogin()) {
                        personalTopHistoryNum.setText(historyNum);
                    } else if (!LoginUserBase.hasLogin()) {
                        personalTopHistoryNum.setText("- -");
                    }
                }
            } else {
                personalTopHistoryNum.setText("- -");
            }
        }
        if (mContext != null) {
            personalTopHistory.setText(mContext.getString(R.string.bc));
        }
        // The extra badge is shown only when logged in and the URL is non-empty. A logged-in user
        // with an empty URL keeps the view's previous visibility; every other case hides it.
        if (pTemplateEntity.mData != null && LoginUserBase.hasLogin()) {
            String joyStarImgUrl = ((JDJSONObject) pTemplateEntity.mData).optString("joyStarImgUrl");
            if (!TextUtils.isEmpty(joyStarImgUrl)) {
                personalTopJoystar.setVisibility(View.VISIBLE);
                JDImageUtils.displayImage(joyStarImgUrl, personalTopJoystar);
            }
        } else {
            personalTopJoystar.setVisibility(View.GONE);
        }
        if (pTemplateEntity.mData != null) {
            // Stored in both login states. It is only used by the member badge listener, which is
            // attached only when logged in.
            memberUrl =((JDJSONObject) pTemplateEntity.mData).optString("openUrl");
        }
        // The badge is shown only when "showLevelImgUrl" is true and the user is logged in. Every
        // other path hides it, including a missing or unparseable "userMemberInfo" and any
        // logged-out call.
        if (pTemplateEntity.mData != null) {
            String userMemberInfo = ((JDJSONObject) pTemplateEntity.mData).optString("userMemberInfo");
            if (userMemberInfo != null) {
                JDJSONObject userMemberJsonObject = JDJSONObject.parseObject(userMemberInfo);
                if (userMemberJsonObject != null) {
                    final boolean showLevelImgUrl = userMemberJsonObject.optBoolean("showLevelImgUrl");
                    final String levelImgUrl = userMemberJsonObject.optString("levelImgUrl");
                    final String  level =userMemberJsonObject.optString("level");
                    // With the badge shown, the name's top margin becomes 66dp; without it, 82dp.
                    // The name moves up 16dp to make room for the badge below it.
                    if (showLevelImgUrl && LoginUserBase.hasLogin()) {
                        personalTopMember.setVisibility(View.VISIBLE);
                        // An empty levelImgUrl still shows the badge view and attaches its
                        // listener, but no image is loaded into it.
                        if (!TextUtils.isEmpty(levelImgUrl)) {
                            JDImageUtils.displayImage(levelImgUrl, personalTopMember, null, false);
                        }
                        // A new listener is attached on each showData call and replaces the
                        // earlier one. level is captured at bind time, while memberUrl is read at
                        // click time.
                        personalTopMember.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mContext instanceof BaseActivity) {
                                    // The URL opens only when non-empty, but the click event below
                                    // is logged either way.
                                    if (!TextUtils.isEmpty(memberUrl)) {
                                        CommonJumpHelper.openUrlOrScheme((BaseActivity) mContext, memberUrl, true);
                                    }
                                    // Example: level "0" logs "GetMembershipBenefits"; "3", or an
                                    // empty string, logs "MyJD_Membership".
                                    if ("0".equals(level)) {
                                        PersonalMtaUtils.onPageClickEvent((BaseActivity) mContext, "GetMembershipBenefits", "", "MyJD_Main");
                                    } else {
                                        PersonalMtaUtils.onPageClickEvent((BaseActivity) mContext, "MyJD_Membership", "", "MyJD_Main");
                                    }

                                }
                            }
                        });
                        RelativeLayout.LayoutParams nameLayout = (RelativeLayout.LayoutParams) personalLoginName.getLayoutParams();
                        nameLayout.topMargin = DPIUtil.dip2px(66);
                        personalLoginName.setLayoutParams(nameLayout);
                    } else {
                        personalTopMember.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams nameLayout = (RelativeLayout.LayoutParams) personalLoginName.getLayoutParams();
                        nameLayout.topMargin = DPIUtil.dip2px(82);
                        personalLoginName.setLayoutParams(nameLayout);
                    }
                } else {
                    personalTopMember.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams nameLayout = (RelativeLayout.LayoutParams) personalLoginName.getLayoutParams();
                    nameLayout.topMargin = DPIUtil.dip2px(82);
                    personalLoginName.setLayoutParams(nameLayout);
                }
            } else {
                personalTopMember.setVisibility(View.GONE);
                RelativeLayout.LayoutParams nameLayout = (RelativeLayout.LayoutParams) personalLoginName.getLayoutParams();
                nameLayout.topMargin = DPIUtil.dip2px(82);
                personalLoginName.setLayoutParams(nameLayout);
            }
        }
    }
}
