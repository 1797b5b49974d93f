// Stand-in for the UI kit's bounded drawable: draws a wrapped drawable scaled so its height (or width) equals the bound, keeping its aspect ratio.
package com.weltetia.global.sdk.ui.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class BoundScaleDrawable extends Drawable {
    private final Drawable drawable;
    private final int width;
    private final int height;

    /** byHeight: the bound is the height (else the width); the other side follows the aspect ratio. */
    public BoundScaleDrawable(Drawable drawable, boolean byHeight, int bound) {
        this.drawable = drawable;
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        if (byHeight) {
            height = bound;
            width = Math.round(bound * (float) w / h);
        } else {
            width = bound;
            height = Math.round(bound * (float) h / w);
        }
        setBounds(0, 0, width, height);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
