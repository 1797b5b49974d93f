/*
 * Shows a titled grid of service entries, four per row, built from the floor's JSON, and handles
 * taps on those entries. showData reads the title, the more link, exposure and a row limit from
 * "extend". It then marks the item matching unreadQuestionFlag and builds a ServiceTrackingAdapter
 * over either all items or only the first line_num rows. A grid tap logs a click, may wait for
 * login, opens a native page or a URL, and records the tapped service id in shared preferences.
 * chindItemList, exposure and mServiceAdapter are shared between showData and the click listeners,
 * so taps made before showData has set a list do nothing.
 */
package com.weltetia.global.bundles.personal.dynamic.local.floors;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.global.bundles.personal.common.CommonJumpHelper;
import com.weltetia.global.bundles.personal.common.PersonalMtaUtils;
import com.weltetia.global.bundles.personal.floor.service.adapter.ServiceTrackingAdapter;
import com.weltetia.global.bundles.personal.floor.base.BaseServiceFloor;
import com.weltetia.global.bundles.personal.floor.base.FloorTemplateEntity;
import com.weltetia.global.bundles.personal.favorite.sku.ServiceCardActivity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.view.view.FlexBoxGridLayout;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

import java.util.ArrayList;
import java.util.List;

public class ServiceFloor extends BaseServiceFloor {

    /**
     * Cached copy of the saved tag ids; whenever an adapter exists, it is replaced by the
     * adapter's list before each save.
     */
    private List<String> mServiceIDTags;

    /**
     * Shared preferences file holding the tapped service ids as a JSON array string under the key
     * "mServiceIDTags".
     */
    public static final String SAVE_FILE_NAME = "my_saveArr";

    private TextView tvService;
    private TextView tvMore;

    /**
     * Full item list from the last showData. Grid positions index it directly because the
     * adapter's list is either this list or a prefix of it.
     */
    private JDJSONArray chindItemList;

    private FlexBoxGridLayout serviceFlexGirdView;

    /**
     * Maximum number of four-item rows; 0 or less means no limit.
     */
    private int line_num;
    private String exposure;

    private ServiceTrackingAdapter mServiceAdapter;

    public ServiceFloor(Context context, BaseFloorData data, String childTag, ViewGroup parentView) {

        super(context, data, childTag, parentView);

    }

    @Override
    protected void initView() {

        tvService = (TextView) findViewById(R.id.a);
        tvMore = (TextView) findViewById(R.id.f1);

        Drawable drawableCheck = getResources().getDrawable(R.drawable.personal_more_arrow);

        // setCompoundDrawables draws with the drawable's current bounds, so they must be set
        // first. Here the right and bottom edges sit at 4 dp and 8 dp, offset 1 and 2 px from the
        // origin.
        drawableCheck.setBounds(1, 2, DPIUtil.dip2px(4.0F), DPIUtil.dip2px(8.0F));
        tvMore.setCompoundDrawables(null, null, drawableCheck, null);

        serviceFlexGirdView = (FlexBoxGridLayout) findViewById(R.id.ex);

        tvMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The detail page gets the whole list rather than only the rows shown in the grid,
                // together with the current title and the exposure string.
                if (chindItemList != null && chindItemList.size() > 0) {

                    Intent intent = new Intent(mContext, ServiceCardActivity.class);
                    String serviceJdsonString = chindItemList.toJSONString();
                    intent.putExtra("service_activity_title", tvService.getText());
                    intent.putExtra("service_activity_list", serviceJdsonString);
                    intent.putExtra("service_activity_exposure", exposure);
                    // NEW_TASK lets startActivity work when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }

            }
        });

        // Four columns must match the line_num * 4 item limit in showData.
        serviceFlexGirdView.setColumnCount(4);

        serviceFlexGirdView.setColumnSpace(DPIUtil.dip2px(24.0F));

        serviceFlexGirdView.setOnItemClickListener(new FlexBoxGridLayout.onItemClickListener() {

            // The id is saved before the jump whether or not a jump follows. A jump_type of "4"
            // opens a native page by id and any other value opens url. An empty id or url skips
            // that jump, and a context that is not a BaseActivity skips both jumps.
            private void handleJump(String id, String jumpType, String url) {
                saveServiceCheckedTagsId(id);
                if (mContext instanceof BaseActivity) {
                    if ("4".equals(jumpType)) {// 原生
                        if (!TextUtils.isEmpty(id)) {
                            CommonJumpHelper.jumpByType((BaseActivity) mContext, id, null);
                        }
                    } else {  // h5
                        if (!TextUtils.isEmpty(url)) {
                            CommonJumpHelper.openUrlOrScheme((BaseActivity) mContext, url,false);
                        }
                    }
                }
            }
            @Override
            public void onItemClick(FlexBoxGridLayout parent, View view, int position) {
                if (chindItemList != null && chindItemList.size() > 0) {

                    // The index is valid for both adapter cases, since a truncated adapter list is
                    // a prefix of chindItemList.
                    JDJSONObject itemObject = (JDJSONObject) chindItemList.get(position);
                    if (itemObject != null) {

                        final String mUrl = itemObject.optString("mUrl");
                        JDJSONObject extendObj = itemObject.optJSONObject("extend");
                        // Items without an "extend" object are neither logged nor opened.
                        if (extendObj != null) {
                            final String jump_type = extendObj.optString("jump_type");// "4" 原生, 其它 h5
                            final String burying = extendObj.optString("burying_click");// 点击埋点
                            final String loginJump = extendObj.optString("login_jump");// "1" 需要先登录
                            // 服务ID
                            final String id = extendObj.optString("id");
                            if (mContext instanceof BaseActivity) {
                                // The click is logged before any login wait, so it is recorded
                                // even when the jump is deferred.
                                PersonalMtaUtils.onPageClickEvent((BaseActivity) mContext, burying, "", "MyJD_Main");
                            }
                            // With login_jump "1" and no login, the jump, the tag save and a
                            // second refresh wait until login finishes.
                            if ("1".equals(loginJump) && !LoginUserBase.hasLogin()) {

                                LoginUserHelper.getInstance().executeLoginRunnable(
                                        (BaseActivity) mContext,
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                handleJump(id,jump_type,mUrl);
                                                if (mServiceAdapter != null) {
                                                    mServiceAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        });
                            } else {
                                handleJump(id,jump_type,mUrl);
                            }

                            // 延时刷新
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mServiceAdapter != null){
                                        mServiceAdapter.notifyDataSetChanged();
                                    }

                                }
                            });
                        }

                    }

                }

            }

        });

    }

    protected void onCreatedView() {
        mRootView = (ViewGroup) LayoutInflater.from(getContext().getApplicationContext())
                .inflate(R.layout.q, null,
                        false);
    }

    /**
     * 保存点击后记录的标签id
     */
    public void saveServiceCheckedTagsId(String serviceID) {

        // The list is reloaded from the adapter before each save, so ids the adapter already holds
        // are kept; with no adapter, the in-memory list is extended instead.
        if (mServiceAdapter != null) {
            mServiceIDTags = mServiceAdapter.loadServiceTags();
        }

        if (mServiceIDTags == null) {
            mServiceIDTags = new ArrayList<>();
        }

        // Null ids are not stored and duplicates are skipped, so the list acts as an ordered set.
        if (serviceID != null && !mServiceIDTags.contains(serviceID)) {
            mServiceIDTags.add(serviceID);
        }

        JDJSONArray jsonArray = new JDJSONArray();
        jsonArray.addAll(mServiceIDTags);

        SharedPreferences settings = mContext.getSharedPreferences(SAVE_FILE_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = settings.edit();

        edit.putString("mServiceIDTags", jsonArray.toString());
        // commit writes synchronously, so the file is updated before the jump that handleJump
        // makes next.
        edit.commit();

    }


    protected void setBackGroundColor() {

        mRootView.setBackgroundResource(R.drawable.personal_bg_circle);

    }

    /**
     * 刷新数据
     */
    @Override
    public void showData(FloorTemplateEntity templateEntity) {

        Object object = templateEntity.mData;

        if (object instanceof JDJSONObject) {

            // Header fields come only from "extend"; without it, the title, more link, exposure
            // and line_num keep their previous values.
            JDJSONObject extendData = ((JDJSONObject) object).optJSONObject("extend");

            if (extendData != null){

                String title = extendData.optString("title");
                String more = extendData.optString("more");
                String moreTitle = extendData.optString("moreTitle");

                exposure = extendData.optString("exposure");

                line_num = extendData.optInt("line_num");

                if (!TextUtils.isEmpty(title)) {
                    tvService.setText(title);
                }

                // The more link appears only when more is "1" and moreTitle is non-empty.
                if ("1".equals(more)) {

                    if (!TextUtils.isEmpty(moreTitle)){

                        tvMore.setVisibility(View.VISIBLE);
                        tvMore.setText(moreTitle);

                    }else {

                        tvMore.setVisibility(View.GONE);

                    }

                } else {
                    tvMore.setVisibility(View.GONE);
                }

            }

            chindItemList = ((JDJSONObject) object).optJSONArray("chindItemList");
            // A missing or empty list leaves the previous adapter in the grid.
            if (chindItemList != null && chindItemList.size() > 0) {

                String unreadQuestionFlag = ((JDJSONObject) object).optString("unreadQuestionFlag");
                String unreadQuestionCount = ((JDJSONObject) object).optString("unreadQuestionCount");

                int fullLineSize = chindItemList.size();

                // Only the first item whose extend id equals unreadQuestionFlag gets the flag and
                // count copied onto it. With flag "q1" and ids "a", "q1", "q1", only the second
                // item is marked. Marking happens before truncation, so a match beyond the shown
                // rows is not displayed.
                if (!TextUtils.isEmpty(unreadQuestionFlag)) {
                    for (int i = 0; i < fullLineSize; i++) {
                        JDJSONObject item = chindItemList.getJSONObject(i);
                        if (item != null) {

                            JDJSONObject extend = item.optJSONObject("extend");

                            if (extend != null) {
                                String id = extend.optString("id");
                                if (unreadQuestionFlag.equals(id)) {
                                    item.put("unreadQuestionFlag", unreadQuestionFlag);
                                    item.put("unreadQuestionCount", unreadQuestionCount);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Keeps at most line_num rows of 4, matching setColumnCount(4). For example,
                // line_num 2 with 10 items shows 8, and with 7 items shows all 7. A missing
                // line_num reads as 0 and shows all items.
                if (line_num <= 0 || fullLineSize < line_num * 4) {
                    mServiceAdapter = new ServiceTrackingAdapter(mContext, chindItemList);
                } else {
                    // 只显示 line_num 行
                    JDJSONArray showItem = JDJSONArray.parseArray(JDJSON.toJSONString(chindItemList.subList(0, line_num * 4)));
                    // The first line_num * 4 items are copied into a new array through a JSON
                    // round trip, which carries over the unread fields put above.
                    mServiceAdapter = new ServiceTrackingAdapter(mContext, showItem);
                }

                serviceFlexGirdView.setAdapter(mServiceAdapter);
            }

        } else {
            // Data that is not a JSON object hides the whole floor.
            hideFloor();
        }

    }


}
