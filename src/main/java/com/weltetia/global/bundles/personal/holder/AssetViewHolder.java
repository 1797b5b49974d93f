/*
 * Holds the views of one asset row and keeps a show/hide toggle for both count items in step with
 * a stored boolean preference. The constructor reads the preference, applies it to the toggle's
 * activated state and to both items, then the click listener flips that state, pushes it to both
 * items and writes it back, so each newly built holder starts from the last stored choice.
 */
package com.weltetia.global.bundles.personal.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.view.view.ZiChanItem;

public class AssetViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView icon;
    public TextView titleView;
    public ZiChanItem leftItem;
    public ZiChanItem rightItem;

    public AssetViewHolder(View itemView) {
        super(itemView);
        leftItem = itemView.findViewById(R.id.dz);
        rightItem = itemView.findViewById(R.id.e0);
        icon = itemView.findViewById(R.id.da);
        titleView = itemView.findViewById(R.id.de);
        ImageView view = itemView.findViewById(R.id.d6);
        view.setImageResource(R.drawable.personal_zichan_show_button);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activation flips first, so both items and the stored flag below all read the new
                // state.
                v.setActivated(!v.isActivated());
                leftItem.shouldShowCount(v.isActivated());
                rightItem.shouldShowCount(v.isActivated());
                boolean activated = v.isActivated();
                CommonUtil.getJdSharedPreferences().edit().putBoolean("personal_zichan_show_flag", activated).apply();
            }
        });
        // Defaults to true, so counts show until the user hides them once.
        boolean shouldShow = CommonUtil.getJdSharedPreferences().getBoolean("personal_zichan_show_flag", true);
        view.setActivated(shouldShow);
        leftItem.shouldShowCount(shouldShow);
        rightItem.shouldShowCount(shouldShow);
    }
}
