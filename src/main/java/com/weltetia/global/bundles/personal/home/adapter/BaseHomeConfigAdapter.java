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

/**
 * Groups are the entries of configs and children are each entry's showItem list. Subclasses fill
 * rows through bindChild.
 */
public abstract class BaseHomeConfigAdapter extends BaseExpandableListAdapter {
    protected BaseActivity activity;
    private List<HomeConfig> configs;
    protected Context context;
    private boolean hideFirstGroup = true;
    protected int layoutId;

    public abstract void bindChild(ViewHolder viewHolder, HomeConfig homeConfig, int i, int i2, boolean z);

    public BaseHomeConfigAdapter(BaseActivity baseActivity, List<HomeConfig> list, int i) {
        this.configs = list;
        this.activity = baseActivity;
        // Keeps the application context for resources. Header views are inflated with the activity
        // instead.
        this.context = baseActivity.getApplicationContext();
        this.layoutId = i;
    }

    /**
     * A null string leaves the previous text. An empty string clears it.
     */
    protected void bindText(ViewHolder viewHolder, int i, String str) {
        if (str != null) {
            ((TextView) viewHolder.findView(i)).setText(str);
        }
    }

    /**
     * str is a preference key. The view shows that boolean preference, false if unset, and an
     * empty key leaves the view as it was.
     */
    protected void bindCheckable(ViewHolder viewHolder, int i, String str) {
        if (!TextUtils.isEmpty(str)) {
            ((Checkable) viewHolder.findView(i)).setChecked(CommonUtil.getBooleanFromPreference(str, false));
        }
    }

    protected void bindToggle(ViewHolder viewHolder, int i, boolean z) {
        viewHolder.setVisible(i, z);
    }

    /**
     * Returns null rather than throwing when either index is at or past its list size.
     */
    public Object getChild(int i, int i2) {
        if (this.configs == null || this.configs.size() <= 0 || i >= this.configs.size()) {
            return null;
        }
        HomeConfig homeConfig = this.configs.get(i);
        if (homeConfig.showItem == null || homeConfig.showItem.size() <= 0 || i2 >= homeConfig.showItem.size()) {
            return null;
        }
        return homeConfig.showItem.get(i2);
    }

    public long getChildId(int i, int i2) {
        return (long) i2;
    }

    public View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        Object child = getChild(i, i2);
        ViewHolder viewHolder;
        if (view == null) {
            // The holder is built with the child position it was first created for.
            viewHolder = new ViewHolder(this.context, viewGroup, this.layoutId, i2);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A null child returns the row unbound, so a recycled row keeps its last content.
        if (child == null) {
            return viewHolder.getItemView();
        }
        // bindChild gets null when the child is not a HomeConfig.
        bindChild(viewHolder, child instanceof HomeConfig ? (HomeConfig) child : null, i, i2, z);
        return viewHolder.getItemView();
    }

    /**
     * Expects a valid group index whenever the list is non-empty.
     */
    public int getChildrenCount(int i) {
        if (this.configs == null || this.configs.size() <= 0) {
            return 0;
        }
        HomeConfig homeConfig = this.configs.get(i);
        if (homeConfig.showItem == null) {
            return 0;
        }
        return homeConfig.showItem.size();
    }

    public Object getGroup(int i) {
        if (this.configs == null || this.configs.size() <= 0) {
            return null;
        }
        return this.configs.get(i);
    }

    /**
     * Unlike the other accessors, this requires configs to be non-null.
     */
    public int getGroupCount() {
        return this.configs.size();
    }

    public long getGroupId(int i) {
        return (long) i;
    }

    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ImageUtil.inflate(this.activity, R.layout.ao, null);
        }
        // hideFirstGroup is never changed, so group 0's header is zero height and the others
        // use the dimension height, also when a header is reused for another group.
        if (!this.hideFirstGroup || i != 0) {
            ((TextView) view).setHeight((int) this.context.getResources().getDimension(R.dimen.a));
        } else {
            ((TextView) view).setHeight(0);
        }
        return view;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int i, int i2) {
        return true;
    }
}
