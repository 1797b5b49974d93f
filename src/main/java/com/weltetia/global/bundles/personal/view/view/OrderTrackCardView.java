/*
 * Shows a logistics card for one order: a product image, a header with the status, the carrier and
 * a copyable waybill number, and either a list of tracking messages or an empty view. showData
 * with an OrderTrackInfo sets the image and the order-detail click. When asked, it also requests
 * the order's messages and passes the parsed entity to showData with a NewOrderMessageEntity. That
 * method stores the entity and fills the header and list, or hides the header when the entity is
 * missing or the request fails. Click handlers report analytics events using the stored entity and
 * the card's position.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.deeplinkhelper.DeepLinkOrderCenterHelper;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.common.PersonalUtils;
import com.weltetia.global.bundles.personal.common.request.ApiRequest;
import com.weltetia.global.bundles.personal.common.request.ResultCallback;
import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.ExtTag;
import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.NewOrderMessageEntity;
import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.OrderMessage;
import com.weltetia.global.bundles.personal.dynamic.model.entity.pendingreceive.OrderTrackInfo;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.jump.OrderMessageAdapter;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 最新动态-物流信息卡片
 */
public class OrderTrackCardView extends RelativeLayout {
    private SimpleDraweeView mainImageView;
    private TextView titleView;//订单的状态，比如已签收等
    private TextView carrierView;//承运商
    private TextView orderIdView;
    private RecyclerView trackMsgList;
    private TextView orderDetail;//查看订单
    private TextView copyFlag;//复制
    private View emptyView;
    private NewOrderMessageEntity newOrderMessageEntity;
    /**
     * Reported as clicknum in analytics; it is set only by the (Context, int) constructor and is 0
     * otherwise.
     */
    private int position;
    private OnViewDetailClickListener onViewDetailClickListener;

    public OrderTrackCardView(Context context, int position) {
        this(context, null);
        // Assigned after the chained constructors finish, because this(...) must come first.
        this.position = position;
    }

    public OrderTrackCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderTrackCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.ah, this, true);
        setBackgroundResource(R.drawable.personal_order_track_card_bg);
        // Padding in dp is converted to pixels so content sits inside the card background at every
        // density.
        setPadding(DPIUtil.dip2px(5), DPIUtil.dip2px(4), DPIUtil.dip2px(5), DPIUtil.dip2px(7));
        mainImageView = findViewById(R.id.ce);
        titleView = findViewById(R.id.ch);
        carrierView = findViewById(R.id.cb);
        orderIdView = findViewById(R.id.cg);
        trackMsgList = findViewById(R.id.cm);
        orderDetail = findViewById(R.id.co);
        copyFlag = findViewById(R.id.cd);
        emptyView = findViewById(R.id.cl);
    }

    /**
     * 隐藏头部的信息
     */
    private void hideHeaderView() {
        // INVISIBLE keeps the header's space reserved, so a failed load does not shift the rest of
        // the card.
        titleView.setVisibility(INVISIBLE);
        carrierView.setVisibility(INVISIBLE);
        copyFlag.setVisibility(INVISIBLE);
    }

    /**
     * 最新动态-物流信息卡-MTA埋点
     */
    public static void sendNewOrderMessageMta(Context context, NewOrderMessageEntity entity, String etpara, int position) {
        // A null entity sends nothing; for example, a detail click before the request finishes
        // reports no event.
        if (entity != null) {
            HashMap<String, String> messageMapMta = new HashMap<>();
            messageMapMta.put("orderid", entity.orderId);
            messageMapMta.put("orderstatus", entity.orderStatus);
            messageMapMta.put("clicknum", String.valueOf(position));
            ExtTag extTag = entity.extTag;
            if (extTag != null) {
                messageMapMta.put("waybill", extTag.value);
                messageMapMta.put("logisticsupplier", entity.extTag.carrierName_List);
            }
            PersonalMtaUtils.onDynamicClick(context, etpara, messageMapMta, "MyJD_Main");
        }
    }

    public NewOrderMessageEntity getNewOrderMessageEntity() {
        return newOrderMessageEntity;
    }

    public void setMainImage(String imgUrl) {
        JDImageUtils.displayImage(imgUrl, mainImageView);
    }

    /**
     * 设置点击查看订单详情的回调
     */
    public void setOnViewDetailClickListener(OnViewDetailClickListener clickListener) {
        this.onViewDetailClickListener = clickListener;
    }

    /**
     * 标题和值都不空的时候才set text，否则清空
     */
    private void setTextIfNotEmpty(TextView textView, String title, String value) {
        if (textView != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(value)) {
            textView.setText(title + value);
        } else if (textView != null) {
            textView.setText(null);
        }
    }

    /**
     * 显示物流信息卡片，needRequest 为 true 时请求物流动态
     */
    public void showData(final OrderTrackInfo orderTrackInfo, final Activity activity, boolean needRequest) {
        setMainImage(orderTrackInfo.mainImgUrl);//加载商品的图片
        // The listener reads the newOrderMessageEntity field when clicked, not when set, so the
        // event carries whatever entity was loaded last.
        orderDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order detail opens first, then the callback runs, then the analytics event
                // is sent.
                DeepLinkOrderCenterHelper.startOrderDetail(v.getContext(), orderTrackInfo.orderId);
                if (onViewDetailClickListener != null) {
                    onViewDetailClickListener.onClick(OrderTrackCardView.this);
                }
                sendNewOrderMessageMta(getContext(), newOrderMessageEntity, "MyJD_OrderDetail", position);
            }
        });

        // Without a request, only the image and the detail click are updated, and the header and
        // list keep their previous content.
        if (needRequest) {
            ApiRequest request = new ApiRequest("newOrderMessage");
            request.putParam("orderId", orderTrackInfo.orderId);
            request.putParam("scene", "myJd");
            request.execute(new ResultCallback() {
                @Override
                public void onResult(boolean isSuccess, JDJSONObject data) {
                    if (isSuccess) {
                        // If parsing yields null, showData falls through to showErrorView.
                        NewOrderMessageEntity entity = NewOrderMessageEntity.parseJDJSON(data);
                        showData(entity, activity);
                    } else {
                        showErrorView();
                    }
                }
            });
        }
    }

    /**
     * 显示物流信息卡片
     */
    public void showData(NewOrderMessageEntity newOrderMessageEntity, Activity activity) {
        // Stored even when null, so later clicks send no analytics for a failed load.
        this.newOrderMessageEntity = newOrderMessageEntity;
        if (newOrderMessageEntity != null) {
            updateHeaderView(newOrderMessageEntity);
            updateTrackList(newOrderMessageEntity, activity);
        } else {
            showErrorView();
        }
    }

    /**
     * header信息的展示
     */
    private void updateHeaderView(NewOrderMessageEntity orderMessageEntity) {
        titleView.setVisibility(VISIBLE);
        titleView.setText(orderMessageEntity.orderStatus);
        // Without extTag there is no carrier or waybill to show, so those views are hidden, while
        // orderIdView keeps its previous text.
        if (orderMessageEntity.extTag != null) {
            carrierView.setVisibility(VISIBLE);
            copyFlag.setVisibility(VISIBLE);
            // Captured as final so the click listener copies this update's value.
            final ExtTag extTag = orderMessageEntity.extTag;
            setTextIfNotEmpty(carrierView, extTag.carrierNameTag_List, extTag.carrierName_List);
            setTextIfNotEmpty(orderIdView, extTag.name, extTag.value);
            // The copy listener is replaced on each header update and copies the number shown in
            // this update's orderIdView.
            copyFlag.setText(extTag.copyTag);
            //复制的点击事件
            copyFlag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalUtils.copyToClipboard(getContext(), extTag.value, extTag.copyToast);
                    sendNewOrderMessageMta(getContext(), orderMessageEntity, "MyJD_Copywaybill", position);
                }
            });
        } else {
            //没有物流信息
            carrierView.setVisibility(INVISIBLE);
            copyFlag.setVisibility(INVISIBLE);
        }
    }

    /**
     * 物流动态信息的展示
     */
    private void updateTrackList(NewOrderMessageEntity newOrderMessageEntity, Activity activity) {
        List<OrderMessage> orderMessageList = newOrderMessageEntity.orderMessageList;
        // A null or empty message list shows the empty view instead of the list.
        if (orderMessageList != null && !orderMessageList.isEmpty()) {
            showEmptyTrackList(false);
            // A new adapter is built on every update, replacing any earlier one.
            OrderMessageAdapter adapter = new OrderMessageAdapter(newOrderMessageEntity.orderMessageList,
                    newOrderMessageEntity.callConfig, activity, newOrderMessageEntity.showExpectTime);
            trackMsgList.setAdapter(adapter);
        } else {
            //没有物流动态的信息
            showEmptyTrackList(true);
        }
    }

    /**
     * 没有物流动态的页面
     */
    private void showEmptyTrackList(boolean isEmpty) {
        //没有物流详情的时候显示emptyView,其它时候显示recycleView
        emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
        // The two views swap visibility, so exactly one of the empty view and the list is shown.
        trackMsgList.setVisibility(isEmpty ? GONE : VISIBLE);
    }

    /**
     * 加载失败时隐藏头部的信息
     */
    public void showErrorView() {
        // Only the header is hidden; the image, the list and the empty view keep their current
        // state.
        hideHeaderView();
    }

    /**
     * Called after the order detail has been launched and before the analytics event is sent.
     */
    public interface OnViewDetailClickListener {
        /**
         * 点击查看订单详情
         */
        void onClick(OrderTrackCardView cardView);
    }
}
