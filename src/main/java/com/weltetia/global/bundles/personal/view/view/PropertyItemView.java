/*
 * Single row view that inflates a layout holding an image, a title, a value, a right arrow and a
 * red dot, then forwards each setter to the matching child view.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.personal.feature.R;

public class PropertyItemView extends RelativeLayout {
	private SimpleDraweeView mIconView;
	private TextView mTitleView;
	private TextView mValueView;
	private ImageView mRightArrowView;
	private View mRedPointView;


	public PropertyItemView(Context context) {
		this(context, null);
	}

	public PropertyItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PropertyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setGravity(Gravity.CENTER);
		// Attaches the inflated layout to this view, so the lookups below find its children.
		LayoutInflater.from(context).inflate(R.layout.at, this, true);
		mIconView = findViewById(R.id.el);
		mTitleView = findViewById(R.id.eq);
		mValueView = findViewById(R.id.er);
		mRightArrowView = findViewById(R.id.ek);
		mRedPointView = findViewById(R.id.ep);

	}

	/**
	 * One placeholder image is used for an empty URL, a failed load and while loading.
	 */
	public void setIcon(String url, @DrawableRes int placeholderImageResid) {
		JDDisplayImageOptions options = new JDDisplayImageOptions().showImageForEmptyUri(placeholderImageResid)
				.showImageOnFail(placeholderImageResid).showImageOnLoading(placeholderImageResid);
		JDImageUtils.displayImage(url, mIconView, options);
	}

	public void setTitle(CharSequence title) {
		mTitleView.setText(title);
	}

	public void setValue(CharSequence value) {
		mValueView.setText(value);
	}

	public void setValueColor(@ColorInt int color) {
		mValueView.setTextColor(color);
	}

	/**
	 * The size is read as sp.
	 */
	public void setValueTextSize(int size) {
		mValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void showArrow(boolean show) {
		// A hidden arrow uses GONE and frees its space for the row to reflow.
		mRightArrowView.setVisibility(show ? VISIBLE : GONE);
	}

	public void showRedPoint(boolean show) {
		// A hidden red dot uses INVISIBLE, so it keeps its space and the layout does not shift
		// when it toggles.
		mRedPointView.setVisibility(show ? VISIBLE: INVISIBLE);
	}


}
