// Stand-in for the app's toast with an icon style: shows a real android Toast with its text.
package com.weltetia.jdsdk.widget;

import android.content.Context;
import android.widget.Toast;

public class JDToast {

    private final Context context;
    private byte image;
    private CharSequence text = "";
    private int duration = Toast.LENGTH_SHORT;

    public JDToast(Context context, byte image) {
        this.context = context;
        this.image = image;
    }

    public static JDToast makeText(Context context, int resId, int duration) {
        JDToast toast = new JDToast(context, (byte) 0);
        toast.setText(context.getString(resId));
        toast.setDuration(duration);
        return toast;
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    public void setImage(byte image) {
        this.image = image;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show() {
        Toast.makeText(context, text, duration).show();
    }
}
