// Stand-in for the app's page-bound request group wrapper (with page-speed reporting): holds the page's HttpGroup; the page lifecycle calls need nothing in-process.
package com.weltetia.jdsdk.network.toolbox;

import android.app.Activity;

public class HttpGroupWithNPS {

    private final HttpGroup httpGroup;

    public HttpGroupWithNPS(Activity activity, HttpGroup httpGroup, String pageName, String pageParam, boolean report) {
        this.httpGroup = httpGroup != null ? httpGroup : new HttpGroup();
    }

    public HttpGroup getHttpGroup() {
        return httpGroup;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
    }
}
