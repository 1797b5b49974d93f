/*
 * Swallows every touch: onTouch always returns true, and the activity passed in is not kept.
 */
package com.weltetia.global.bundles.personal.setting.view.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumer implements View.OnTouchListener {
    TouchConsumer(MoreSettingActivity activity) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
