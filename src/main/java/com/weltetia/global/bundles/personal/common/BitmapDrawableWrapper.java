/*
 * Base for drawables that delegate drawing, sizing and state to a single BitmapDrawable.
 */
package com.weltetia.global.bundles.personal.common;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Drawable that draws the wrapped BitmapDrawable within its own bounds; subclasses reach the
 * bitmap drawable through the drawable field.
 */
public class BitmapDrawableWrapper extends DrawableWrapper {

    protected final BitmapDrawable drawable;

    public BitmapDrawableWrapper(BitmapDrawable drawable) {
        // DrawableWrapper keeps the drawable only as a plain Drawable, so the same instance is
        // also held in the typed field to spare subclasses a cast.
        super(drawable);
        this.drawable = drawable;
    }
}
