// Stand-in for the app's add-to-cart animation: the product image, sizeDp square, flies over the window from origin through dest into the target view, shrinking; then it is removed and onEnd runs.
package com.weltetia.common.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AnimUtils {

    /** origin and dest are window points; the image ends on the target view's centre. */
    public static void startAddCarAnim(Activity activity, final View image, int[] dest, int[] origin, View target,
                                       final Runnable onEnd, int sizeDp) {
        if (activity == null || image == null || dest == null || origin == null || target == null) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int size = (int) (sizeDp * activity.getResources().getDisplayMetrics().density + 0.5f);
        int[] end = new int[2];
        target.getLocationInWindow(end);
        end[0] += target.getWidth() / 2;
        end[1] += target.getHeight() / 2;
        if (image.getParent() instanceof ViewGroup) {
            ((ViewGroup) image.getParent()).removeView(image);
        }
        decor.addView(image, new FrameLayout.LayoutParams(size, size));
        float half = size / 2f;
        image.setTranslationX(origin[0] - half);
        image.setTranslationY(origin[1] - half);

        ObjectAnimator toDest = ObjectAnimator.ofPropertyValuesHolder(image,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, dest[0] - half),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, dest[1] - half));
        toDest.setDuration(200);
        ObjectAnimator toTarget = ObjectAnimator.ofPropertyValuesHolder(image,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, end[0] - half),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, end[1] - half),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.2f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.2f));
        toTarget.setDuration(400);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(toDest, toTarget);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                decor.removeView(image);
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        set.start();
    }
}
