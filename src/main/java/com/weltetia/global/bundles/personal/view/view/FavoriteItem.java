/*
 * A LinearLayout that inflates its layout into itself when built and hands callers the two
 * TextViews found there, countView and titleView, as public fields. DEFAULT_COUNT is a shared text
 * constant.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltetia.global.bundles.personal.feature.R;

public class FavoriteItem extends LinearLayout {
    public TextView countView;
    public TextView titleView;

    public static final String DEFAULT_COUNT = "--";

    public FavoriteItem(Context context) {
        this(context, null);
    }

    public FavoriteItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the inflated views become children of this item, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.a7, this, true);
        countView = findViewById(R.id.a9);
        titleView = findViewById(R.id.an);
    }
}
