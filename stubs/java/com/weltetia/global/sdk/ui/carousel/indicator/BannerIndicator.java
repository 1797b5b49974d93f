// Stand-in for the UI kit's banner indicator: a row of dots, the current one (following the scroll) drawn dark.
package com.weltetia.global.sdk.ui.carousel.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots are each dot wide with a gap of one dot between them, so the width is dot*(2*count-1).
 * The dark dot is drawn over the pale row at a fractional position: for example, page 7 of 3 with
 * offset 0.5 lands at 1 + 0.5 = 1.5.
 */
public class BannerIndicator extends View implements IIndicator {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int count;
    private float position;

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 6 * context.getResources().getDisplayMetrics().density;
        dotPaint.setColor(Color.parseColor("#80FFFFFF"));
        currentPaint.setColor(Color.parseColor("#262626"));
    }

    @Override
    public void createCursor(int count) {
        this.count = Math.max(0, count);
        this.position = 0;
        requestLayout();
        invalidate();
    }

    @Override
    public void toggleCursor(int position) {
        onPageScrolled(position, 0f);
    }

    public void onPageScrolled(int position, float positionOffset) {
        this.position = count == 0 ? 0 : (position % count) + positionOffset;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count == 0 ? 0 : dot * (2 * count - 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dot, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = dot / 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(r + i * 2 * dot, r, r, dotPaint);
        }
        if (count > 0) {
            canvas.drawCircle(r + position * 2 * dot, r, r, currentPaint);
        }
    }
}
