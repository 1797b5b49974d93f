// Stand-in for the app's loading spinner: a plain indeterminate ProgressBar.
package com.weltetia.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class JDProgressBar extends ProgressBar {
    public JDProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public JDProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
