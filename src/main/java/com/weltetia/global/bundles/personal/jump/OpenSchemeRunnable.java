/*
 * Deferred navigation that holds a URL and an activity, and on run starts whatever activity
 * handles that URL as an ACTION_VIEW intent.
 */
package com.weltetia.global.bundles.personal.jump;

import android.content.Intent;
import android.net.Uri;

import com.weltetia.common.BaseActivity;

/**
 * Opens an app-scheme URL with a view intent. As a runnable it can wait in executeLoginRunnable
 * until login.
 */
public class OpenSchemeRunnable implements Runnable {
    final String url;
    final BaseActivity activity;

    public OpenSchemeRunnable(String url, BaseActivity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void run() {
        // If no installed activity handles the URL, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
