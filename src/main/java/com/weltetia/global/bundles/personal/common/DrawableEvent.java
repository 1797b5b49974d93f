/*
 * Event carrying a Drawable alongside the type string that BaseEvent takes; the drawable field is
 * public and mutable.
 */
package com.weltetia.global.bundles.personal.common;

import android.graphics.drawable.Drawable;

import com.weltetia.cleanmvp.common.BaseEvent;

public class DrawableEvent extends BaseEvent {

    public Drawable drawable;

    public DrawableEvent(String type, Drawable drawable) {
        super(type);
        this.drawable = drawable;
    }
}
