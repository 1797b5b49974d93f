/*
 * Turns a Fresco image pipeline result into a plain Bitmap for a BitmapLoadCallback. On a new
 * result it copies the bitmap out of the pooled image and then closes the reference. Failure and
 * cancellation both go to onFail, told apart by its flag.
 */
package com.weltetia.global.bundles.personal.common;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

class BitmapImageSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
    final BitmapLoadCallback callback;

    BitmapImageSubscriber(BitmapLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        final CloseableReference<CloseableImage> reference=dataSource.getResult();
        if (callback != null && reference != null) {
            final CloseableImage image=reference.get();
            if (image instanceof CloseableBitmap) {
                // The copy is a mutable ARGB_8888 bitmap that stays valid after the reference is
                // closed below. A result that is not a CloseableBitmap triggers no callback at
                // all.
                final Bitmap bitmap=((CloseableBitmap) image).getUnderlyingBitmap().copy(Bitmap.Config.ARGB_8888, true);
                callback.onSuccess(bitmap);
            }
        }
        // Runs for every result, even a null one or when no callback is set, because closeSafely
        // accepts null. Without it the pooled image would not be released.
        CloseableReference.closeSafely(reference);
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // false marks a failure; onCancellation passes true.
        if (callback != null) callback.onFail(false);
    }

    @Override
    public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
        if (callback != null) callback.onFail(true);
    }

}
