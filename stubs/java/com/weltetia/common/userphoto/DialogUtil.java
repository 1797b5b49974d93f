// Stand-in for the app's photo-source dialog: a list dialog offering gallery (choice 1) or camera (choice 2); Cancel or back reports onCancel.
package com.weltetia.common.userphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.weltetia.common.R;

public class DialogUtil {
    public static final int CHOICE_GALLERY = 1;
    public static final int CHOICE_CAMERA = 2;

    public static AlertDialog showPickImageDialog(Activity activity, String from, final OnPickImageDone callback) {
        Log.i("DialogUtil", "pick image from=" + from);
        String[] items = {activity.getString(R.string.base_pick_image_gallery), activity.getString(R.string.base_pick_image_camera)};
        final boolean[] chosen = {false};
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        chosen[0] = true;
                        d.dismiss();
                        if (callback != null) {
                            callback.onChoice(which == 0 ? CHOICE_GALLERY : CHOICE_CAMERA);
                        }
                    }
                })
                .setNegativeButton(R.string.base_cancel, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!chosen[0] && callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
        return dialog;
    }
}
