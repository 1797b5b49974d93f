/*
 * A pull-to-refresh, load-more RecyclerView whose inner RecyclerView catches exceptions thrown
 * during layout. It finds the load-more footer by checking whether the last adapter item currently
 * laid out is a PersonalLoadingMoreLayout.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreRecyclerView;
import com.weltetia.corelib.utils.Log;

public class PersonalHomeRecyclerview extends PullToRefreshLoadMoreRecyclerView {
    public PersonalHomeRecyclerview(Context context) {
        super(context);
    }

    public PersonalHomeRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                // An exception thrown here abandons that layout pass and is printed only when
                // Log.E is set.
                try {
                    super.onLayout(changed, l, t, r, b);
                }catch (Exception e){
                    if (Log.E){
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    protected PersonalLoadingMoreLayout getLoadingMoreLayout() {

        // Returns null when there is no adapter, the adapter is empty, or the last item is not on
        // screen or is not the footer.
        RecyclerView.Adapter adapter = mRefreshableView.getAdapter();
        if (adapter == null) {
            return null;
        }

        int lastPosition = adapter.getItemCount() - 1;
        if (lastPosition < 0) {
            return null;
        }

        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException. findViewByPosition gives null for items that are not laid out.
        View lastItem = ((LinearLayoutManager) mRefreshableView.getLayoutManager()).findViewByPosition(lastPosition);
        if (lastItem != null && lastItem instanceof PersonalLoadingMoreLayout) {
            return (PersonalLoadingMoreLayout) lastItem;
        }

        return null;
    }
}
