/*
 * Shows pages as a stacked card deck. A page transformer places pages by their offset from the
 * current page. It is installed in the constructor and re-run on every child after each layout
 * pass. Pages at or left of the current one slide left by 12dp per page at full size. Pages up to
 * pageBelow shrink and tuck behind it, and pages further out stay full size, shifted 24dp.
 * Clearing the enable flag makes the transformer reset each page to no translation and unit scale.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.weltetia.global.amon.globalsdk.widget.carousel.CarouselViewPager;
import com.weltetia.jdsdk.utils.DPIUtil;

public class CardCustomViewPager extends CarouselViewPager {

    private boolean enable = true;
    private int innerMargin;
    // 参与缩放的最大页面位置
    private int pageBelow = 2;

    public CardCustomViewPager(@NonNull Context context) {
        super(context);
        setPageTransformer(true, pageTransformer);
    }

    public void enableTransFormer(boolean enable) {
        this.enable = enable;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int scrollX = getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int leftX = v.getLeft();
            // Offset in content widths from the current scroll: content width 1000, left 2000 and
            // scrollX 1000 give 1.0. Re-applying it here keeps pages transformed before any scroll
            // happens.
            float offset = (leftX - scrollX) / (float) (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            pageTransformer.transformPage(v, offset);
        }
    }

    private ViewPager.PageTransformer pageTransformer = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(@NonNull View view, float position) {
            if (!enable) {
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
                return;
            }
            int space = DPIUtil.dip2px(12);
            // Pages at or left of centre slide 12dp per page and pages beyond pageBelow are held at
            // 24dp, both at full size; pages in between shrink.
            if (position <= 0f || position > pageBelow) {
                view.setScaleX(1);
                view.setScaleY(1);
                if (position < 0) {
                    view.setTranslationX(space * position);
                } else if (position > pageBelow) {
                    view.setTranslationX(space * 2);
                } else {
                    view.setTranslationX(0);
                }
            } else {
                float width = view.getWidth();
                // Example: view width 300 px, a 36 px space and position 1 give 264 / 300 = 0.88.
                // The translation below cancels one pager width per position and adds back space
                // per position, so each later card peeks out further right.
                float scaleFactor = (width - position * space) / view.getWidth();
                // A zero width gives infinity or NaN, and a negative factor also fails these
                // comparisons, so in those cases the page is left as it was.
                if (scaleFactor > -Float.MIN_VALUE && scaleFactor < Float.MAX_VALUE) {
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);
                    view.setTranslationX(-position * getWidth() + position * space);
                }
            }
        }
    };

    /**
     * 设置两个item之间的间隙
     *
     * @param innerMargin 传入的是像素
     */
    public void setInnerMargin(int innerMargin) {
        this.innerMargin = innerMargin;
        requestLayout();
    }

    /**
     * 只允许减小参与缩放的最大页面位置
     */
    public void setItemSize(int number) {
        if (number < pageBelow)
            pageBelow = number;
    }
}
