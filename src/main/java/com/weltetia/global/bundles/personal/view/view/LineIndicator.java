/*
 * Draws a carousel position indicator: a light rounded bar split into count slots of CURSOR_WIDTH
 * each, with a dark cursor filling the slot at position modulo count. createCursor sets the slot
 * count and width and asks for a new layout, and toggleCursor stores the position and redraws.
 * onLayout sizes the background rect from the laid-out bounds, and onDraw paints the bar and then
 * the cursor. Until createCursor runs, count is 0, so the modulo in onDraw throws and the catch
 * swallows it, leaving only the background drawn.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.weltetia.global.sdk.ui.carousel.indicator.IIndicator;
import com.weltetia.jdsdk.utils.DPIUtil;

public class LineIndicator extends View implements IIndicator {
    private Paint bgPaint = new Paint();
    private Paint cursorPaint = new Paint();
    private int position;
    //指示器显示的总数量
    private int count;

    private RectF bgRF = new RectF();
    private RectF cursorRF = new RectF();

    private static final int BG_COLOR = Color.parseColor("#F2F2F2");
    private static final int CURSOR_COLOR = Color.parseColor("#262626");

    public static final int CURSOR_WIDTH = DPIUtil.dip2px(6.5f);
    public static final int BG_HEIGHT = DPIUtil.dip2px(4f);
    public static final int ROUND_RADIUS = DPIUtil.dip2px(2f);


    private int mHeight = BG_HEIGHT;
    /**
     * Evaluated while count is still 0, so the view measures 0 wide until createCursor runs.
     */
    private int mWidth = CURSOR_WIDTH * count;

    public LineIndicator(Context context) {
        this(context, null);
    }

    public LineIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(BG_COLOR);
        cursorPaint.setColor(CURSOR_COLOR);
    }

    public void onPageScrolled(int position, float positionOffset) {

    }

    @Override
    public void toggleCursor(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    public void createCursor(int count) {
        this.count = count;
        // Keeps this.count at least 1 so the modulo in onDraw has a nonzero divisor.
        if (count <= 0) {
            this.count = 1;
        }
        mWidth = CURSOR_WIDTH * count;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {

            canvas.drawRoundRect(bgRF, ROUND_RADIUS, ROUND_RADIUS, bgPaint);

            // Wraps the position into the slot range, for example count 5 and position 7 give slot
            // 2, so left = 2 * CURSOR_WIDTH.
            int position = this.position % count;
            int left = CURSOR_WIDTH * (position);

            cursorRF.set(left, 0, left + CURSOR_WIDTH, getHeight());
            // 第一个或者最后一个
            if (position == 0 || position == count - 1) {
                // End slots are drawn rounded first so their outer end matches the bar's rounded
                // corners.
                canvas.drawRoundRect(cursorRF, ROUND_RADIUS, ROUND_RADIUS, cursorPaint);

                // 画两边不需要圆角
                if (left == 0) {
                    // 第一个
                    cursorRF.set(Math.max(0, left + CURSOR_WIDTH - ROUND_RADIUS), 0, left + CURSOR_WIDTH, getHeight());
                } else {
                    // 最后一个
                    cursorRF.set(left, 0, left + ROUND_RADIUS, getHeight());
                }
                // The patch squares the inner side of an end cursor. For the first slot it covers
                // the last ROUND_RADIUS pixels, and for the last slot the first ROUND_RADIUS
                // pixels, so only the outer end stays round.
                canvas.drawRect(cursorRF, cursorPaint);
            } else {
                canvas.drawRect(cursorRF, cursorPaint);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The background rect spans the whole view, so the bar tracks whatever size onMeasure
        // reported.
        bgRF.set(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored, and the view always asks for exactly mWidth by mHeight.
        setMeasuredDimension(mWidth, mHeight);
    }
}
