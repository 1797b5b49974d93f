// Stand-in for the floor platform's floor base: one floor of a page, its root view, its hooks and its lifecycle.
package com.weltetia.sdk.platform.floor;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.base.BaseEntity;
import com.weltetia.sdk.platform.floor.entity.BaseFloorData;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public abstract class BaseFloor<D extends BaseFloorData, T extends BaseTemplateEntity, VM extends BaseViewModel, N extends BaseNavigator> {
    protected Context mContext;
    protected D mFloorData;
    protected String mFloorType;
    protected ViewGroup mParent;
    /** Set by onCreatedView, or inflated from mLayoutId when left null. */
    protected ViewGroup mRootView;
    protected int mLayoutId;
    protected VM mViewModel;
    protected N mNavigator;

    @SuppressWarnings("unchecked")
    public BaseFloor(Context context, BaseFloorData data, String floorType, ViewGroup parent) {
        mContext = context;
        mFloorData = (D) data;
        mFloorType = floorType;
        mParent = parent;
    }

    /** Called by the adapter once, right after construction. */
    void create() {
        onCreatedView();
        if (mRootView == null && mLayoutId != 0) {
            mRootView = (ViewGroup) LayoutInflater.from(mContext).inflate(mLayoutId, mParent, false);
        }
        if (mRootView == null) {
            mRootView = new FrameLayout(mContext);
        }
        initView();
        setBackGroundColor();
        mNavigator = createNavigator();
        Class<VM> vmClass = getViewModelClass();
        if (vmClass != null && mContext instanceof ViewModelStoreOwner) {
            mViewModel = new ViewModelProvider((ViewModelStoreOwner) mContext,
                    new ViewModelProvider.NewInstanceFactory()).get(vmClass);
        }
    }

    public ViewGroup getRootView() {
        return mRootView;
    }

    protected void onCreatedView() {
    }

    protected abstract void initView();

    public void showData(T data) {
        showData((BaseEntity) data);
    }

    public void showData(BaseEntity data) {
    }

    protected void setBackGroundColor() {
    }

    protected abstract void onDestroyView();

    protected abstract N createNavigator();

    public abstract Class<VM> getViewModelClass();

    public void onAttachToWindow() {
    }

    public void onDetachFromWindow() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    /** Hides the floor until the adapter shows its next data. */
    public void hideFloor() {
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
    }

    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
