/*
 * Adapter base that adds one footer row after the data rows and hands every other decision to
 * subclass hooks. The footer has view type 1 and is built as a loading-more layout. With no data
 * the count is 0, so no footer appears.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.JDLoadingMoreLayout;
import com.weltetia.global.bundles.personal.view.view.PersonalLoadingMoreLayout;

public abstract class FavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private JDLoadingMoreLayout footerView;

    @Override
    public final int getItemCount() {
        int dataCount = getDataCount();
        if (dataCount == 0) {
            return 0;
        } else {
            // For example, 3 data items give 4 rows: positions 0 to 2 hold data and 3 holds the
            // footer.
            return dataCount + 1;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            // Footer View
            return 1;
        }

        return getDataViewType(position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every position, the footer included, is passed on, so bindDataViewHolder also receives
        // the last position.
        bindDataViewHolder(holder, position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Data view types must not use 1, because that value always means the footer here and in
        // getItemViewType.
        if (viewType == 1) {
            footerView = new PersonalLoadingMoreLayout(parent.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(layoutParams);

            return new RecyclerView.ViewHolder(footerView) {
            };
        }

        return createDataViewHolder(parent, viewType);
    }

    public abstract int getDataCount();

    public abstract int getDataViewType(int position);

    public abstract void bindDataViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createDataViewHolder(@NonNull ViewGroup parent, int viewType);
}
