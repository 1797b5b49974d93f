/*
 * Measures the grid with an AT_MOST height of Integer.MAX_VALUE >> 2, so the GridView reports the
 * full height of all rows instead of a height limited by its parent.
 */
package com.weltetia.global.bundles.personal.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 *	高度随内容完全展开的GridView
 */  
public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}  
	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}  
	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}  
	/**
	 * 设置新的onMeasure函数得到新的测量规格，让GridView重新布局
	 */  
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//设置使用新的测量规格
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		// The shift keeps the size inside MeasureSpec's size bits, because the top two bits hold
		// the mode.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}  
}
