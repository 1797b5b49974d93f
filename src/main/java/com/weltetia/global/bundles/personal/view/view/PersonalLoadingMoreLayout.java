/*
 * A load-more footer that inflates its own layout and fills the inherited loading, retry and
 * reach-end view fields. It forwards retry taps to the inherited retry listener and resets the
 * footer state.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.JDLoadingMoreLayout;
import com.weltetia.global.bundles.personal.feature.R;

public class PersonalLoadingMoreLayout extends JDLoadingMoreLayout {
    public PersonalLoadingMoreLayout(Context context) {
        super(context);
    }

    public PersonalLoadingMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getLoadingLayout() {
        LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.aj, this, true);
        mFooterLoadingView = findViewById(R.id.bo);
        mFootRetryView = findViewById(R.id.ap);
        mFootReachEndView = findViewById(R.id.ao);
        // A tap does nothing until mRetryListener is set.
        mFootRetryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRetryListener != null) {
                    mRetryListener.onRetry();
                }
            }
        });

        // The footer starts in RESET after inflation, whatever state it had before.
        mFooterState = FooterState.RESET;
    }
}
