// Stand-in for the UI kit's title-theme listener: told when a page's title theme turns on or off.
package com.weltetia.global.sdk.ui.title.theme;

public interface IThemeChangeListener {
    void onThemeChange(boolean isEnable, String layoutGroup);
}
