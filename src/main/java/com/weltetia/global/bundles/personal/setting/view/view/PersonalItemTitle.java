/*
 * Builds one settings row from a fixed layout holding an icon, title, optional subtitle, arrow,
 * badge, divider and right-side image. The constructor inflates the layout into itself and reads
 * XML attributes to set up each child once. The public setters let callers change text and
 * visibility afterwards.
 */
package com.weltetia.global.bundles.personal.setting.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetia.global.bundles.personal.PersonalIconIds;
import com.weltetia.global.bundles.personal.feature.R;

public class PersonalItemTitle extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private View dividerView;

    private View badgeView;

    private ImageView rightImageView;
    private ImageView arrowView;


    /**
     * Resource ids read from XML, where -1 means the attribute was not given.
     */
    int iconResId;
    int titleResId;
    int subtitleResId;
    boolean showArrow;
    int subtitleColorResId;
    boolean showBadge;
    boolean showDivider;

    public PersonalItemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 编辑器预览模式下只填充布局，不初始化子控件
        LayoutInflater.from(context).inflate(R.layout.ap, this, true);
        if (isInEditMode()) {
            return;
        }

        iconView = findViewById(R.id.d9);
        titleView = findViewById(R.id.de);
        subtitleView = findViewById(R.id.db);
        rightImageView = findViewById(R.id.dc);
        arrowView = findViewById(R.id.d6);
        badgeView = findViewById(R.id.dh);
        dividerView = findViewById(R.id.d7);

        // Attributes are read by position in PersonalIconIds.secondaryIconIds, so the indexes
        // below must match that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, PersonalIconIds.secondaryIconIds);
        iconResId = typedArray.getResourceId(6, -1);
        titleResId = typedArray.getResourceId(5, -1);
        subtitleResId = typedArray.getResourceId(2, -1);
        // Unset attributes default to a shown arrow and a hidden badge and divider.
        showArrow = typedArray.getBoolean(0, true);
        subtitleColorResId = typedArray.getResourceId(3, -1);
        showBadge = typedArray.getBoolean(7, false);
        showDivider = typedArray.getBoolean(1, false);

        if (iconResId != -1) {
            iconView.setImageResource(iconResId);
        } else {
            // A missing icon uses GONE so it takes no space, while a hidden arrow below uses
            // INVISIBLE and still keeps its space.
            iconView.setVisibility(GONE);
        }

        if (titleResId != -1) {
            titleView.setText(titleResId);
        }

        // The subtitle is made visible only when text is given; otherwise it keeps the visibility
        // set in the layout.
        if (subtitleResId != -1) {
            subtitleView.setVisibility(VISIBLE);
            subtitleView.setText(subtitleResId);
        }

        if (subtitleColorResId != -1) {
            // The color is applied even without XML subtitle text, so text set later through
            // setSubtitle uses it too.
            subtitleView.setTextColor(getResources().getColor(subtitleColorResId));
        }

        if (showArrow) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(INVISIBLE);
        }

        if (showBadge) {
            badgeView.setVisibility(VISIBLE);
        } else {
            badgeView.setVisibility(GONE);
        }

        if (showDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }

        // The TypedArray is recycled only after every value has been read.
        typedArray.recycle();
    }

    public void setDividerVisibility(int visibility) {
        dividerView.setVisibility(visibility);
    }

    public void setSubtitle(CharSequence subtitle) {
        // Null or empty text is ignored, so this can show or replace a subtitle but never hide or
        // clear it.
        if (TextUtils.isEmpty(subtitle)) {
            return;
        }
        subtitleView.setVisibility(VISIBLE);
        subtitleView.setText(subtitle);
    }

    public void setRightImageVisibility(int visibility) {
        rightImageView.setVisibility(visibility);
    }

    public void setArrowVisibility(int visibility) {
        arrowView.setVisibility(visibility);
    }

    /**
     * Returns whatever the subtitle view holds, whether it came from XML or from setSubtitle.
     */
    public String getSubtitle() {
        return subtitleView.getText().toString();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }


    public void setBadgeVisibility(int visibility) {
        badgeView.setVisibility(visibility);
    }
}
