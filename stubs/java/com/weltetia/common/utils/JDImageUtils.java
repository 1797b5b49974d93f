// Stand-in for the app's image loader: hands a SimpleDraweeView's address to Fresco (with the options' placeholders, failure image and corner rounding); a plain ImageView shows local (file, content, resource, data:) images itself and leaves web addresses as they are.
package com.weltetia.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;

import java.io.File;

public class JDImageUtils {
    private static final int FADE_MILLIS = 300;

    public static void displayImage(String url, ImageView view) {
        displayImage(url, view, null, true, null, null);
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options) {
        displayImage(url, view, options, true, null, null);
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options, boolean animate) {
        displayImage(url, view, options, animate, null, null);
    }

    /** animate fades the image in; the listener hears start, then complete (without a Bitmap) or failure; no progress is reported. */
    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options, boolean animate,
                                    JDImageLoadingListener listener, Object progressListener) {
        if (view == null) {
            return;
        }
        if (view instanceof SimpleDraweeView) {
            displayWithFresco(url, (SimpleDraweeView) view, options, animate, listener);
        } else {
            displayLocal(url, view, options, listener);
        }
    }

    private static void displayWithFresco(final String url, final SimpleDraweeView view, JDDisplayImageOptions options,
                                          boolean animate, final JDImageLoadingListener listener) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setFadeDuration(animate ? FADE_MILLIS : 0);
        if (options != null) {
            if (options.getImageResOnLoading() != 0) {
                hierarchy.setPlaceholderImage(options.getImageResOnLoading());
            } else if (options.getImageOnLoading() != null) {
                hierarchy.setPlaceholderImage(options.getImageOnLoading());
            }
            if (options.getImageResOnFail() != 0) {
                hierarchy.setFailureImage(options.getImageResOnFail());
            } else if (options.getImageOnFail() != null) {
                hierarchy.setFailureImage(options.getImageOnFail());
            }
            if (options.getDisplayer() != null) {
                hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(options.getDisplayer().getRoundPixels()));
            }
        }
        if (TextUtils.isEmpty(url)) {
            if (options != null && options.getImageResForEmptyUri() != 0) {
                hierarchy.setPlaceholderImage(options.getImageResForEmptyUri());
            } else if (options != null && options.getImageForEmptyUri() != null) {
                hierarchy.setPlaceholderImage(options.getImageForEmptyUri());
            }
            hierarchy.reset();
            view.setController(null);
            if (listener != null) {
                listener.onLoadingFailed(url, view, new JDFailReason(JDFailReason.FailType.IO_ERROR, null));
            }
            return;
        }
        if (listener == null) {
            view.setImageURI(url);
            return;
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {
                        listener.onLoadingStarted(url, view);
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        listener.onLoadingComplete(url, view, null);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        listener.onLoadingFailed(url, view, new JDFailReason(JDFailReason.FailType.UNKNOWN, throwable));
                    }
                })
                .build());
    }

    private static void displayLocal(String url, ImageView view, JDDisplayImageOptions options, JDImageLoadingListener listener) {
        if (listener != null) {
            listener.onLoadingStarted(url, view);
        }
        if (TextUtils.isEmpty(url)) {
            if (options != null) {
                show(view, options.getImageResForEmptyUri(), options.getImageForEmptyUri());
            }
            if (listener != null) {
                listener.onLoadingFailed(url, view, new JDFailReason(JDFailReason.FailType.IO_ERROR, null));
            }
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            if (options != null) {
                show(view, options.getImageResOnLoading(), options.getImageOnLoading());
            }
            return;
        }
        Bitmap bitmap = null;
        if ("data".equals(scheme) && url.indexOf(',') > 0) {
            byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        } else {
            view.setImageURI(scheme == null ? Uri.fromFile(new File(url)) : uri);
        }
        boolean shown = bitmap != null || (!"data".equals(scheme) && view.getDrawable() != null);
        if (!shown && options != null) {
            show(view, options.getImageResOnFail(), options.getImageOnFail());
        }
        if (listener != null) {
            if (shown) {
                listener.onLoadingComplete(url, view, bitmap);
            } else {
                listener.onLoadingFailed(url, view, new JDFailReason(JDFailReason.FailType.DECODING_ERROR, null));
            }
        }
    }

    private static void show(ImageView view, int resId, Drawable drawable) {
        if (resId != 0) {
            view.setImageResource(resId);
        } else if (drawable != null) {
            view.setImageDrawable(drawable);
        }
    }
}
