// Stand-in for the app's dialog-state callback: told when an update dialog closes (false) or shows (true).
package com.weltetia.common.utils;

public interface IDialogShow {
    void DialogDismiss(boolean isShow);
}
