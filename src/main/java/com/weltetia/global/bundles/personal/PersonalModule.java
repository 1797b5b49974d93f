package com.weltetia.global.bundles.personal;

import com.weltetia.global.bundles.personal.feature.R;

/**
 * Holds the module's colour resource ids that the history screen reads; final, so it cannot be
 * subclassed.
 */
public final class PersonalModule {
    public static final int c_F1F2F3 = R.color.c_F1F2F3;
    public static final int c_6F6F6F = R.color.c_6F6F6F;
}
