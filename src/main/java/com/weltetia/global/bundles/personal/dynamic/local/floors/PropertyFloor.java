/*
 * Fills a floor of three property item views from the floor's JSON data and sets what each one
 * opens when tapped. showData parses the JSON object into a PropertyResult and passes each config
 * and value pair to setPropertyItem. setPropertyItem sets the icon and title, lets
 * setPropertyValue choose the value text, size, color, arrow and red point, and installs a click
 * listener. initView must run before showData so that the views it looks up are set. The third
 * item and its divider are shown only when its value is marked valid.
 */
package com.weltetia.global.bundles.personal.dynamic.local.floors;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.dofin.DofinSdkHelper;
import com.weltetia.global.bundles.personal.common.CommonJumpHelper;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.dynamic.model.entity.property.ConfigInfo;
import com.weltetia.global.bundles.personal.dynamic.model.entity.property.PropertyResult;
import com.weltetia.global.bundles.personal.dynamic.model.entity.property.ValueInfo;
import com.weltetia.global.bundles.personal.floor.base.BaseServiceFloor;
import com.weltetia.global.bundles.personal.floor.base.FloorTemplateEntity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.view.view.PropertyItemView;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

public class PropertyFloor extends BaseServiceFloor {

    /**
     * 京豆
     */
    private PropertyItemView mJdBeanView;

    /**
     * 优惠券
     */
    private PropertyItemView mCouponView;

    /**
     * 钱包
     */
    private PropertyItemView mWalletView;

    private View mWalletDivider;

    public PropertyFloor(Context context, BaseFloorData baseFloorEntity, String entityId, ViewGroup parentView) {
        super(context, baseFloorEntity, entityId, parentView);
    }

    @Override
    protected void initView() {
        mJdBeanView = (PropertyItemView) findViewById(R.id.en);
        mCouponView = (PropertyItemView) findViewById(R.id.em);
        mWalletDivider = findViewById(R.id.es);
        mWalletView = (PropertyItemView) findViewById(R.id.eo);
    }

    /**
     * Inflates with the application context and attachToRoot false, so the caller decides where
     * the returned root goes; a non-null parent only supplies layout params.
     */
    protected ViewGroup onCreatedView(ViewGroup parent) {
        return (ViewGroup) LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.p, parent,
                false);
    }

    protected void setBackGroundColor() {
        mRootView.setBackgroundResource(R.drawable.personal_bg_circle);
    }

    /**
     * Only the first character is set to 13 dp and the rest keeps the view's size; null or empty
     * input comes back unchanged. For "X99.00" the span covers index 0 to 1, so only "X" is
     * shrunk.
     */
    private CharSequence getPriceStyleValue(String price) {
        if (TextUtils.isEmpty(price)) {
            return price;
        }

        if (price.length() > 0) {
            SpannableStringBuilder style = new SpannableStringBuilder(price);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
            style.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return style;
        }

        return price;
    }

    /**
     * Each call replaces the item's click listener, so a tap always uses the config and value
     * captured by the latest showData.
     */
    private void setPropertyItem(PropertyItemView itemView, final ConfigInfo configInfo, final ValueInfo valueInfo, @DrawableRes int resId) {

        if (itemView != null) {
            itemView.setIcon(configInfo.labelImage, resId);
            itemView.setTitle(configInfo.labelName);
            setPropertyValue(itemView, configInfo, valueInfo);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // A tap does nothing without a context or a functionId. The casts below
                    // require mContext to be a BaseActivity, or an Activity on the "wodebaitiao"
                    // path.
                    if (mContext != null && !TextUtils.isEmpty(configInfo.functionId)) {

                        if (!"wodebaitiao".equals(configInfo.functionId)) {

                            // A next of "0" opens the config's mUrl directly; any other value,
                            // null included, resolves the target from functionId instead.
                            if (TextUtils.equals("0", configInfo.next)) {
                                CommonJumpHelper.openUrlOrScheme((BaseActivity) mContext, configInfo.mUrl,
                                        true);
                            } else {
                                CommonJumpHelper.jumpByType((BaseActivity) mContext, configInfo.functionId, null);
                            }

                        } else {

                            // This item opens the URL from its value data, not the one from its
                            // config.
                            DofinSdkHelper.startDofinWebview((Activity) mContext, valueInfo.url);
                        }

                        // The click event is logged after the jump, and only for "jingdou" and
                        // "youhuiquan". Other ids log nothing.
                        switch (configInfo.functionId) {

                            case "jingdou":
                                PersonalMtaUtils.onPageClickEvent((BaseActivity) mContext, "MyJD_JDbean", "", "MyJD_Main");
                                break;
                            case "youhuiquan":
                                PersonalMtaUtils.onPageClickEvent((BaseActivity) mContext, "MyJD_Coupon", "", "MyJD_Main");
                                break;

                            default:
                                break;

                        }

                    }

                }
            });
        }
    }

    private void setPropertyValue(PropertyItemView itemView, ConfigInfo configInfo, ValueInfo valueInfo) {

        CharSequence value = valueInfo.amount;

        // Arrow and size are reset first because an item view keeps them from an earlier bind.
        itemView.showArrow(false);
        itemView.setValueTextSize(18);

        if ("wodebaitiao".equals(configInfo.functionId)) {

            // A bound item shows the prefix character plus the amount at size 17, with the prefix
            // shrunk. For example, amount "120.50" gives seven characters of which only the first
            // is 13 dp. An unbound item shows the doc text with an arrow at size 13.
            if (valueInfo.isBinding) { // 已绑定

                value = getPriceStyleValue("\u0e3f" + value);
                itemView.setValueTextSize(17);
            } else {

                value = valueInfo.doc;
                itemView.showArrow(true);
                itemView.setValueTextSize(13);

            }

        } else if (TextUtils.isEmpty(value)) {

            // Items other than "wodebaitiao" show "--" at size 18 when the amount is empty.
            value = "--";

        }

        itemView.setValue(value);

        int color = Color.parseColor("#252525");

        if ("wodebaitiao".equals(configInfo.functionId)) {

            color = Color.parseColor("#F2270C");

            if (valueInfo.isBinding) {
                color = Color.parseColor("#252525");
            }
            itemView.showRedPoint(valueInfo.todoFlag);
        } else {
            itemView.showRedPoint(false);
        }

        itemView.setValueColor(color);

    }


    @Override
    public void showData(FloorTemplateEntity templateEntity) {

        Object object = templateEntity.mData;

        if (object instanceof JDJSONObject){

            PropertyResult propertyResult = PropertyResult.parseJDJSON((JDJSONObject) object);

            setPropertyItem(mJdBeanView, propertyResult.jdBeanConfig, propertyResult.jdBeanValue, R.drawable.ic_jingdou);
            setPropertyItem(mCouponView, propertyResult.couponConfig, propertyResult.couponValue, R.drawable.ic_youhuiquan);

            // The wallet item and its divider are toggled together, so the divider never shows
            // alone; the other two items are bound on every call.
            if (propertyResult.walletValue.isValidData){

                mWalletDivider.setVisibility(View.VISIBLE);
                mWalletView.setVisibility(View.VISIBLE);
                setPropertyItem(mWalletView, propertyResult.walletConfig, propertyResult.walletValue, R.drawable.ic_property_item_wallet);

            }else {
                mWalletDivider.setVisibility(View.GONE);
                mWalletView.setVisibility(View.GONE);
            }
        }



    }

    protected void onCreatedView() {
        // Passing a null parent leaves the root without layout params from a container.
        mRootView = onCreatedView(null);
    }
}
