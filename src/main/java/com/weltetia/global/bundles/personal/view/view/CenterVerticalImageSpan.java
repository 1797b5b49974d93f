/*
 * Draws the span's drawable centred on the midpoint between the font's ascent and descent around
 * the baseline, rather than at the spot set by the vertical alignment given to ImageSpan.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterVerticalImageSpan extends ImageSpan {
    public CenterVerticalImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        //下面这些代码是计算出居中的图片的y轴位置
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y 100, ascent -30, descent 10 give midpoint (110 + 70) / 2 = 90. A
        // drawable with bounds 0 to 20 is drawn from 80, centred on 90.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
