/*
 * Compound row view that inflates its own layout into this RelativeLayout. It then reads custom
 * XML attributes through PersonalIconIds.secondaryIconIds to set an optional icon, title, subtitle
 * text and color, a trailing arrow, and top and bottom dividers. Resource attributes use -1 to
 * mean "not set", and each missing one leaves that part hidden or at its layout default. After
 * construction, the setters change the title, the subtitle and the arrow's visibility at runtime.
 */
package com.weltetia.global.bundles.personal.usermanager.view.widget;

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
    int iconResId;
    int titleResId;
    int subtitleResId;
    boolean arrowVisible;
    int subtitleColorResId;
    boolean topDividerVisible;
    boolean bottomDividerVisible;

    private ImageView iconView;
    private TextView titleText;
    private TextView subtitleText;
    private ImageView arrowView;
    private View topDivider;
    private View bottomDivider;

    public PersonalItemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing attachToRoot as true adds the layout's children directly under this view.
        LayoutInflater.from(context).inflate(R.layout.ap, this, true);
        // In the layout editor preview the attributes are not read, and the child view fields stay
        // unassigned.
        if (isInEditMode()) {
            return;
        }

        iconView = this.findViewById(R.id.d9);
        titleText = this.findViewById(R.id.de);
        subtitleText = this.findViewById(R.id.db);
        arrowView = this.findViewById(R.id.dc);
        arrowView = this.findViewById(R.id.d6);
        topDivider = this.findViewById(R.id.dh);
        bottomDivider = this.findViewById(R.id.d7);

        // The numeric indices below are positions in the secondaryIconIds array, not attribute
        // ids, so they must follow that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, PersonalIconIds.secondaryIconIds);
        iconResId = typedArray.getResourceId(6, -1);
        titleResId = typedArray.getResourceId(5, -1);
        subtitleResId = typedArray.getResourceId(2, -1);
        arrowVisible = typedArray.getBoolean(0, true);
        subtitleColorResId = typedArray.getResourceId(3, -1);
        topDividerVisible = typedArray.getBoolean(7, false);
        bottomDividerVisible = typedArray.getBoolean(1, false);

        if(iconResId != -1){
            this.iconView.setImageResource(iconResId);
        }else{
            // GONE takes the icon out of the layout instead of leaving an empty gap.
            this.iconView.setVisibility(View.GONE);
        }

        if(titleResId != -1){
            this.titleText.setText(titleResId);
        }

        // Without a subtitle resource, the subtitle keeps whatever visibility the inflated layout
        // gives it.
        if(subtitleResId != -1){
            this.subtitleText.setVisibility(View.VISIBLE);
            this.subtitleText.setText(subtitleResId);
        }

        if(subtitleColorResId != -1){
            this.subtitleText.setTextColor(getResources().getColor(subtitleColorResId));
        }

        if(arrowVisible){
            this.arrowView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the arrow's space reserved in the layout, unlike GONE.
            this.arrowView.setVisibility(View.INVISIBLE);
        }

        if(topDividerVisible){
            this.topDivider.setVisibility(VISIBLE);
        }else{
            this.topDivider.setVisibility(GONE);
        }

        if(bottomDividerVisible){
            this.bottomDivider.setVisibility(VISIBLE);
        }else{
            this.bottomDivider.setVisibility(GONE);
        }

        // Recycled only after every value has been read; the TypedArray must not be read after
        // this call.
        typedArray.recycle();
    }

    public String getSubtitle(){
        return subtitleText.getText().toString();
    }

    /**
     * Empty or null input is ignored, so this cannot clear or hide a subtitle that is already
     * shown.
     */
    public void setSubtitle(CharSequence subtitle){
        if(!TextUtils.isEmpty(subtitle)){
            this.subtitleText.setVisibility(View.VISIBLE);
            this.subtitleText.setText(subtitle);
        }
    }

    public void setArrowVisibility(int visibility){
        this.arrowView.setVisibility(visibility);
    }

    public void setTitle(CharSequence title){
        this.titleText.setText(title);
    }
}
