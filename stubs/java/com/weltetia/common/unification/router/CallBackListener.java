// Stand-in for the app's router callback: told whether a route could be opened.
package com.weltetia.common.unification.router;

public interface CallBackListener {
    void onComplete();

    void onError(int errorCode);
}
