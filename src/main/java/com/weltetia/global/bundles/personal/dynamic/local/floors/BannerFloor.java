/*
 * Shows a banner floor as an auto-scrolling image carousel built from the chindItemList array in
 * the floor data, with a page indicator, click jumps and exposure tracking. initView sizes the
 * carousel and attaches one page listener. showData reads the extend settings, refills the shared
 * item list and rebinds the carousel, and it hides the floor when there are no items or the data
 * is not a JSON object. The attach, detach, pause and resume hooks pause or resume the carousel,
 * so auto-scrolling stops while the floor is not showing.
 */
package com.weltetia.global.bundles.personal.dynamic.local.floors;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.amon.globalsdk.widget.CarouselView;
import com.weltetia.global.amon.globalsdk.widget.carousel.ItemController;
import com.weltetia.global.bundles.personal.common.CommonJumpHelper;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.floor.base.BaseServiceFloor;
import com.weltetia.global.bundles.personal.floor.base.FloorTemplateEntity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.sdk.ui.carousel.indicator.BannerIndicator;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

import java.util.ArrayList;
import java.util.List;

public class BannerFloor extends BaseServiceFloor {

    /**
     * Interval text from extend.speed. It is kept between showData calls, so data without extend
     * reuses the last value.
     */
    private String speedStr;
    private BannerIndicator indicator;
    private CarouselView mLunBoView;
    /**
     * Reused list handed to the carousel. It is cleared and refilled on each showData that
     * receives a JSON object.
     */
    private List<JDJSONObject> imageList = new ArrayList<>();
    /**
     * Raw item array kept so the page listener and exposure tracking can map carousel positions
     * back to items.
     */
    private JDJSONArray chindItemList;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public BannerFloor(Context context, BaseFloorData data, String fId, ViewGroup viewGroup) {
        super(context, data, fId, viewGroup);
    }

    private void hideBannerFloor() {
        // Pauses as well as hiding, so the carousel does not keep auto-scrolling while invisible.
        hideFloor();
        if (null != mLunBoView) {
            mLunBoView.pause();
        }
    }

    @Override
    protected void setBackGroundColor() {
        // Transparent, so whatever lies behind the floor shows around the banner.
        mRootView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * position is the carousel's page position, wrapped into chindItemList like the indicator's.
     * Items without an extend object send no exposure event.
     */
    private void sendExposureMta(int position) {
        // The size check comes before the modulo, so an empty array never divides by zero. With
        // three items, page 7 maps to item 7 % 3 = 1.
        if (chindItemList != null && chindItemList.size() > 0 && chindItemList.get(position % chindItemList.size()) != null) {
            JDJSONObject chindItemListObj = (JDJSONObject) chindItemList.get(position % chindItemList.size());
            if (chindItemListObj != null) {
                JDJSONObject extendObj = chindItemListObj.optJSONObject("extend");
                if (extendObj != null) {
                    String exposure = extendObj.optString("exposure");
                    PersonalMtaUtils.onPageClickEvent((BaseActivity) mContext, exposure, "", "MyJD_Main");
                }
            }
        }
    }

    @Override
    public void onAttachToWindow() {
        super.onAttachToWindow();
        if (null != mLunBoView) {
            mLunBoView.resume();
        }
    }

    @Override
    public void onDetachFromWindow() {
        super.onDetachFromWindow();
        if (null != mLunBoView) {
            mLunBoView.pause();
        }
    }

    @Override
    protected void initView() {
        // Views are looked up in mRootView, so onCreatedView must already have inflated it.
        indicator = mRootView.findViewById(R.id.h);
        mLunBoView = mRootView.findViewById(R.id.i);

        ViewGroup.LayoutParams layoutParams = mLunBoView.getLayoutParams();
        // Height follows the screen width divided by 4.1667, so a 1080 px width gives 259 px.
        layoutParams.height = (int) (DPIUtil.getWidth() / 4.1667F);
        mLunBoView.setLayoutParams(layoutParams);
        // Created and added only once, so repeated initView calls do not stack listeners on the
        // pager.
        if (onPageChangeListener == null) {
            onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (indicator != null && chindItemList != null) {
                        // Wraps the pager position the same way exposure tracking does, so the
                        // indicator stays on the matching dot.
                        indicator.onPageScrolled(position % chindItemList.size(), positionOffset);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    //选中后发曝光
                    sendExposureMta(position);
                }
            };
            mLunBoView.getViewPager().addOnPageChangeListener(onPageChangeListener);
        }
    }

    @Override
    protected void onCreatedView() {
        // With a null parent, the root's layout_ attributes from the XML are not applied at
        // inflation.
        mRootView = (ViewGroup) LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.n, null, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mLunBoView) {
            mLunBoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mLunBoView) {
            mLunBoView.resume();
        }
    }

    @Override
    public void showData(FloorTemplateEntity data) {
        Object floorData = data.mData;
        // A missing or non-JSON payload fails this check and falls to the else branch, which hides
        // the floor.
        if (floorData instanceof JDJSONObject) {
            if (null != floorData) {
                JDJSONObject object = (JDJSONObject) data.mData;
                // Without an extend object, both the speed and the indicator visibility keep what
                // the previous call set.
                JDJSONObject extend = object.optJSONObject("extend");
                if (extend != null) {
                    speedStr = extend.optString("speed");
                    String indicatorStr = extend.optString("indicator");//"1" 显示  其他 不显示
                    if (indicatorStr.equals("1")) {
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        indicator.setVisibility(View.GONE);
                    }
                }

                // Cleared first so that a repeated showData does not append to the previous items.
                imageList.clear();
                chindItemList = ((JDJSONObject) data.mData).optJSONArray("chindItemList");
                if (chindItemList != null && chindItemList.size() > 0) {
                    indicator.createCursor(chindItemList.size());
                    for (int i = 0; i < chindItemList.size(); i++) {
                        // Null entries are left out of imageList, so they never reach the carousel
                        // pages.
                        if (chindItemList.get(i) != null) {
                            JDJSONObject item = (JDJSONObject) chindItemList.get(i);
                            if (item != null) {
                                imageList.add(item);
                            }
                        }
                    }

                    CarouselView.Config config = new CarouselView.Config();
                    // Auto-scroll and leftward scrolling are always on for this floor, and only
                    // the interval comes from data.
                    config.auto = true;
                    config.canScrollLeft = true;

                    try {
                        // An empty, missing or non-numeric speed throws here and the exception is
                        // swallowed, leaving the config's default interval. A speed of 3000 gives
                        // an interval of 3000.
                        config.intervalMills = Integer.valueOf(speedStr);
                    } catch (Exception e) {

                    }


                    mLunBoView.init(config);
                    mLunBoView.setDataAndItemController(imageList, new ItemController<View, JDJSONObject>() {
                        @Override
                        public View onCreate(ViewGroup parent, int viewType) {
                            SimpleDraweeView imageView = new SimpleDraweeView(parent.getContext());
                            // The parent's params are copied only to get an instance, then both
                            // sizes are forced to match_parent so each image fills its page.
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(parent.getLayoutParams());
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            imageView.setLayoutParams(params);

                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            return imageView;
                        }

                        @Override
                        public void onBind(View view, JDJSONObject dataModel) {
                            if (null != dataModel) {
                                // mUrl comes from the item itself. img, id, jump_type and the
                                // tracking ids come from its extend object. Items without extend
                                // get no image and no click handler.
                                String url = dataModel.optString("mUrl");
                                JDJSONObject extendObj = dataModel.optJSONObject("extend");
                                if (extendObj != null) {
                                    String img = extendObj.optString("img");
                                    String burying_click = extendObj.optString("burying_click");
                                    String exposure = extendObj.optString("exposure");
                                    String id = extendObj.optString("id");
                                    String jump_type = extendObj.optString("jump_type");

                                    // The image shown is extend.img, while mUrl is only used as
                                    // the link target.
                                    JDImageUtils.displayImage(img, (SimpleDraweeView) view);
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The click event is sent before the jump, using the
                                            // item's burying_click id.
                                            if (mContext instanceof BaseActivity) {
                                                PersonalMtaUtils.onPageClickEvent((BaseActivity) mContext, burying_click, "", "MyJD_Main");
                                            }
                                            // jump_type 4 navigates by id through jumpByType, and
                                            // any other value, including an empty one, opens mUrl
                                            // as a URL or scheme. Both paths need a BaseActivity
                                            // context and a non-empty target, otherwise the click
                                            // does nothing beyond tracking.
                                            if (jump_type.equals("4")) {
                                                if (mContext instanceof BaseActivity && !TextUtils.isEmpty(id)) {
                                                    CommonJumpHelper.jumpByType((BaseActivity) mContext, id, null);
                                                }
                                            } else {
                                                if (mContext instanceof BaseActivity && !TextUtils.isEmpty(url)) {
                                                    CommonJumpHelper.openUrlOrScheme((BaseActivity) mContext, url, true);
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onDestroy(View view) {

                        }
                    });
                } else {
                    //隐藏banner楼层
                    hideBannerFloor();
                }
            }
        } else {
            //隐藏banner楼层
            hideBannerFloor();
        }
    }
}
