/*
 * A RelativeLayout whose touch handling can be switched off. While frozen, it intercepts every
 * touch event so that no child receives it, and it consumes those events in its own onTouchEvent
 * without any of the default handling.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

public class FreezableRelativeLayout extends RelativeLayout {

    private boolean isFreeze = false;

    public FreezableRelativeLayout(Context context) {
        super(context);
    }

    public FreezableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreezableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FreezableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean isFreeze() {
        return isFreeze;
    }

    public void setFreeze(boolean freeze) {
        isFreeze = freeze;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //freeze状态拦截所有touch事件，不下发给子view
        if (isFreeze){
            // Intercepting sends the rest of the gesture to this layout's onTouchEvent, and a
            // child already handling it gets a cancel.
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //freeze状态不处理touch事件
        if (isFreeze){
            // Returning true claims the event, so it does not fall through to parent views either.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
