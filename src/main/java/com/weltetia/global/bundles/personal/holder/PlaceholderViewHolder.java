/*
 * Bare holder that only wraps its item view, with no lookups or binding.
 */
package com.weltetia.global.bundles.personal.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
