// Stand-in for the clean-MVP base activity: builds the screen's presenter and navigator, sets the layout, forwards start/stop/destroy to the presenter, and offers the IBaseUI defaults (toast, progress).
package com.weltetia.cleanmvp.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.ui.JDProgressBar;

public abstract class MvpBaseActivity<P extends BasePresenter, N extends BaseNavigator> extends BaseActivity implements IBaseUI {
    private P presenter;
    private N navigator;
    private JDProgressBar progressBar;

    protected abstract int createLayout();

    protected abstract BasePresenter createPresenter();

    protected abstract BaseNavigator createNavigator();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This base never calls attachUI, so the presenter gets no view or events until a subclass
        // attaches it.
        presenter = (P) createPresenter();
        navigator = (N) createNavigator();
        setContentView(createLayout());
    }

    public P getPresenter() {
        return presenter;
    }

    public N getNavigator() {
        return navigator;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onUIStart();
        }
    }

    @Override
    protected void onStop() {
        if (presenter != null) {
            presenter.onUIStop();
        }
        super.onStop();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachUI(this);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (presenter != null) {
            presenter.onTrimMemory(level);
        }
    }

    @Override
    public boolean isRetain() {
        // A fixed false here means detachUI in onDestroy always runs onDetach, never onSuspend.
        return false;
    }

    /** Shows a spinner over the content until hideProgress. */
    @Override
    public void showProgress() {
        if (progressBar != null) {
            return;
        }
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        progressBar = new JDProgressBar(this);
        content.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) progressBar.getParent()).removeView(progressBar);
        }
        progressBar = null;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
