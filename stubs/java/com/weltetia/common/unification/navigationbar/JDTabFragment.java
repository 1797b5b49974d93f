// Stand-in for the app's tab-page fragment base: an androidx Fragment that builds its presenter and navigator (a page attaches itself to its presenter in createPresenter), keeps its root view across view re-creations, and offers post and the IBaseUI defaults.
package com.weltetia.common.unification.navigationbar;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroupWithNPS;

public abstract class JDTabFragment<P extends BasePresenter, N extends BaseNavigator> extends Fragment implements IBaseUI {
    /** The hosting activity; set when the fragment is attached. */
    protected BaseActivity thisActivity;
    /** The page view, kept across view re-creations; a subclass clears it to have it rebuilt. */
    protected View rootView;
    protected HttpGroupWithNPS mHttpGroupWithNPS;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private P presenter;
    private N navigator;
    private String pageId;

    protected abstract BasePresenter createPresenter();

    protected abstract BaseNavigator createNavigator();

    public abstract View onCreateViews(LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        thisActivity = (BaseActivity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = (P) createPresenter();
            navigator = (N) createNavigator();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = onCreateViews(inflater, savedInstanceState);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageId != null) {
            JDMtaUtils.sendPagePv(getContext(), this, "", pageId, "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onUIStart();
        }
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.onUIStop();
        }
        super.onStop();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.detachUI(this);
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    public N getNavigator() {
        return navigator;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /** Runs the task on the main thread after the current work. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Key events from the host; the base consumes none. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** A tap on the navigation bar while this page shows; the base does nothing. */
    public void clickNavigation(int type, int itemId, String extra) {
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showToast(String message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
