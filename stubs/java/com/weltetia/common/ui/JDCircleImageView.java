// Stand-in for the app's round avatar view: a Fresco SimpleDraweeView whose image is drawn as a circle.
package com.weltetia.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class JDCircleImageView extends SimpleDraweeView {
    public JDCircleImageView(Context context) {
        super(context);
        init();
    }

    public JDCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JDCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }

    /** A resource image goes through the hierarchy too, so it is drawn round as well. */
    @Override
    public void setImageResource(int resId) {
        getHierarchy().reset();
        getHierarchy().setPlaceholderImage(resId);
        setController(null);
    }
}
