// Stand-in for the image loader's display options: placeholders for loading, failure and an empty address, and a displayer (e.g. rounded corners); read by the image helpers that hand display on to Fresco.
package com.weltetia.app.util.image;

import android.graphics.drawable.Drawable;

import com.weltetia.app.util.image.display.JDRoundedBitmapDisplayer;

public class JDDisplayImageOptions {
    private int imageResOnLoading;
    private int imageResOnFail;
    private int imageResForEmptyUri;
    private Drawable imageOnLoading;
    private Drawable imageOnFail;
    private Drawable imageForEmptyUri;
    private JDRoundedBitmapDisplayer displayer;

    public JDDisplayImageOptions showImageOnLoading(int resId) {
        imageResOnLoading = resId;
        imageOnLoading = null;
        return this;
    }

    public JDDisplayImageOptions showImageOnLoading(Drawable drawable) {
        imageOnLoading = drawable;
        imageResOnLoading = 0;
        return this;
    }

    public JDDisplayImageOptions showImageOnFail(int resId) {
        imageResOnFail = resId;
        imageOnFail = null;
        return this;
    }

    public JDDisplayImageOptions showImageOnFail(Drawable drawable) {
        imageOnFail = drawable;
        imageResOnFail = 0;
        return this;
    }

    public JDDisplayImageOptions showImageForEmptyUri(int resId) {
        imageResForEmptyUri = resId;
        imageForEmptyUri = null;
        return this;
    }

    public JDDisplayImageOptions showImageForEmptyUri(Drawable drawable) {
        imageForEmptyUri = drawable;
        imageResForEmptyUri = 0;
        return this;
    }

    public JDDisplayImageOptions displayer(JDRoundedBitmapDisplayer displayer) {
        this.displayer = displayer;
        return this;
    }

    /** Resource id of the loading placeholder, 0 if none (or if a Drawable was given). */
    public int getImageResOnLoading() {
        return imageResOnLoading;
    }

    public int getImageResOnFail() {
        return imageResOnFail;
    }

    public int getImageResForEmptyUri() {
        return imageResForEmptyUri;
    }

    /** Drawable placeholder given directly, null if none (or if a resource id was given). */
    public Drawable getImageOnLoading() {
        return imageOnLoading;
    }

    public Drawable getImageOnFail() {
        return imageOnFail;
    }

    public Drawable getImageForEmptyUri() {
        return imageForEmptyUri;
    }

    public JDRoundedBitmapDisplayer getDisplayer() {
        return displayer;
    }
}
