// Stand-in for the app's SDK holder: gives the Application to code that has no Context of its own.
package com.weltetia.jdsdk;

import android.app.Application;

public class JdSdk {

    private static final JdSdk INSTANCE = new JdSdk();

    private Application application;

    public static JdSdk getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
