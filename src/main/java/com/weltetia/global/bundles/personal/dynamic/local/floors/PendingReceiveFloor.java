/*
 * Shows the orders awaiting receipt as a carousel of tracking cards, parsed from the floor data
 * into a PendingReceiveEntity. showData configures the carousel from the list and binds each card.
 * A single card neither loops nor auto-scrolls and hides the indicator. One page listener moves
 * the indicator and sends card exposure events. Tapping a card pauses the carousel and opens a
 * PersonalOrderTrackDialog for that order, and closing the dialog resumes the carousel. With
 * nothing to show, the content view is hidden and the carousel is paused and emptied.
 */
package com.weltetia.global.bundles.personal.dynamic.local.floors;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.amon.globalsdk.widget.CarouselView;
import com.weltetia.global.amon.globalsdk.widget.carousel.ItemController;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.dynamic.model.entity.pendingreceive.OrderTrackInfo;
import com.weltetia.global.bundles.personal.dynamic.model.entity.pendingreceive.PendingReceiveEntity;
import com.weltetia.global.bundles.personal.floor.base.BaseServiceFloor;
import com.weltetia.global.bundles.personal.floor.base.FloorTemplateEntity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.view.view.PersonalOrderTrackDialog;
import com.weltetia.global.sdk.ui.carousel.indicator.IIndicator;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PendingReceiveFloor extends BaseServiceFloor {
    private ViewGroup contentView;
    private IIndicator indicator;
    private CarouselView mLunBoView;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Current cards. The field is replaced on each showData that has data and is read by the click
     * handler and page listener, which outlive that call.
     */
    private List<OrderTrackInfo> orderTrackInfoList;
    /**
     * At most one dialog at a time. The field is cleared on dismiss so the next tap builds a new
     * dialog.
     */
    private PersonalOrderTrackDialog personalOrderTrackDialog;
    /**
     * Always empty, and used to clear the carousel when the floor has nothing to show.
     */
    private List<Object> emptyList = new ArrayList<>();

    public PendingReceiveFloor(Context context, BaseFloorData data, String fId, ViewGroup viewGroup) {
        super(context, data, fId, viewGroup);
    }

    @Override
    protected void setBackGroundColor() {
        mRootView.setBackgroundResource(R.drawable.personal_bg_bottom_circle);
    }

    private OrderTrackInfo getTrackInfoByPosition(int position) {
        // A null list or an out-of-range position gives null, so callers skip tracking. With three
        // cards, position 3 returns null.
        if (null != orderTrackInfoList && position >= 0 && position < orderTrackInfoList.size()) {
            return orderTrackInfoList.get(position);
        }
        return null;
    }

    private void sendCardClickMta(String orderNum, String orderState, int clickNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", orderNum);
        map.put("orderstatus", orderState);
        // clicknum carries the card's list index for clicks and the page position for exposures.
        map.put("clicknum", String.valueOf(clickNum));
        PersonalMtaUtils.onDynamicClick(getContext(), "MyJD_TobereceivedCard", map, "MyJD_Main");
    }

    private void sendCardExpoMta(String orderNum, String orderState, int clickNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderid", orderNum);
        map.put("orderstatus", orderState);
        map.put("clicknum", String.valueOf(clickNum));
        // Same event shape as the click, sent under a different event id.
        PersonalMtaUtils.onDynamicClick(getContext(), "MyJD_TobereceivedCardExpo", map, "MyJD_Main");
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
        indicator = mRootView.findViewById(R.id.cs);
        contentView = mRootView.findViewById(R.id.cq);
        // All three views come from the root that onCreatedView inflated, so that must run first.
        mLunBoView = mRootView.findViewById(R.id.cp);
    }

    @Override
    protected void onCreatedView() {
        mRootView = (ViewGroup) LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.o, null, false);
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
        boolean show = false;
        Object floorData = data.mData;
        if (floorData instanceof JDJSONObject) {
            PendingReceiveEntity pendingReceiveEntity = PendingReceiveEntity.parseByJson((JDJSONObject) floorData);
            if (pendingReceiveEntity != null) {
                // A null entity or an empty or missing list leaves show false, which hides the
                // floor after this branch.
                if (pendingReceiveEntity.orderTrackInfoList != null && !pendingReceiveEntity.orderTrackInfoList.isEmpty()) {
                    show = true;
                    orderTrackInfoList = pendingReceiveEntity.orderTrackInfoList;

                    CarouselView.Config config = new CarouselView.Config();
                    // The interval comes straight from the entity, with no parsing or fallback
                    // here.
                    config.intervalMills = pendingReceiveEntity.scrollTimeMills;
                    // With one card there is nothing to scroll to, so looping, auto-scroll and the
                    // indicator are turned off. More cards keep the config's defaults and show the
                    // indicator.
                    if (orderTrackInfoList.size() == 1) {
                        config.loop = false;
                        config.auto = false;
                        if (indicator instanceof View) {
                            ((View) indicator).setVisibility(View.GONE);
                        }
                    } else if (indicator instanceof View) {
                        ((View) indicator).setVisibility(View.VISIBLE);
                    }

                    mLunBoView.init(config);
                    // One dot per card, so three orders give three dots.
                    indicator.createCursor(orderTrackInfoList.size());
                    contentView.setVisibility(View.VISIBLE);
                    mLunBoView.setDataAndItemController(orderTrackInfoList, new ItemController<View, OrderTrackInfo>() {

                        // These fields are overwritten by each onCreate, so onBind looks the views
                        // up again on the view it is given instead of using them.
                        SimpleDraweeView imageView;
                        TextView titleView;
                        TextView dateView;
                        TextView messageView;
                        View mRootView;

                        @Override
                        public View onCreate(ViewGroup parent, int viewType) {
                            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ae, parent, false);
                            mRootView = view;
                            imageView = view.findViewById(R.id.c7);

                            titleView = view.findViewById(R.id.c9);
                            dateView = view.findViewById(R.id.c5);
                            messageView = view.findViewById(R.id.c8);

                            return mRootView;
                        }

                        @Override
                        public void onBind(View view, OrderTrackInfo orderTrackInfo) {
                            JDImageUtils.displayImage(orderTrackInfo.mainImgUrl, (SimpleDraweeView) view.findViewById(R.id.c7));
                            ((TextView) view.findViewById(R.id.c9)).setText(orderTrackInfo.orderStateName);
                            ((TextView) view.findViewById(R.id.c5)).setText(orderTrackInfo.messageTime);
                            ((TextView) view.findViewById(R.id.c8)).setText(orderTrackInfo.message);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // indexOf finds the first equal entry, and that index goes to
                                    // both the dialog and the click event.
                                    int num = orderTrackInfoList.indexOf(orderTrackInfo);
                                    if (getContext() instanceof Activity) {
                                        // A dialog that already exists is reused with the list and
                                        // index it was built with. A new dialog is built only
                                        // after dismissal clears the field.
                                        if (personalOrderTrackDialog == null) {
                                            personalOrderTrackDialog = new PersonalOrderTrackDialog((Activity) getContext(), orderTrackInfoList, num);
                                        }
                                        // Dismissal resumes the carousel paused below, sends the
                                        // close event, then drops the dialog so the next tap opens
                                        // a new one at the tapped card.
                                        personalOrderTrackDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                mLunBoView.resume();
                                                personalOrderTrackDialog.sendDialogCloseMta();
                                                personalOrderTrackDialog = null;
                                            }
                                        });
                                        // Auto-scroll stops while the dialog is up.
                                        mLunBoView.pause();
                                        // Prevents calling show on a dialog that is already
                                        // visible.
                                        if (!personalOrderTrackDialog.isShow()) {
                                            personalOrderTrackDialog.show();
                                        }

                                        // The click event is only sent when the context is an
                                        // Activity, the same condition as for the dialog.
                                        sendCardClickMta(orderTrackInfo.orderId, orderTrackInfo.orderStateName, num);
                                    }
                                }
                            });

                        }

                        @Override
                        public void onDestroy(View view) {

                        }
                    });
                    // After rebinding, the indicator moves to the pager's current page, so it
                    // matches before any selection event arrives.
                    int currentPosition = mLunBoView.getViewPager().getCurrentPosition();
                    indicator.toggleCursor(currentPosition);
                    // Added once and reused by later showData calls. It reads the
                    // orderTrackInfoList field, so it always sees the newest list.
                    if (onPageChangeListener == null) {
                        onPageChangeListener = new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {
                                // The raw page position goes to both the indicator and the lookup,
                                // so a position past the end of the list sends no exposure event.
                                indicator.toggleCursor(position);
                                OrderTrackInfo orderTrackInfo = getTrackInfoByPosition(position);
                                if (orderTrackInfo != null) {
                                    sendCardExpoMta(orderTrackInfo.orderId, orderTrackInfo.orderStateName, position);
                                }
                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        };
                        mLunBoView.getViewPager().addOnPageChangeListener(onPageChangeListener);
                    }
                }
            }
        }

        if (!show) {
            // Hidden whenever show stays false, which includes non-JSON or unparsable data.
            contentView.setVisibility(View.GONE);
            if (mLunBoView != null) {
                // Paused and given the empty list so no old cards stay bound. The controller
                // passed here never creates views.
                mLunBoView.pause();
                mLunBoView.setDataAndItemController(emptyList, new ItemController<View, Object>() {
                    @Override
                    public View onCreate(ViewGroup parent, int viewType) {
                        return null;
                    }

                    @Override
                    public void onBind(View view, Object dataModel) {

                    }

                    @Override
                    public void onDestroy(View view) {

                    }
                });
            }
        }
    }
}
