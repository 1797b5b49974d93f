/*
 * Base screen for favorite lists: it inflates a fixed layout, sets up a pull-to-refresh recycler
 * view with load-more, scroll and layout listeners, and switches among the loading, empty and list
 * views. The presenter is attached in onCreate and detached in onDestroy. Listener classes in this
 * package reach into its package-visible views and scrollOffset. Subclasses supply onRetry and may
 * override onLoadMore, getTitleResId and onBackToTopVisibilityChanged.
 */
package com.weltetia.global.bundles.personal.favorite.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreRecyclerView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.jdsdk.utils.DPIUtil;

public abstract class BaseFavoriteListActivity<T extends FavoritePresenter, S extends BaseNavigator> extends MvpBaseActivity<T, S> implements FavoriteView {
    /**
     * Vertical scroll in pixels, summed from onScrolled deltas and set back to 0 by the
     * back-to-top click.
     */
    int scrollOffset;

    protected RelativeLayout headerLayout;

    PullToRefreshLoadMoreRecyclerView refreshLayout;

    RecyclerView recyclerView;

    RelativeLayout loadingView;

    LinearLayout emptyView;

    private View backToTopView;

    /**
     * Read once per activity instance; half of it is the scroll distance at which the back-to-top
     * button appears.
     */
    private int screenHeight = DPIUtil.getHeight();

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void showFooterState(String state) {
        // If there is no adapter or layout manager, or every adapter item (footer included) is
        // already a laid-out child, the list fits on screen. In that case any requested state is
        // replaced by the invisible end footer. For example, 5 children for 5 items hides the
        // footer even when footer_loading was asked.
        if (recyclerView.getAdapter() == null || recyclerView.getLayoutManager() == null ||
                recyclerView.getLayoutManager().getChildCount() >= recyclerView.getAdapter().getItemCount()) {
            state = "footer_reach_end_invisible";
        }
        switch (state) {
            case "footer_reach_end_invisible":
                refreshLayout.setReachEndInvisible();
                break;
            case "footer_reach_end":
                refreshLayout.setReachEnd();
                break;
            // footer_loading and footer_reset do the same thing; unknown strings fall to the
            // hidden-footer default.
            case "footer_loading":
                refreshLayout.resetFooter();
                break;
            case "footer_loading_failed":
                refreshLayout.setLoadingMoreFailed();
                break;
            case "footer_loading_success":
                refreshLayout.setLoadingMoreSucceed();
                break;
            case "footer_reset":
                refreshLayout.resetFooter();
                break;
            default:
                refreshLayout.setReachEndInvisible();
                break;
        }
    }

    @Override
    public void showLoadingState() {
        loadingView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected final int createLayout() {
        return R.layout.a2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().attachUI(this);
        headerLayout = findViewById(R.id.a7);

        refreshLayout = findViewById(R.id.a6);
        // On each global layout, the listener rechecks whether all items fit and hides the footer
        // if they do.
        refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        recyclerView = refreshLayout.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-down refresh is off, so only the bottom load-more footer is active, and it starts
        // hidden.
        refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
        refreshLayout.setReachEndInvisible();
        refreshLayout.setOnLoadMoreListener(new LoadMoreHandler(this));
        refreshLayout.setExternalScrollListener(new ListScrollListener(this));

        TextView navTitleTextView = findViewById(R.id.f_);
        View navBackView = findViewById(R.id.fa);
        navTitleTextView.setText(getIntent().getStringExtra("favorite_activity_title"));
        navBackView.setOnClickListener(new BackClickListener(this));

        backToTopView = findViewById(R.id.a8);
        backToTopView.setOnClickListener(new BackToTopClickListener(this));

        loadingView = findViewById(R.id.a1);
        TextView tvContent = loadingView.findViewById(R.id.a2);
        int titleResId = getTitleResId();
        // The loading label keeps its layout text unless a subclass returns a positive resource
        // id.
        if(titleResId > 0) {
            tvContent.setText(titleResId);
        }

        emptyView = findViewById(R.id.a5);
        ImageView imgTip = emptyView.findViewById(com.weltetia.common.R.id.jd_tip_image);
        TextView txtTip1 = emptyView.findViewById(com.weltetia.common.R.id.jd_tip_tv1);
        TextView txtTip2 = emptyView.findViewById(com.weltetia.common.R.id.jd_tip_tv2);
        Button bt = emptyView.findViewById(com.weltetia.common.R.id.jd_tip_button);

        imgTip.setImageResource(com.weltetia.common.R.drawable.y_03);
        txtTip1.setText(getString(R.string.bu));
        txtTip2.setText(getString(R.string.b7));
        bt.setText(getString(R.string.bv));
        // The empty view's button shows the list again and calls onRetry.
        bt.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * Static so the package listeners can call it. It returns early until the views exist, an
     * adapter is set and a first child is laid out. Visibility and the hook change only on a
     * transition: with a screen height of 2000, offsets below 1000 hide the button and 1000 or
     * more show it.
     */
    static void updateBackToTopVisibility(BaseFavoriteListActivity activity, int scrollDy) {
        if (activity.backToTopView == null || activity.recyclerView == null ||
                activity.recyclerView.getAdapter() == null || activity.recyclerView.getChildAt(0) == null) {
            return;
        }
        if (scrollDy < activity.screenHeight / 2) {
            if (activity.backToTopView.getVisibility() == View.VISIBLE) {
                activity.backToTopView.setVisibility(View.GONE);
                activity.onBackToTopVisibilityChanged(false);
            }
        } else {
            if (activity.backToTopView.getVisibility() == View.GONE) {
                activity.backToTopView.setVisibility(View.VISIBLE);
                activity.onBackToTopVisibilityChanged(true);
            }
        }
    }

    protected abstract void onRetry();
    public void hideProgress(){}
    public void showProgress(){}
    public boolean isRetain(){
        return false;
    }

    /**
     * LoadMoreHandler calls this after setting the loading footer, and only while the presenter
     * has more data. The default does nothing.
     */
    public void onLoadMore(){

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().detachUI(this);
    }

    public int getTitleResId(){
        return 0;
    }

    /**
     * Called only when the button actually switches between GONE and VISIBLE.
     */
    public void onBackToTopVisibilityChanged(boolean isShow) {

    }
}
