// Stand-in for the app's router: opens a route by starting Intent com.weltetia.intent.ROUTER with the route URL as data and its module, method and parameters as extras.
package com.weltetia.common.unification.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class JDRouter {
    public static final String ACTION_ROUTER = "com.weltetia.intent.ROUTER";
    /** Error code for a route with no module or no screen to open it. */
    public static final int ERROR_NOT_FOUND = 1;
    private static final String TAG = "JDRouter";

    private final Context context;
    private final String url;
    private CallBackListener listener;

    private JDRouter(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static JDRouter build(Context context, String url) {
        return new JDRouter(context, url);
    }

    public JDRouter callBackListener(CallBackListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        Uri uri = url == null ? null : Uri.parse(url);
        if (context == null || uri == null || TextUtils.isEmpty(uri.getAuthority())) {
            fail();
            return;
        }
        Intent intent = new Intent(ACTION_ROUTER, uri);
        intent.putExtra("moduleName", uri.getAuthority());
        String path = uri.getPath();
        intent.putExtra("methodName", path == null ? "" : path.replaceFirst("^/", ""));
        for (String key : uri.getQueryParameterNames()) {
            intent.putExtra(key, uri.getQueryParameter(key));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fail();
            return;
        }
        Log.i(TAG, "open " + url);
        if (listener != null) {
            listener.onComplete();
        }
    }

    private void fail() {
        Log.w(TAG, "cannot open " + url);
        if (listener != null) {
            listener.onError(ERROR_NOT_FOUND);
        }
    }
}
