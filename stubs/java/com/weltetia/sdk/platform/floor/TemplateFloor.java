// Stand-in for the floor platform's server-template floor: shows the entity's items as plain text rows; a tap becomes a "Point" Action (when the item carries an "event_id") and then a "CallBack" Action for the page's PlatformEventHandler.
package com.weltetia.sdk.platform.floor;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.lib.puppetlayout.ylayout.model.Action;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;
import com.weltetia.sdk.platform.utils.PlatformEventHandler;

import java.util.HashMap;
import java.util.Map;

public class TemplateFloor extends BaseFloor<BaseFloorData, BaseTemplateEntity, BaseViewModel, BaseNavigator> {
    private static final String[] TEXT_KEYS = {"title", "lableName", "name"};

    public TemplateFloor(Context context, BaseFloorData data, String floorType, ViewGroup parent) {
        super(context, data, floorType, parent);
    }

    @Override
    protected void onCreatedView() {
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        mRootView = list;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void showData(BaseTemplateEntity entity) {
        mRootView.removeAllViews();
        mRootView.setBackgroundColor(entity.canUseDefaultBgColor ? Color.WHITE : Color.TRANSPARENT);
        Object parsed = entity.mData instanceof JSONObject ? entity.mData
                : entity.mData == null ? null : parse(entity.mData.toString());
        if (parsed instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) parsed).entrySet()) {
                if (entry.getValue() instanceof JSONObject) {
                    addItem(entry.getKey(), (JSONObject) entry.getValue(), 0);
                }
            }
        }
        if (mRootView.getChildCount() == 0) {
            hideFloor();
        }
    }

    private static Object parse(String text) {
        try {
            return JSON.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** One row for the item, then one indented row for each of its children. */
    private void addItem(String key, final JSONObject item, int depth) {
        TextView row = new TextView(mContext);
        row.setText(textOf(key, item));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(pad * (1 + 2 * depth), pad, pad, pad);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(item);
            }
        });
        mRootView.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (depth > 0) {
            return;
        }
        JSONArray childList = item.getJSONArray("chindItemList");
        if (childList != null) {
            for (Object child : childList) {
                if (child instanceof JSONObject) {
                    addItem(null, (JSONObject) child, depth + 1);
                }
            }
        } else if (item.get("chindItem") instanceof JSONObject) {
            for (Map.Entry<String, Object> child : item.getJSONObject("chindItem").entrySet()) {
                if (child.getValue() instanceof JSONObject) {
                    addItem(child.getKey(), (JSONObject) child.getValue(), depth + 1);
                }
            }
        }
    }

    private static String textOf(String key, JSONObject item) {
        JSONObject extend = item.get("extend") instanceof JSONObject ? item.getJSONObject("extend") : null;
        if (extend != null && !TextUtils.isEmpty(extend.getString("title"))) {
            return extend.getString("title").trim();
        }
        for (String textKey : TEXT_KEYS) {
            if (!TextUtils.isEmpty(item.getString(textKey))) {
                return item.getString(textKey).trim();
            }
        }
        return key != null ? key : "";
    }

    /**
     * The item's fields (nested objects as JSON text, children left out) become the Actions' params:
     * first a "Point" Action when the item carries an "event_id" (its tracking), then a "CallBack".
     */
    private void deliver(JSONObject item) {
        PlatformEventHandler handler = mFloorData == null ? null : PlatformEventHandler.get(mFloorData.key);
        if (handler == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getString("event_id"))) {
            handler.onCommonBusinessClickTypeOther(action(item, "Point"));
        }
        handler.onCommonBusinessClickTypeOther(action(item, "CallBack"));
    }

    private static Action action(JSONObject item, String actionType) {
        HashMap<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> field : item.entrySet()) {
            if (field.getValue() != null && !"chindItem".equals(field.getKey()) && !"chindItemList".equals(field.getKey())) {
                params.put(field.getKey(), field.getValue().toString());
            }
        }
        Action action = new Action();
        action.actionType = actionType;
        params.put("actionType", actionType);
        action.params = params;
        return action;
    }

    @Override
    protected void onDestroyView() {
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }
}
