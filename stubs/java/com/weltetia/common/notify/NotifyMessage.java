// Stand-in for the app's pop-up notification request: which contract and page ask for which kind of window.
package com.weltetia.common.notify;

public class NotifyMessage {
    public String contractId;
    public String pageId;
    public NotifyType type;

    @Override
    public String toString() {
        return "NotifyMessage{contractId=" + contractId + ", pageId=" + pageId + ", type=" + type + "}";
    }
}
