/*
 * Receives the result of a JumpResultCallback operation that yields three image URLs, and
 * refreshes PersonalInfoSecActivity with it. Both outcomes first clear the stored user photos and
 * unlock the screen with setLocked(false). Failure then shows a toast. Success stores the three
 * URLs and loads the middle one into avatarView.
 */
package com.weltetia.global.bundles.personal.usermanager.view.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.personal.common.JumpResultCallback;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.jdsdk.widget.ToastUtils;

class PersonalInfoSecCallback implements JumpResultCallback {

    final PersonalInfoSecActivity activity;

    PersonalInfoSecCallback(PersonalInfoSecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int code, String msg) {
        // The work is handed to activity.post rather than done inside the callback. The code and
        // msg arguments are not used; the toast always shows a fixed string resource.
        activity.post(new Runnable() {
            @Override
            public void run() {
                PersonalInfoSecActivity.clearUserPhotos(activity);
                activity.setLocked(false);
                ToastUtils.showToast(activity.getString(R.string.c2));
            }
        });
    }

    @Override
    public void onSuccess(final String imgUrlS, final String imgUrl, final String imgUrlB) {
        activity.post(new Runnable() {
            @Override
            public void run() {
                PersonalInfoSecActivity.clearUserPhotos(activity);
                activity.setLocked(false);
                // setImageUrls takes the URLs in the reverse of the callback's order: large first,
                // then normal, then small.
                PersonalInfoSecActivity.setImageUrls(activity, imgUrlB, imgUrl, imgUrlS);
                JDDisplayImageOptions options = new JDDisplayImageOptions();
                // A transparent drawable is the loading placeholder, so the avatar shows no
                // loading image while imgUrl is fetched.
                options.showImageOnLoading(new ColorDrawable(Color.TRANSPARENT));
                JDImageUtils.displayImage(imgUrl, activity.avatarView, options);
            }
        });
    }
}
