// Stand-in for the UI kit's carousel: a frame holding a CarouselViewPager whose pages come from an ItemController (a page's view is made once per data index and bound again when a later page of that index reuses it), looping and auto-scrolling as its Config says.
package com.weltetia.global.amon.globalsdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.weltetia.global.amon.globalsdk.widget.carousel.CarouselViewPager;
import com.weltetia.global.amon.globalsdk.widget.carousel.ItemController;

import java.util.ArrayList;
import java.util.List;

public class CarouselView extends FrameLayout {
    /** Pages in the looping range for each data item; the carousel starts near its middle. */
    private static final int LOOP_FACTOR = 1000;

    public static class Config {
        public boolean auto = true;
        /** When false the carousel starts at page 0, so there is nothing to the left of the first item. */
        public boolean canScrollLeft = false;
        public boolean loop = true;
        public int intervalMills = 3000;
        /** A pager to use instead of the carousel's own. */
        public CarouselViewPager carouselViewPager;
    }

    private CarouselViewPager viewPager;
    private Config config = new Config();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private List<View> madeViews = new ArrayList<>();
    private ItemController<?, ?> madeBy;
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (!running || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, next < adapter.getCount());
            handler.postDelayed(this, config.intervalMills);
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPager(new CarouselViewPager(context));
    }

    private void setPager(CarouselViewPager pager) {
        if (viewPager != null) {
            removeView(viewPager);
        }
        viewPager = pager;
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void init(Config config) {
        pause();
        this.config = config;
        if (config.carouselViewPager != null && config.carouselViewPager != viewPager) {
            setPager(config.carouselViewPager);
        }
    }

    public CarouselViewPager getViewPager() {
        return viewPager;
    }

    public <T> void setDataAndItemController(List<? extends T> data, final ItemController<?, T> controller) {
        pause();
        final List<T> items = new ArrayList<T>(data);
        final boolean loop = config.loop && items.size() > 1;
        // Views a page gave back, by data index, for the next page of that index.
        final SparseArray<List<View>> recycled = new SparseArray<>();
        final List<View> made = new ArrayList<>();
        viewPager.setDataCount(items.size());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loop ? items.size() * LOOP_FACTOR : items.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                int index = position % items.size();
                List<View> free = recycled.get(index);
                View view;
                if (free != null && !free.isEmpty()) {
                    view = free.remove(free.size() - 1);
                } else {
                    view = controller.onCreate(container, index);
                    made.add(view);
                }
                controller.onBind(view, items.get(index));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                int index = position % items.size();
                if (recycled.get(index) == null) {
                    recycled.put(index, new ArrayList<View>());
                }
                recycled.get(index).add((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // The previous data's views go once the pager has given back its pages.
        for (View view : madeViews) {
            madeBy.onDestroy(view);
        }
        madeViews = made;
        madeBy = controller;
        if (loop && config.canScrollLeft) {
            viewPager.setCurrentItem(items.size() * (LOOP_FACTOR / 2), false);
        }
        resume();
    }

    /** Stops auto-scrolling. */
    public void pause() {
        running = false;
        handler.removeCallbacks(autoScroll);
    }

    /** Starts auto-scrolling when the Config asks for it and there is more than one page. */
    public void resume() {
        handler.removeCallbacks(autoScroll);
        PagerAdapter adapter = viewPager.getAdapter();
        running = config.auto && adapter != null && adapter.getCount() > 1;
        if (running) {
            handler.postDelayed(autoScroll, config.intervalMills);
        }
    }
}
