// Stand-in for the pull-to-refresh library's list footer: shows "loading", "failed, tap to retry" or "no more" by its FooterState.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingMoreLayout extends LinearLayout {
    public enum FooterState { RESET, LOADING, LOADING_SUCCESS, LOADING_FAILED, REACH_END, REACH_END_INVISIBLE }

    public interface RetryListener {
        void onRetry();
    }

    protected View mFooterLoadingView;
    protected View mFootRetryView;
    protected View mFootReachEndView;
    protected RetryListener mRetryListener;
    protected FooterState mFooterState = FooterState.RESET;

    public LoadingMoreLayout(Context context) {
        this(context, null);
    }

    public LoadingMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        getLoadingLayout();
        setFootersState(mFooterState);
    }

    /** Builds the three footer views; subclasses may inflate their own and set the three fields. */
    public void getLoadingLayout() {
        // This stub builds plain TextViews with fixed English text in code rather than inflating a
        // layout.
        mFooterLoadingView = row("Loading…");
        mFootRetryView = row("Loading failed. Tap to retry");
        mFootReachEndView = row("No more");
        mFootRetryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRetryListener != null) {
                    mRetryListener.onRetry();
                }
            }
        });
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setOnRetryListener(RetryListener listener) {
        mRetryListener = listener;
    }

    public FooterState getFooterState() {
        return mFooterState;
    }

    /**
     * Only LOADING, LOADING_FAILED and REACH_END show a row here; RESET, LOADING_SUCCESS and
     * REACH_END_INVISIBLE leave all three rows gone.
     */
    public void setFootersState(FooterState state) {
        mFooterState = state;
        show(mFooterLoadingView, state == FooterState.LOADING);
        show(mFootRetryView, state == FooterState.LOADING_FAILED);
        show(mFootReachEndView, state == FooterState.REACH_END);
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
