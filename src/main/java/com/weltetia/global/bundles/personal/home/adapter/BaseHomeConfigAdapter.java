/*
 * Base for expandable lists built from a list of home configs, where each list entry is a group
 * and its showItem entries are that group's children. Subclasses supply bindChild, which runs for
 * each child that exists. They can use the bind helpers to set text, a checked state read from
 * preferences, and visibility through a ViewHolder inflated from layoutId. Group headers are plain
 * text views, and their height is the only thing set on them.
 */
package com.weltetia.global.bundles.personal.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Checkable;
import android.widget.TextView;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.global.bundles.personal.feature.R;

import java.util.List;

public abstract class BaseHomeConfigAdapter extends BaseExpandableListAdapter {
    protected BaseActivity activity;
    private List<HomeConfig> configs;
    protected Context context;
    private boolean hideFirstGroup = true;
    protected int layoutId;

    /**
     * Called only for a non-null child. homeConfig is that child cast to HomeConfig, or null when
     * the child is some other type.
     */
    public abstract void bindChild(ViewHolder viewHolder, HomeConfig homeConfig, int groupPosition, int childPosition, boolean isLastChild);

    public BaseHomeConfigAdapter(BaseActivity baseActivity, List<HomeConfig> configs, int layoutId) {
        this.configs = configs;
        this.activity = baseActivity;
        // Child holders are inflated with the application context, while group headers are
        // inflated from the activity.
        this.context = baseActivity.getApplicationContext();
        this.layoutId = layoutId;
    }

    /**
     * A null text leaves the view's previous text in place, which on a recycled row may belong to
     * another item.
     */
    protected void bindText(ViewHolder viewHolder, int viewId, String text) {
        if (text != null) {
            ((TextView) viewHolder.findView(viewId)).setText(text);
        }
    }

    /**
     * key is a preference key. The view shows that boolean preference, false if unset, and an
     * empty key leaves the view as it was.
     */
    protected void bindCheckable(ViewHolder viewHolder, int viewId, String key) {
        if (!TextUtils.isEmpty(key)) {
            ((Checkable) viewHolder.findView(viewId)).setChecked(CommonUtil.getBooleanFromPreference(key, false));
        }
    }

    protected void bindToggle(ViewHolder viewHolder, int viewId, boolean visible) {
        viewHolder.setVisible(viewId, visible);
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Returns null rather than throwing when the list is missing or empty, or when
        // groupPosition is at or past its size.
        if (this.configs == null || this.configs.size() <= 0 || groupPosition >= this.configs.size()) {
            return null;
        }
        HomeConfig homeConfig = this.configs.get(groupPosition);
        // Also returns null when the group has no showItem entries or childPosition is at or past
        // their count.
        if (homeConfig.showItem == null || homeConfig.showItem.size() <= 0 || childPosition >= homeConfig.showItem.size()) {
            return null;
        }
        return homeConfig.showItem.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        Object child = getChild(groupPosition, childPosition);
        ViewHolder viewHolder;
        // A new holder is built only for a null view, with the childPosition it was first created
        // for. A recycled view is expected to carry its ViewHolder as its tag.
        if (view == null) {
            viewHolder = new ViewHolder(this.context, viewGroup, this.layoutId, childPosition);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A position with no child returns the view unbound, so a recycled row keeps the content
        // it had before.
        if (child == null) {
            return viewHolder.getItemView();
        }
        bindChild(viewHolder, child instanceof HomeConfig ? (HomeConfig) child : null, groupPosition, childPosition, isLastChild);
        return viewHolder.getItemView();
    }

    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the list is missing or empty, or when the group has no showItem list.
        if (this.configs == null || this.configs.size() <= 0) {
            return 0;
        }
        HomeConfig homeConfig = this.configs.get(groupPosition);
        if (homeConfig.showItem == null) {
            return 0;
        }
        return homeConfig.showItem.size();
    }

    public Object getGroup(int groupPosition) {
        if (this.configs == null || this.configs.size() <= 0) {
            return null;
        }
        return this.configs.get(groupPosition);
    }

    public int getGroupCount() {
        return this.configs.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ImageUtil.inflate(this.activity, R.layout.ao, null);
        }
        // hideFirstGroup is never changed, so group 0's header is zero height and the others
        // use the dimension height, also when a header is reused for another group.
        if (!this.hideFirstGroup || groupPosition != 0) {
            ((TextView) view).setHeight((int) this.context.getResources().getDimension(R.dimen.a));
        } else {
            ((TextView) view).setHeight(0);
        }
        return view;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
