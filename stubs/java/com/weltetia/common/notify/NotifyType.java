// Stand-in for the app's pop-up notification types: the kinds of window the notify manager can show.
package com.weltetia.common.notify;

public enum NotifyType {
    COUPON
}
