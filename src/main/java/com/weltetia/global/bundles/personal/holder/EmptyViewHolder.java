/*
 * Bare holder that wraps its item view and binds nothing to it.
 */
package com.weltetia.global.bundles.personal.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
