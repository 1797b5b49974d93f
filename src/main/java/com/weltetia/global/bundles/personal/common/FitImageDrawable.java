/*
 * Drawable wrapper that widens its bounds horizontally so a bitmap keeps its aspect ratio when the
 * view is relatively narrower than the image. Drawing goes straight to the wrapped drawable.
 * setBounds computes an extra width and spreads it equally on both sides, while the vertical
 * bounds pass through.
 */
package com.weltetia.global.bundles.personal.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

public class FitImageDrawable extends BitmapDrawableWrapper {

    private Paint paint = new Paint();

    public FitImageDrawable(BitmapDrawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int dw = 0;
        int originWidth = 0;
        int originHeight = 0;
        int viewWidth = 0;
        int viewHeight = 0;
        // If anything in this block throws, dw stays 0 and the bounds pass through unchanged.
        try {
            originWidth = getCurrent().getIntrinsicWidth();
            originHeight = getCurrent().getIntrinsicHeight();
            viewWidth = right - left;
            viewHeight = bottom - top;
            float viewScale = (float) viewWidth / (float) viewHeight;
            float originScale = (float) originWidth / (float) originHeight;
            // Example: bounds 0,0,100,100 with a 200x100 image give viewScale 1 and originScale 2.
            // Then dw = 2*100 - 100 = 100, and the bounds become -50..150, a 200-wide area that
            // matches the image ratio at height 100.
            if (viewScale < originScale) { // 相对宽度大 X轴纵向压缩拉伸
                dw = (int) (originScale * viewHeight) - viewWidth;
            } else { // 相对宽度小 Y轴纵向压缩拉伸
                dw = originHeight - (int) (originWidth / originScale);

            }
        } catch (Exception e) {
        }

        // An odd dw loses one pixel in the integer halving. dgh is 0, so top and bottom never
        // move.
        int dgw = dw / 2;
        int dgh = 0;
        super.setBounds(left - dgw, top - dgh, right + dgw, bottom + dgh);
    }
}
