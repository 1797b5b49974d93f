/*
 * Item view with an icon, a title and a count that can be masked with asterisks; the last count is
 * kept in countStr, so switching the mask on and off restores it.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.global.bundles.personal.feature.R;

public class ZiChanItem extends RelativeLayout {
	public static final String DEFAULT_HIDE = "****";
	public static final String DEFAULT_COUNT = "----";
	public SimpleDraweeView icon;
    public TextView title;
	private TextView count;

	/**
	 * False by default, so setCount() shows the mask until shouldShowCount(true) is called.
	 */
	private boolean shouldShow;
	/**
	 * Holds "----" until setCount() is called; this text is not put on the view until setCount()
	 * or shouldShowCount() runs.
	 */
	private String countStr = DEFAULT_COUNT;

	public ZiChanItem(Context context) {
		this(context, null);
	}
	
	/**
	 * Stores the value even while it is masked, so a later shouldShowCount(true) can show it.
	 */
	public void setCount(String count) {
		countStr = count;
		if (shouldShow) {
			this.count.setText(count);
		} else {
			this.count.setText(DEFAULT_HIDE);
		}
	}

	public void shouldShowCount(boolean isShow) {
		this.shouldShow = isShow;
		if (isShow) {
			this.count.setText(countStr);
		} else {
			this.count.setText(DEFAULT_HIDE);
		}
	}

	public ZiChanItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflates with the application context and attaches the layout to this view.
		LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.z,
				this, true);

		icon = findViewById(R.id.fy);
		count = findViewById(R.id.fx);
		title = findViewById(R.id.fz);
        setGravity(Gravity.CENTER);

	}
	

	
}
