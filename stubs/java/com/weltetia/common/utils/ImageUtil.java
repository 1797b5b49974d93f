// Stand-in for the app's layout inflating helper: hands on to LayoutInflater.
package com.weltetia.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltetia.jdsdk.JdSdk;

public class ImageUtil {
    public static View inflate(Context context, int layoutId, ViewGroup root) {
        Context ctx = context != null ? context : root != null ? root.getContext() : JdSdk.getInstance().getApplication();
        return LayoutInflater.from(ctx).inflate(layoutId, root);
    }

    public static View inflate(int layoutId, ViewGroup parent, boolean attachToParent) {
        Context ctx = parent != null ? parent.getContext() : JdSdk.getInstance().getApplication();
        return LayoutInflater.from(ctx).inflate(layoutId, parent, attachToParent);
    }
}
