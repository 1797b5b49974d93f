// Stand-in for the app's base activity: a FragmentActivity with the page's request group, a main-thread queue, title-back handling, page views logged, and permission results routed to PermissionHelper.
package com.weltetia.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.weltetia.common.frame.ILogoutListener;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.permission.PermissionHelper;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity implements IMyActivity {

    /** Listeners told on logout; shared by all screens. */
    public static final List<ILogoutListener> logoutListenerList = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private HttpGroup httpGroup;
    private String pageId;
    private boolean useBasePV = true;
    private boolean networkModel = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseFrameUtil.getInstance().setCurrentMyActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseFrameUtil.getInstance().setCurrentMyActivity(this);
        if (useBasePV && pageId != null) {
            JDMtaUtils.sendPagePv(this, this, "", pageId, "");
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        BaseFrameUtil.getInstance().removeMyActivity(this);
        super.onDestroy();
    }

    @Override
    public BaseActivity getThisActivity() {
        return this;
    }

    /** The screen in front (this one, unless another has come up since). */
    public IMyActivity getCurrentMyActivity() {
        IMyActivity current = BaseFrameUtil.getInstance().getCurrentMyActivity();
        return current != null ? current : this;
    }

    @Override
    public HttpGroup getHttpGroupaAsynPool() {
        if (httpGroup == null) {
            httpGroup = new HttpGroup();
        }
        return httpGroup;
    }

    public void addHttpGroupWithNPSSetting(HttpSetting setting) {
        getHttpGroupaAsynPool().add(setting);
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void post(Runnable runnable, int delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Back on the title bar: closes the screen. */
    public void onTitleBack() {
        finish();
    }

    public void setTitleBack(ImageView back) {
        if (back == null) {
            return;
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBack();
            }
        });
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    /** Whether the base sends the page view on resume (screens that send their own turn it off). */
    public void setUseBasePV(boolean useBasePV) {
        this.useBasePV = useBasePV;
    }

    public boolean isUseBasePV() {
        return useBasePV;
    }

    /** Whether this screen watches the network state; kept for the screens that turn it off. */
    public void setNetworkModel(boolean networkModel) {
        this.networkModel = networkModel;
    }

    /** True when the window draws under a translucent status bar. */
    public boolean isStatusBarTintEnable() {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
