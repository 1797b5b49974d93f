/*
 * Receives either a loaded bitmap or a failure whose flag separates cancellation from error.
 */
package com.weltetia.global.bundles.personal.common;

import android.graphics.Bitmap;

public interface BitmapLoadCallback {

    void onSuccess(Bitmap bitmap);

    void onFail(boolean isCancel);

}
