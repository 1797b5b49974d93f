/*
 * Holds the views of a shortcut row, namely root layout, title, subtitle, left and right icons and
 * an image, each found once in the constructor and exposed as public fields for binding code to
 * fill.
 */
package com.weltetia.global.bundles.personal.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.global.bundles.personal.feature.R;

public class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitleView;
    public TextView titleView;
    public ImageView leftIcon;
    public RelativeLayout root;
    public SimpleDraweeView image;
    public ImageView rightIcon;

    public ShortcutViewHolder(View itemView) {
        super(itemView);
        // Lookups are by id within itemView; an id absent from the inflated layout leaves its
        // field null.
        root = itemView.findViewById(R.id.as);
        titleView = itemView.findViewById(R.id.de);
        subtitleView = itemView.findViewById(R.id.db);
        leftIcon = itemView.findViewById(R.id.d9);
        rightIcon = itemView.findViewById(R.id.dc);
        itemView.findViewById(R.id.d7);
        image = itemView.findViewById(R.id.da);
    }
}
