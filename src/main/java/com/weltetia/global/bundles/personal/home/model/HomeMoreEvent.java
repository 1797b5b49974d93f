/*
 * Event that carries a HomeMoreResponse alongside its code. The code-only constructor leaves the
 * response null, so getResponse callers must handle that case.
 */
package com.weltetia.global.bundles.personal.home.model;

import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.common.entity.personal.HomeMoreResponse;

public class HomeMoreEvent extends BaseEvent {
    private HomeMoreResponse response;
    public HomeMoreEvent(String eventCode) {
        super(eventCode);
    }

    public HomeMoreResponse getResponse() {
        return response;
    }

    public HomeMoreEvent(String eventCode, HomeMoreResponse response) {
        super(eventCode);
        this.response = response;
    }
}
