// Stand-in for the app's avatar photo helper: Intents for the gallery, the camera and the crop step, and the two avatar files (camera shot under Pictures/, crop result under crop/ of the app's external files dir) shared through the app's FileProvider.
package com.weltetia.common.userphoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.weltetia.jdsdk.JdSdk;

import java.io.File;

public class SystemPhotoUtil {
    public static final String ACTION_CROP = "com.android.camera.action.CROP";

    /** The crop result (crop true) or the camera shot (crop false). */
    public static File getUserPhotoFile(boolean crop) {
        Context context = JdSdk.getInstance().getApplication();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return crop ? new File(new File(base, "crop"), "user_photo_crop.jpg")
                : new File(new File(base, Environment.DIRECTORY_PICTURES), "user_photo_camera.jpg");
    }

    public static Uri getImageContentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    public static Intent buildSelectImageFromLocal(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /** The camera writes its shot to getUserPhotoFile(false). */
    public static Intent buildSelectImageFromCameraIntent(Activity activity) {
        File out = getUserPhotoFile(false);
        isDirExists(out);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageContentUri(activity, out));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /** Crops source to outputX x outputY and writes a JPEG to saveFile; type is the picker the source came from. */
    public static Intent buildCropPhotoIntent(Context context, Uri source, File saveFile, int type, int outputX, int outputY) {
        Intent intent = new Intent(ACTION_CROP);
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("pickType", type);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getImageContentUri(context, saveFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /** Makes sure the file's folder exists. */
    public static boolean isDirExists(File file) {
        if (file == null) {
            return false;
        }
        File dir = file.getParentFile();
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean isFileExists(File file) {
        return file != null && file.isFile();
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }
}
