package com.weltetia.global.bundles.personal.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.personal.feature.R;

import java.lang.ref.WeakReference;

/**
 * Shows one group whose children are the entries of config.chindItem. At most one child carries
 * the selection mark.
 */
public class HomeConfigAdapter extends BaseExpandableListAdapter {
    private HomeConfig config;
    private Context context;
    private boolean hideFirstGroup2 = true;
    /**
     * -1 means no selection. While it is negative, getChildView leaves the mark's visibility as it
     * was.
     */
    private int selectedChildIndex = -1;

    public static class ChildViewHolder {
        public View bottomDivider;
        public ImageView iconView;
        public TextView colorText;
        public ImageView selectedMark;
        public TextView titleText;
        public View topDivider;
    }

    public HomeConfigAdapter(Context context2, HomeConfig homeConfig) {
        this.config = homeConfig;
        this.context = context2;
        new RefreshHandler(this);
    }

    public int getSelectedChildIndex() {
        return this.selectedChildIndex;
    }

    public void setSelectedChildIndex(int i) {
        this.selectedChildIndex = i;
    }

    /**
     * Returns null instead of throwing when the list is empty or either index is at or past the
     * child count.
     */
    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int i, int i2) {
        if (this.config.chindItem == null || this.config.chindItem.size() <= 0 || i >= this.config.chindItem.size()) {
            return null;
        }
        HomeConfig homeConfig = this.config;
        if (homeConfig == null || homeConfig.chindItem == null || homeConfig.chindItem.size() <= 0 || i2 >= homeConfig.chindItem.size()) {
            return null;
        }
        return homeConfig.chindItem.get(i2);
    }

    public long getChildId(int i, int i2) {
        return (long) i2;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        HomeConfig homeConfig;
        ChildViewHolder childViewHolder;
        ChildViewHolder childViewHolder2;
        if (view == null) {
            view = ImageUtil.inflate(this.context, R.layout.aq, null);
            ChildViewHolder childViewHolder3 = new ChildViewHolder();
            childViewHolder3.titleText = (TextView) view.findViewById(R.id.de);
            childViewHolder3.colorText = (TextView) view.findViewById(R.id.db);
            childViewHolder3.iconView = (ImageView) view.findViewById(R.id.d9);
            childViewHolder3.selectedMark = (ImageView) view.findViewById(R.id.dd);
            // 0 is VISIBLE and 8 is GONE. This is decided only once, when the row is inflated.
            childViewHolder3.iconView.setVisibility(this.hideFirstGroup2 ? 0 : 8);
            ImageView imageView = (ImageView) view.findViewById(R.id.dc);
            childViewHolder3.topDivider = view.findViewById(R.id.dh);
            childViewHolder3.bottomDivider = view.findViewById(R.id.d7);
            view.setTag(childViewHolder3);
            childViewHolder = childViewHolder3;
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        Object child = getChild(i, i2);
        // Returns the row without binding, so a recycled row keeps what it last showed.
        if (child == null) {
            return view;
        }
        if (child instanceof HomeConfig) {
            homeConfig = (HomeConfig) child;
            childViewHolder2 = childViewHolder;
        } else {
            childViewHolder2 = childViewHolder;
            homeConfig = null;
        }
        if (homeConfig != null) {
            // This functionId gets a bundled drawable instead of loading lableImage.
            if ("zhuanshukefu".equals(homeConfig.functionId)) {
                childViewHolder2.iconView.setImageResource(R.drawable.ic_kf_service);
            } else {
                JDImageUtils.displayImage(homeConfig.lableImage, childViewHolder2.iconView);
            }
            childViewHolder2.titleText.setText(homeConfig.lableName);
            // Both dividers are hidden on every bind, whatever the recycled row had.
            childViewHolder2.bottomDivider.setVisibility(View.GONE);
            childViewHolder2.topDivider.setVisibility(View.GONE);
            String str = homeConfig.color;
            if (!TextUtils.isEmpty(str)) {
                try {
                    // Color.parseColor throws on an unparseable string. The row then takes the
                    // resource default, as for an empty color.
                    childViewHolder2.colorText.setTextColor(Color.parseColor(str));
                } catch (Throwable th) {
                    childViewHolder2.colorText.setTextColor(this.context.getResources().getColor(R.color.k));
                }
            } else {
                // An empty or null color falls back to the resource default.
                childViewHolder2.colorText.setTextColor(this.context.getResources().getColor(R.color.k));
            }
        }
        int i3 = this.selectedChildIndex;
        if (i3 < 0) {
            return view;
        }
        if (i3 == i2) {
            childViewHolder2.selectedMark.setVisibility(View.VISIBLE);
            return view;
        }
        // INVISIBLE rather than GONE, so unselected rows keep the mark's space and stay aligned.
        childViewHolder2.selectedMark.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Gives the same count for every group index.
     */
    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int i) {
        if (this.config.chindItem == null || this.config.chindItem.size() <= 0) {
            return 0;
        }
        return this.config.chindItem.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int i) {
        if (this.config != null) {
            return this.config;
        }
        return null;
    }

    /**
     * Always one group, whatever the config holds.
     */
    public int getGroupCount() {
        return 1;
    }

    public long getGroupId(int i) {
        return (long) i;
    }

    public View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ImageUtil.inflate(this.context, R.layout.ao, null);
            // Height is fixed only when the header is inflated. hideFirstGroup2 is never changed
            // and there is only group 0, so the header is always zero height.
            if (!this.hideFirstGroup2 || i != 0) {
                ((TextView) view).setHeight((int) this.context.getResources().getDimension(R.dimen.a));
            } else {
                ((TextView) view).setHeight(0);
            }
        }
        return view;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    /**
     * Holds the adapter weakly so a queued message does not keep it alive. A message arriving
     * after collection does nothing.
     */
    public static class RefreshHandler extends Handler {
        private final WeakReference<HomeConfigAdapter> adapterRef;

        public RefreshHandler(HomeConfigAdapter homeConfigAdapter) {
            this.adapterRef = new WeakReference<>(homeConfigAdapter);
        }

        public void handleMessage(Message message) {
            super.handleMessage(message);
            HomeConfigAdapter homeConfigAdapter = this.adapterRef.get();
            if (homeConfigAdapter != null) {
                homeConfigAdapter.notifyDataSetChanged();
            }
        }
    }
}
