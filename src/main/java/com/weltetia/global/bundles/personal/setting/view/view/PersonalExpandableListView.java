/*
 * An ExpandableListView that measures to its full content height and catches exceptions thrown
 * during layout, printing their stack traces instead.
 */
package com.weltetia.global.bundles.personal.setting.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class PersonalExpandableListView extends ExpandableListView {

	public PersonalExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PersonalExpandableListView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
 
	@Override
	protected void layoutChildren() {
		try {
			super.layoutChildren();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		try {
			super.onLayout(changed, l, t, r, b);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Integer.MAX_VALUE >> 2 fits in the size bits below the two mode bits, and with AT_MOST it
    // lets the list take as much height as its rows need.
    int expandSpec =
        MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
            MeasureSpec.AT_MOST);
    try {
      super.onMeasure(widthMeasureSpec, expandSpec);
    } catch (Exception e) {
      // A second failure here is not caught.
      super.onMeasure(widthMeasureSpec, expandSpec);
    }
  }
}
