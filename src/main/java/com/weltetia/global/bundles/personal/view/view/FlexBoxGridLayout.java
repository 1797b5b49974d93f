/*
 * Lays out a ListAdapter's items as a fixed-column grid on top of FlexboxLayout. Setting the
 * adapter, the column count or the column space rebuilds every child from the adapter. Adapter
 * change notifications trigger the same rebuild, posted to the view's queue. Each child's click is
 * reported with its item position. Column widths are not fixed when children are added: every
 * onMeasure pass sets each child's width to its share of the measured width.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.google.android.flexbox.FlexboxLayout;

public class FlexBoxGridLayout extends FlexboxLayout {
    private ListAdapter mAdapter;
    private onItemClickListener onItemClickListener;
    private int mColumnCount = 1;
    private int mColumnSpace = 0;
    private int lastWidth = -1;
    private AdapterDataSetObserver adapterDataSetObserver = new AdapterDataSetObserver();

    public FlexBoxGridLayout(Context context) {
        super(context);
    }

    public FlexBoxGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexBoxGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always asks the adapter for a fresh view with no recycled view, so every rebuild recreates
     * all children. A null view throws.
     */
    private void relayoutChildren() {
        if (mAdapter != null) {
            removeAllViews();
            int counts = mAdapter.getCount();
            for (int i = 0; i < counts; i++) {
                View child = mAdapter.getView(i, null, this);
                if (child == null) {
                    throw new IllegalStateException("child can't be null");
                }
                final int position = i;
                ViewGroup.LayoutParams oldParams = child.getLayoutParams();
                // Keeps only the height the adapter's view asked for; the WRAP_CONTENT width is
                // replaced in onMeasure.
                final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, oldParams == null ? LayoutParams.WRAP_CONTENT : oldParams.height);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (FlexBoxGridLayout.this.onItemClickListener != null) {
                            FlexBoxGridLayout.this.onItemClickListener.onItemClick(FlexBoxGridLayout.this, v, position);
                        }
                    }
                });
                addView(child, params);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass only yields this layout's width. After the child widths are set, the
        // second pass measures again with them. For example, width 1000 and 3 columns give 333 px
        // per child.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int childWidth = width / mColumnCount;
        // mColumnCount is at least 1, so the division is defined. A negative width falls back to
        // WRAP_CONTENT.
        if (childWidth < 0) {
            childWidth = LayoutParams.WRAP_CONTENT;
        }
        lastWidth = width;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Half the column space goes on each side, so 20 gives 10 px left and right. This
            // replaces the child's own horizontal padding and clears its top and bottom padding.
            child.setPadding(mColumnSpace / 2, 0, mColumnSpace / 2, 0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params != null) {
                params.width = childWidth;
            }
            child.setLayoutParams(params);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is detached first so that its later changes no longer rebuild this
        // layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(adapterDataSetObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterDataSetObserver);
        }
        relayoutChildren();
    }

    public void setColumnCount(int columnCount) {
        this.mColumnCount = Math.max(1, columnCount);
        relayoutChildren();
    }

    public void setColumnSpace(int columnSpace) {
        this.mColumnSpace = Math.max(0, columnSpace);
        relayoutChildren();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(FlexBoxGridLayout parent, View view, int position);
    }

    class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // The rebuild is deferred to a later message on the view's queue instead of running
            // inside the adapter's notify call.
            FlexBoxGridLayout.this.post(new Runnable() {
                @Override
                public void run() {
                    relayoutChildren();
                }
            });
        }

        @Override
        public void onInvalidated() {

        }
    }
}
