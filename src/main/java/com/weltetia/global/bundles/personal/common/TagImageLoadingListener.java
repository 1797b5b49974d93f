/*
 * Image loading listener that forwards every callback to an optional wrapped listener and records
 * in the view's R.id.d5 tag which tag string finished loading. The tag is cleared to an empty
 * string when loading starts and set to the given tag only on completion. Failed or cancelled
 * loads therefore leave it empty.
 */
package com.weltetia.global.bundles.personal.common;

import android.graphics.Bitmap;
import android.view.View;

import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.global.bundles.personal.feature.R;

class TagImageLoadingListener implements JDImageLoadingListener {
    final JDImageLoadingListener listener;
    final String tag;

    TagImageLoadingListener(JDImageLoadingListener listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // Clearing the tag first keeps a reused view from reporting the previous load's tag while
        // a new load is still running.
        if (view != null) view.setTag(R.id.d5, "");
        if (listener != null) listener.onLoadingStarted(imageUri, view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {
        if (listener != null) listener.onLoadingFailed(imageUri, view, failReason);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The tag is set before forwarding, so the wrapped listener's onLoadingComplete already
        // sees the new tag.
        if (view != null) view.setTag(R.id.d5, tag);
        if (listener != null) listener.onLoadingComplete(imageUri, view, loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        if (listener != null) listener.onLoadingCancelled(imageUri, view);
    }
}
