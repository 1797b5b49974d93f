/*
 * Dialog whose one-argument constructor falls back to the JD_Dialog_From_Bottom style. The
 * two-argument constructor accepts any theme, and setContentView only forwards to Dialog.
 */
package com.weltetia.global.bundles.personal.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.weltetia.common.R;

public class BottomSheetDialog extends Dialog {
    public BottomSheetDialog(@NonNull Context context) {
        this(context, R.style.JD_Dialog_From_Bottom);
    }

    public BottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
    }
}
