/*
 * Adapter for an expandable list that shows a single config as one group, with its chindItem
 * entries as the rows. Each row shows an icon, a label and colored text taken from its HomeConfig,
 * plus a selection mark controlled by selectedChildIndex. Because setting that index does not
 * refresh the list, callers must refresh it to redraw the marks. Row views are inflated once and
 * then reused through a ChildViewHolder kept in each view's tag. RefreshHandler asks the adapter
 * to redraw whenever it receives a message, and it holds the adapter only weakly.
 */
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

public class HomeConfigAdapter extends BaseExpandableListAdapter {
    /**
     * The one config shown. Its chindItem list supplies every row.
     */
    private HomeConfig config;
    private Context context;
    private boolean hideFirstGroup = true;
    /**
     * -1 means no selection. While the index is negative, getChildView leaves each row's mark
     * visibility as it was.
     */
    private int selectedChildIndex = -1;

    /**
     * The views of one row, looked up once when the row is inflated and then stored in the row's
     * tag.
     */
    public static class ChildViewHolder {
        public View bottomDivider;
        public ImageView iconView;
        public TextView colorText;
        public ImageView selectedMark;
        public TextView titleText;
        public View topDivider;
    }

    public HomeConfigAdapter(Context context, HomeConfig homeConfig) {
        this.config = homeConfig;
        this.context = context;
        new RefreshHandler(this);
    }

    public int getSelectedChildIndex() {
        return this.selectedChildIndex;
    }

    public void setSelectedChildIndex(int selectedChildIndex) {
        this.selectedChildIndex = selectedChildIndex;
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when there are no rows, or when either position is at or past the row
        // count. Otherwise it returns the row at childPosition.
        if (this.config.chindItem == null || this.config.chindItem.size() <= 0 || groupPosition >= this.config.chindItem.size()) {
            return null;
        }
        if (this.config == null || this.config.chindItem == null || this.config.chindItem.size() <= 0 || childPosition >= this.config.chindItem.size()) {
            return null;
        }
        return this.config.chindItem.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        HomeConfig homeConfig;
        ChildViewHolder childViewHolder;
        // A null view is inflated and its child views are looked up once. A recycled view reuses
        // the holder stored in its tag.
        if (view == null) {
            view = ImageUtil.inflate(this.context, R.layout.aq, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.titleText = view.findViewById(R.id.de);
            childViewHolder.colorText = view.findViewById(R.id.db);
            childViewHolder.iconView = view.findViewById(R.id.d9);
            childViewHolder.selectedMark = view.findViewById(R.id.dd);
            childViewHolder.iconView.setVisibility(this.hideFirstGroup ? View.VISIBLE : View.GONE);
            childViewHolder.topDivider = view.findViewById(R.id.dh);
            childViewHolder.bottomDivider = view.findViewById(R.id.d7);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        Object child = getChild(groupPosition, childPosition);
        // A position with no child returns the view unbound, so a recycled row keeps its previous
        // label, icon and mark.
        if (child == null) {
            return view;
        }
        if (child instanceof HomeConfig) {
            homeConfig = (HomeConfig) child;
        } else {
            homeConfig = null;
        }
        if (homeConfig != null) {
            // This one function id uses a bundled drawable instead of loading the image from
            // lableImage.
            if ("zhuanshukefu".equals(homeConfig.functionId)) {
                childViewHolder.iconView.setImageResource(R.drawable.ic_kf_service);
            } else {
                JDImageUtils.displayImage(homeConfig.lableImage, childViewHolder.iconView);
            }
            childViewHolder.titleText.setText(homeConfig.lableName);
            // Both dividers are hidden on every bound row.
            childViewHolder.bottomDivider.setVisibility(View.GONE);
            childViewHolder.topDivider.setVisibility(View.GONE);
            String color = homeConfig.color;
            if (!TextUtils.isEmpty(color)) {
                try {
                    // Color.parseColor throws on an unparseable string. The row then takes the
                    // resource default, as for an empty color.
                    childViewHolder.colorText.setTextColor(Color.parseColor(color));
                } catch (Throwable th) {
                    childViewHolder.colorText.setTextColor(this.context.getResources().getColor(R.color.k));
                }
            } else {
                childViewHolder.colorText.setTextColor(this.context.getResources().getColor(R.color.k));
            }
        }
        // Example: with selectedChildIndex set to 2, row 2 shows the mark and every other row
        // hides it with INVISIBLE, which keeps the mark's space in the layout.
        if (this.selectedChildIndex < 0) {
            return view;
        }
        if (this.selectedChildIndex == childPosition) {
            childViewHolder.selectedMark.setVisibility(View.VISIBLE);
            return view;
        }
        childViewHolder.selectedMark.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        // The group position is ignored, because there is only one group and it always holds the
        // full row list.
        if (this.config.chindItem == null || this.config.chindItem.size() <= 0) {
            return 0;
        }
        return this.config.chindItem.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int groupPosition) {
        // Returns the same config for any position, since the list has only one group.
        if (this.config != null) {
            return this.config;
        }
        return null;
    }

    public int getGroupCount() {
        // Always one group, which is the config itself.
        return 1;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ImageUtil.inflate(this.context, R.layout.ao, null);
            // Height is fixed only when the header is inflated. hideFirstGroup is never changed
            // and there is only group 0, so the header is always zero height.
            if (!this.hideFirstGroup || groupPosition != 0) {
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

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the adapter through a WeakReference, so a pending message does not keep it alive. Once
     * the adapter has been collected, messages are ignored.
     */
    public static class RefreshHandler extends Handler {
        private final WeakReference<HomeConfigAdapter> adapterRef;

        public RefreshHandler(HomeConfigAdapter homeConfigAdapter) {
            this.adapterRef = new WeakReference<>(homeConfigAdapter);
        }

        /**
         * Any message, whatever its contents, triggers a full redraw of the adapter.
         */
        public void handleMessage(Message message) {
            super.handleMessage(message);
            HomeConfigAdapter homeConfigAdapter = this.adapterRef.get();
            if (homeConfigAdapter != null) {
                homeConfigAdapter.notifyDataSetChanged();
            }
        }
    }
}
