// Stand-in for the pull-to-refresh library's app-styled list footer (the footer the recycler list finds as its last row).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

public class JDLoadingMoreLayout extends LoadingMoreLayout {
    public JDLoadingMoreLayout(Context context) {
        super(context);
    }

    public JDLoadingMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
