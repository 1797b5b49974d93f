/*
 * Lays out a block of recommendation rows that a host RecyclerView adapter can embed: a header, a
 * run of buy-a-see rows, the recommended items and a footer. A RecommendProductManager loads the
 * data and exposes the RecommendUtil that counts, types, creates and binds every row, with 1000 as
 * the list-kind argument for item rows. getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder all use the same position layout. Load results reach the caller through
 * RecommendResultListener, and reset starts a new load from scratch.
 */
package com.weltetia.global.bundles.personal.recommend;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.recommend.forlist.RecommendProductManager;
import com.weltetia.common.recommend.forlist.RecommendUtil;
import com.weltetia.corelib.utils.Log;

public class RecommendFloorsManager {
    /**
     * Becomes true once the product manager reports a finished page, and is cleared again only by
     * reset.
     */
    private boolean onePageFinished = false;

    private BaseActivity activity;
    private final RecommendUtil recommendUtil;
    private RecommendProductManager productManager;
    private RecommendResultListener resultListener;

    public RecommendFloorsManager(BaseActivity activity, RecommendResultListener resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
        // Error and no-data both report false, a list refresh reports true; finishing one page
        // sets the flag and shows the feed, and does not call the listener.
        this.productManager = new RecommendProductManager(activity, 0, null) {
            protected void onRecommendDataError() {
                if (RecommendFloorsManager.this.resultListener != null) {
                    RecommendFloorsManager.this.resultListener.onResult(false);
                }
            }

            protected void onRecommendNoData() {
                if (RecommendFloorsManager.this.resultListener != null) {
                    RecommendFloorsManager.this.resultListener.onResult(false);
                }
            }

            protected void onRecommendOnePageFinish() {
                RecommendFloorsManager.this.onePageFinished = true;
                setRecommendVisible(true);
            }

            protected void onRefreshListData() {
                if (RecommendFloorsManager.this.resultListener != null) {
                    RecommendFloorsManager.this.resultListener.onResult(true);
                }
            }
        };
        this.recommendUtil = this.productManager.getRecommendUtil();
    }

    /**
     * With 2 buy-a-see rows and 5 items the count is 9: position 0 is the header, 1 and 2 are
     * buy-a-see, 3 to 7 are items 0 to 4, and 8 is the footer.
     */
    public int getItemViewType(int position) {
        if ((position < 0) || (position >= getItemCount())) {
            // -1 marks a position outside this block, including every position while there are no
            // recommendations.
            return -1;
        }
        if (position == 0) {
            if (Log.D) {
                Log.d("RecommendFloorsManager", " getItemViewType ---> TYPE_RECOMMEND_HEADER : ");
            }
            return 11;
        }
        if ((position > 0) && (position <= this.recommendUtil.getRecommendBuyaSeeCount())) {
            if (Log.D) {
                Log.d("RecommendFloorsManager", " getItemViewType ---> TYPE_RECOMMEND_BUYASEE : ");
            }
            return 12;
        }
        if (position == 1 + this.recommendUtil.getRecommendItemCount() + this.recommendUtil.getRecommendBuyaSeeCount()) {
            if (Log.D) {
                Log.d("RecommendFloorsManager", " getItemViewType ---> TYPE_RECOMMEND_FOOTER : ");
            }
            return 13;
        }
        if (Log.D) {
            Log.d("RecommendFloorsManager", " getItemViewType ---> else : ");
        }
        // Removes the header and the buy-a-see rows from the position, so position 3 in the
        // example above becomes item index 0.
        return this.recommendUtil.getRecommendItemType(position - 1 - this.recommendUtil.getRecommendBuyaSeeCount() - 0, 1000);
    }

    public int getItemCount() {
        if (this.recommendUtil.isHasRecommend()) {
            // Two extra rows for the header and footer; with no recommendations the whole block
            // takes no rows.
            return 2 + this.recommendUtil.getRecommendItemCount() + this.recommendUtil.getRecommendBuyaSeeCount();
        }
        return 0;
    }

    public boolean isOnePageFinished() {
        return this.onePageFinished;
    }

    /**
     * Header, buy-a-see and footer types fall through to return true; any other type counts only
     * if RecommendUtil treats it as an item type for this list kind.
     */
    public boolean isRecommendViewType(int viewType) {
        switch (viewType) {
            default:
                return this.recommendUtil.isRecommendItemType(viewType, 1000);
            case 11:
            case 12:
            case 13:
        }
        return true;
    }

    public boolean isVisible() {
        return this.recommendUtil.isVisible();
    }

    public void loadRecommendData() {
        this.productManager.loadRecommendData();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            default:
                // Header and footer types also land here and are bound only if RecommendUtil
                // reports them as item types.
                if (this.recommendUtil.isRecommendItemType(viewType, 1000)) {
                    this.recommendUtil.onBindRecommendViewHolder(viewHolder, position - 1 - this.recommendUtil.getRecommendBuyaSeeCount() - 0, this.activity);
                }
                break;
            case 12:
                // Buy-a-see rows are indexed from position 1, so position 1 binds buy-a-see entry
                // 0.
                this.recommendUtil.onBindRecommendBuyaSeeViewHolder(viewHolder, position - 1, this.activity);
                return;
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returning null for foreign types lets the host adapter create the rows it owns itself.
        if (!isRecommendViewType(viewType)) {
            return null;
        }
        switch (viewType) {
            case 12:
                return this.recommendUtil.onCreateRecommedBuyaSeeViewHolder(this.activity);
            case 11:
                return this.recommendUtil.onCreateRecommedHeaderViewHolder(parent);
            case 13:
                return this.recommendUtil.onCreateRecommedFooterViewHolder(parent);
            default:
                return this.recommendUtil.onCreateRecommedViewHolder(this.activity, viewType, 1000);
        }
    }

    /**
     * Clears the finished flag before reloading so isOnePageFinished reports false until the new
     * first page arrives.
     */
    public void reset() {
        this.onePageFinished = false;
        this.productManager.reSet();
        this.productManager.loadRecommendData();
    }

    public void hideRecommend() {
        productManager.setRecommendVisible(false);
    }

    /**
     * Callback fired by the product manager's result hooks set up in the constructor.
     */
    public static abstract interface RecommendResultListener {
        public abstract void onResult(boolean isSuccess);
    }
}
