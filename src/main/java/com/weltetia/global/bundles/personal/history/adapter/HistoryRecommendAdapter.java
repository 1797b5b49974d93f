/*
 * Feeds a RecyclerView that always shows one state-page row and, only while a user is logged in
 * and recommendations exist, a recommendation header, the recommended items and a footer.
 * getItemCount decides whether the recommendation rows exist, getItemViewType maps positions onto
 * them, and onCreateViewHolder and onBindViewHolder build and fill rows by that type. Item
 * creation and binding go to the shared RecommendUtil with 11 as the list-kind argument.
 */
package com.weltetia.global.bundles.personal.history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.R;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.recommend.forlist.RecommendUtil;
import com.weltetia.common.recommend.forlist.RecommendViewHolder;

/**
 * description 历史已登陆推荐
 */
public class HistoryRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity activity;
    private RecommendUtil recommendUtil;
    /**
     * Optional view used for the state-page row instead of the default inflated layout.
     */
    private View headerView;

    public HistoryRecommendAdapter(BaseActivity activity, RecommendUtil recommendUtil){
        this.activity = activity;
        this.recommendUtil = recommendUtil;
    }

    /**
     * Only takes effect for state-page holders created after this call, because onCreateViewHolder
     * reads the field when it builds the holder.
     */
    public void setHeaderView(View headerView){
        this.headerView = headerView;
    }

    @Override
    public int getItemCount() {
        if (LoginUserBase.hasLogin() && recommendUtil.isHasRecommend() && recommendUtil.isHasRecommend()) {
            // One state row, the items, then a recommend header and a footer; with 4 items this
            // gives 7 rows.
            return 1 + recommendUtil.getRecommendItemCount() + 2;
        }else {
            // Logged out or without recommendations, only the state page at position 0 is shown.
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (0 == position) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else if (position == getItemCount() - 1) {
            return 3;
        }else if (position >= 0 && 0 < recommendUtil.getRecommendItemCount()) {
            // Items start at position 2, so with 4 items positions 2 to 5 map to item indexes 0 to
            // 3, and position 6 is the footer caught above.
            return recommendUtil.getRecommendItemType(Math.max(0, position - 1 - 1), 11);
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // The placeholder, state page, recommend header and footer need no binding; only
            // recommendation items get data.
            return;
        } else if (viewType == 1) {
            return;
        } else if (viewType == 2) {
            return;
        } else if (viewType == 3) {
            return;
        } else if (recommendUtil.isRecommendItemType(viewType, 11)) {
            if (holder instanceof RecommendViewHolder) {
                // Uses the same position-minus-two index as getItemViewType so each item binds the
                // data its type was chosen from.
                recommendUtil.onBindRecommendViewHolder(holder, Math.max(0, position - 1 - 1), activity);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            FrameLayout placeholderView = new FrameLayout(activity);
            return new HeaderPlaceholderViewHolder(placeholderView);
        } else if (viewType == 1) {
            View stateView = headerView;
            if(stateView == null){
                // Falls back to the common state-page layout, attached to nothing until the
                // RecyclerView adds it.
                stateView = LayoutInflater.from(activity).inflate(R.layout.jd_common_state_page_07, parent, false);
            }
            return new StatePageViewHolder(stateView);
        } else if (viewType == 2) {
            return recommendUtil.onCreateRecommedHeaderViewHolder(parent);
        } else if (viewType == 3) {
            return recommendUtil.onCreateRecommedFooterViewHolder(parent);
        }else if (recommendUtil.isRecommendItemType(viewType, 11) && LoginUserBase.hasLogin()) {
            return recommendUtil.onCreateRecommedViewHolder(activity, viewType, 11);
        }
        return null;
    }

    class StatePageViewHolder extends RecyclerView.ViewHolder{

        public StatePageViewHolder(View view) {
            super(view);
        }
    }

    class HeaderPlaceholderViewHolder extends RecyclerView.ViewHolder {
        public HeaderPlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
