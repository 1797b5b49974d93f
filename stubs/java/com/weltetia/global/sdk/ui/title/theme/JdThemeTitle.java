// Stand-in for the UI kit's themed title type (only named as a field type by the callers).
package com.weltetia.global.sdk.ui.title.theme;

public class JdThemeTitle {
}
