// Stand-in for the clean-MVP event base: a typed message posted on the EventBus, with an optional text and Bundle.
package com.weltetia.cleanmvp.common;

import android.os.Bundle;

public class BaseEvent {
    protected String eventType;
    protected String message;
    protected Bundle bundle;

    public BaseEvent() {
    }

    public BaseEvent(String eventType) {
        this.eventType = eventType;
    }

    public BaseEvent(String eventType, String message) {
        this.eventType = eventType;
        this.message = message;
    }

    public String getType() {
        return eventType;
    }

    public String getMessage() {
        return message;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + eventType + ", message=" + message + "}";
    }
}
