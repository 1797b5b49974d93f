/*
 * Appends RecommendFloorsManager's rows after the floor rows of FloorRecyclerViewAdapter. Type
 * lookup, view creation and binding for that tail go to the manager, with positions shifted down
 * by the floor row count.
 */
package com.weltetia.global.bundles.personal.floor.service.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.global.bundles.personal.recommend.RecommendFloorsManager;
import com.weltetia.sdk.platform.floor.adapter.FloorRecyclerViewAdapter;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;

public class ServiceRecyclerAdapter extends FloorRecyclerViewAdapter {
	RecommendFloorsManager helper;
	/**
	 * Floor row count cached from super, refreshed only in getItemCount; the position checks below
	 * rely on getItemCount having run first. With 5 floor rows and 3 recommendations the total is
	 * 8, and position 6 maps to recommendation 1.
	 */
	int itemCount;

	public ServiceRecyclerAdapter(
			Context context, BaseFloorData baseFloorData, RecyclerView recyclerView, RecommendFloorsManager manager
	) {
		super(context, baseFloorData, recyclerView);
		helper = manager;
	}

	@Override
	public int getItemCount() {
		itemCount = super.getItemCount();
		return itemCount + helper.getItemCount();
	}

	@Override
	public int getItemViewType(int position) {
		if (position >= itemCount && position < itemCount + helper.getItemCount()) {
			return helper.getItemViewType(position - itemCount);
		}
		return super.getItemViewType(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		// The view type, not the position, picks the handler, so a type the manager accepts always
		// goes to the manager.
		if (helper.isRecommendViewType(viewType)) {
			helper.onBindViewHolder(holder, position - itemCount);
		} else {
			super.onBindViewHolder(holder, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (helper.isRecommendViewType(viewType)) {
			return helper.onCreateViewHolder(parent, viewType);
		}
		return super.onCreateViewHolder(parent, viewType);
	}
}
