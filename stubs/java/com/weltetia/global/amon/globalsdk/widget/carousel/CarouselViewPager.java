// Stand-in for the carousel's pager: a ViewPager over a looping page range that speaks in data positions (0..count-1) to its callers and page listeners.
package com.weltetia.global.amon.globalsdk.widget.carousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class CarouselViewPager extends ViewPager {
    private int dataCount;
    private final Map<OnPageChangeListener, OnPageChangeListener> wrappers = new HashMap<>();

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

    @Override
    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        OnPageChangeListener wrapper = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(toDataPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(toDataPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        wrappers.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener wrapper = wrappers.remove(listener);
        super.removeOnPageChangeListener(wrapper != null ? wrapper : listener);
    }
}
