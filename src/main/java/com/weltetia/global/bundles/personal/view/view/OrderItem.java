/*
 * One order-entry tile: it inflates its own layout and then exposes setters for the icon image,
 * the title, a numeric badge and a red dot. The child views are looked up once in the constructor.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.global.bundles.personal.common.PersonalUtils;
import com.weltetia.global.bundles.personal.feature.R;

public class OrderItem extends RelativeLayout {

    public SimpleDraweeView icon;
    public TextView title;
    public TextView message;
    public ImageView redPoint;

    public OrderItem(Context context) {
        this(context, null);
    }

    public OrderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.a_, this, true);
        // In the layout editor preview the child lookups are skipped, so the public view fields
        // stay null there.
        if (isInEditMode()) {
            return;
        }
        icon = findViewById(R.id.b0);
        title = findViewById(R.id.b3);
        message = findViewById(R.id.b1);
        redPoint = findViewById(R.id.b2);
    }

    public void setIcon(String url) {
        PersonalUtils.loadImageIfChanged(url, icon);
    }

    public void setMessaNumber(int messaNumber) {
        message.setVisibility(GONE);
        // Counts of 0 or below hide the badge, 1 to 99 are shown as is, and 100 or more show "99+"
        // (for example 150).
        if (messaNumber <= 0) {
            message.setVisibility(GONE);
        } else {
            message.setVisibility(VISIBLE);
            // 超过99时显示"99+"
            if (messaNumber < 100) {
                message.setText(String.valueOf(messaNumber));
            } else {
                message.setText("99+");
            }
        }
    }

    public void setRedPointVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
        if (visible) {
            redPoint.setVisibility(VISIBLE);
        } else {
            redPoint.setVisibility(GONE);
        }
    }

    public void setTitle(String titleStr) {
        title.setText(titleStr);
    }
}
