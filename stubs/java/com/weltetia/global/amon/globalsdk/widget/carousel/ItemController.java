// Stand-in for the carousel's page binder: makes a page view (viewType is the page's data index), fills it, and is told when it goes.
package com.weltetia.global.amon.globalsdk.widget.carousel;

import android.view.View;
import android.view.ViewGroup;

public interface ItemController<V extends View, T> {
    View onCreate(ViewGroup parent, int viewType);

    void onBind(View view, T data);

    void onDestroy(View view);
}
