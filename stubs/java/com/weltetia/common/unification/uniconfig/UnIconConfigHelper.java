// Stand-in for the app's icon-config helper: an icon key names an image in the server's "uniIcon" config (a data: URI or a file path), decoded here; no entry, no icon.
package com.weltetia.common.unification.uniconfig;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

public class UnIconConfigHelper {

    public static Bitmap getBitmap(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String source = ServerStandIn.getInstance().config("uniIcon", key, null);
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        int comma = source.indexOf(',');
        if (source.startsWith("data:") && comma > 0) {
            byte[] bytes = Base64.decode(source.substring(comma + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return BitmapFactory.decodeFile(source);
    }

    public static Drawable getDrawable(String key) {
        Bitmap bitmap = getBitmap(key);
        return bitmap == null ? null : new BitmapDrawable(JdSdk.getInstance().getApplication().getResources(), bitmap);
    }
}
