// Stand-in for the template engine's template store: the plain stand-in engine draws every template, so each one is present.
package com.weltetia.sdk.lib.puppetlayout.ylayout;

import android.content.Context;

public class PuppetManager {
    private static final PuppetManager INSTANCE = new PuppetManager();

    public static PuppetManager getInstance() {
        return INSTANCE;
    }

    public boolean hasTemplate(Context context, String styleId, String styleVersion) {
        return true;
    }
}
