/*
 * Draws a vertical line centred horizontally, with an optional drawable centred on an anchor
 * point. The anchor's vertical position comes from gravity plus an offset. The parts of the line
 * above and below the anchor can each be switched off, so the line can run from the anchor to one
 * edge only. Attributes are read once in the constructor by index from a styled array. The setters
 * redraw, or ask for a new layout when the size may change. Width is measured as the larger of the
 * line width and the drawable's intrinsic width.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.weltetia.global.bundles.personal.PersonalIconIds;
import com.weltetia.sdk.utils.DPIUtil;

/**
 * 进度条
 */
public class LineProgressView extends View {
    //Line 属性
    private Paint mLinePaint = new Paint();

    private boolean mShowLineTop = true;
    private boolean mShowLineBottom = true;
    private boolean mShowDividerDrawable = true;


    private int mLineWidth = DPIUtil.dip2px(1);
    private int mDividerOffset = 0; //偏移
    private Drawable mDividerDrawable;
    private int mGravity = Gravity.CENTER_VERTICAL;

    public LineProgressView(Context context) {
        this(context, null);
    }

    public LineProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The numeric indices below are positions in PersonalIconIds.primaryIconIds, so reordering
        // that array changes which attribute each call reads.
        TypedArray a = context.obtainStyledAttributes(attrs, PersonalIconIds.primaryIconIds);
        mLineWidth = a.getDimensionPixelSize(4, mLineWidth);
        mDividerOffset = a.getDimensionPixelSize(2, mDividerOffset);
        setLineColor(a.getColor(3, Color.BLACK));
        mDividerDrawable = a.getDrawable(0);
        mShowLineTop = a.getBoolean(7, true);
        mShowLineBottom = a.getBoolean(6, true);
        mShowDividerDrawable = a.getBoolean(5, true);
        mGravity = a.getInt(1, mGravity);
        // The TypedArray is returned to the system here and must not be read afterwards.
        a.recycle();
    }

    /**
     * 参照 View 的 getDefaultSize
     */
    public static int getExpectSize(int viewSize, int measureSpec) {
        // Works like View.getDefaultSize, except that under AT_MOST it returns the smaller of the
        // wanted and the offered size rather than the offered size. For example, viewSize 3 gives
        // 3 under UNSPECIFIED, 3 under AT_MOST 100, and 100 under EXACTLY 100.
        int result = viewSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                //如果测量模式是不指定大小，则使用我们想要的大小，即viewSize
                result = viewSize;
                break;
            case MeasureSpec.AT_MOST:
                //最大取值为size，不超过specSize
                result = Math.min(viewSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                //精确值，使用测量的值size
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        // The anchor y is mDividerOffset from the top for TOP gravity, or from the bottom for
        // BOTTOM gravity; any other vertical gravity keeps the centre and ignores the offset.
        if ((mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            y = mDividerOffset;
        } else if ((mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            y = getHeight() - mDividerOffset;
        }
        // Centres the line and clips it to the view, for example width 10 and line width 2 give
        // left 4 and right 6.
        float left = Math.max(x - mLineWidth / 2f, 0);
        float right = Math.min(left + mLineWidth, getWidth());
        // Hiding the top starts the line at y, and hiding the bottom ends it at y; hiding both
        // leaves top equal to bottom, which the check below skips.
        float top = mShowLineTop ? 0 : y;
        float bottom = mShowLineBottom ? getHeight() : y;

        if (left < right && top < bottom) {
            canvas.drawRect(left, top, right, bottom, mLinePaint);
        }

        if (mShowDividerDrawable && mDividerDrawable != null) {
            int intrinsicWidth = mDividerDrawable.getIntrinsicWidth();
            int intrinsicHeight = mDividerDrawable.getIntrinsicHeight();
            int drawableleft = 0;
            int drawableRight = getWidth();
            int drawableTop = 0;
            int drawableBottom = getHeight();
            // A drawable with no positive intrinsic width stretches across the full view width;
            // otherwise it is centred.
            if (intrinsicWidth > 0) {
                drawableleft = (getWidth() - intrinsicWidth) / 2;
                drawableRight = drawableleft + intrinsicWidth;
            }

            if (intrinsicHeight > 0) {
                // Centres the drawable vertically on the anchor; intrinsicHeight / 2 is integer
                // division, so an odd height sits one pixel higher.
                drawableTop = (int) (y - intrinsicHeight / 2);
                drawableBottom = drawableTop + intrinsicHeight;
            }


            mDividerDrawable.setBounds(drawableleft, drawableTop, drawableRight, drawableBottom);
            mDividerDrawable.draw(canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expectWidth = mLineWidth;
        if (mDividerDrawable != null && mDividerDrawable.getIntrinsicWidth() > 0) {
            expectWidth = Math.max(expectWidth, mDividerDrawable.getIntrinsicWidth());
        }
        // Height falls back to the standard default size, so it depends on the parent spec and the
        // suggested minimum height.
        setMeasuredDimension(getExpectSize(expectWidth, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void setDividerDrawable(Drawable drawable) {
        this.mDividerDrawable = drawable;
        invalidate();
    }

    public void setLineColor(@ColorInt int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    public void setmLineWidth(int width) {
        if (width != mLineWidth) {
            mLineWidth = width;
            // A new layout is requested only when the line outgrows the current width; a thinner
            // or equal line just redraws.
            if (mLineWidth > getWidth()) {
                requestLayout();
            } else {
                invalidate();
            }
        }
    }

    public void showDividerDrawable(boolean showDividerDrawable) {
        if (mShowDividerDrawable != showDividerDrawable) {
            mShowDividerDrawable = showDividerDrawable;
            invalidate();
        }
    }

    public void showLineBottom(boolean showLineBottom) {
        if (mShowLineBottom != showLineBottom) {
            mShowLineBottom = showLineBottom;
            invalidate();
        }
    }

    public void showLineTop(boolean showLineTop) {
        if (mShowLineTop != showLineTop) {
            mShowLineTop = showLineTop;
            invalidate();
        }
    }
}
