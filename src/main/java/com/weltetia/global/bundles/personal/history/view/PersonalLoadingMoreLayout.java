/*
 * Loading-more footer that builds its children from this module's own layout resource by
 * overriding getLoadingLayout. It wires up the loading, retry and reach-end views that the base
 * class switches between.
 */
package com.weltetia.global.bundles.personal.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.JDLoadingMoreLayout;
import com.weltetia.global.bundles.personal.feature.R;

public class PersonalLoadingMoreLayout extends JDLoadingMoreLayout {


    public PersonalLoadingMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void getLoadingLayout(){
        // Inflated with attachToRoot true, so the resource's views become children of this layout
        // and the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.aj, this, true);
        mFooterLoadingView = findViewById(R.id.bo);
        mFootRetryView = findViewById(R.id.ap);
        mFootReachEndView = findViewById(R.id.ao);
        // Tapping the retry view forwards to the registered retry listener; if none is set, the
        // tap is ignored.
        mFootRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRetryListener != null) {
                    mRetryListener.onRetry();
                }
            }
        });
        // The footer starts out in RESET.
        mFooterState = FooterState.RESET;
    }
}
