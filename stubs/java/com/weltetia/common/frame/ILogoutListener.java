// Stand-in for the app's logout callback: told when the user signs out.
package com.weltetia.common.frame;

public interface ILogoutListener {
    void onLogout();
}
