// Stand-in for the carousel's pager: a ViewPager over a looping page range; getCurrentPosition/setCurrentPosition speak in data positions (0..count-1), page listeners hear the raw page positions of the looping range.
package com.weltetia.global.amon.globalsdk.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CarouselViewPager extends ViewPager {
    private int dataCount;

    public CarouselViewPager(Context context) {
        super(context);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Set by the carousel with each new data list. */
    public void setDataCount(int count) {
        dataCount = count;
    }

    public int getDataCount() {
        return dataCount;
    }

    int toDataPosition(int pagePosition) {
        return dataCount <= 0 ? pagePosition : pagePosition % dataCount;
    }

    public int getCurrentPosition() {
        return toDataPosition(getCurrentItem());
    }

    /** Moves to the page of that data position nearest the current page. */
    public void setCurrentPosition(int position) {
        int current = getCurrentItem();
        setCurrentItem(current - toDataPosition(current) + position, false);
    }
}
