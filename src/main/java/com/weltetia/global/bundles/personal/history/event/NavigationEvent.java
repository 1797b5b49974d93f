/*
 * Event carrying an event code plus either a message or a HistoryNavigator for the history screen.
 * The navigator stays null unless the navigator constructor is used, and position holds -1 until a
 * caller assigns it.
 */
package com.weltetia.global.bundles.personal.history.event;

import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.global.bundles.personal.history.navigation.HistoryNavigator;

/**
 * 导航事件
 */
public class NavigationEvent extends BaseEvent {


    public int position = -1;

    private HistoryNavigator navigator;


    public NavigationEvent(String eventCode) {
        super(eventCode);
    }

    public HistoryNavigator getNavigator() {
        return navigator;
    }

    public NavigationEvent(String eventCode, String message) {
        super(eventCode, message);
    }
    public NavigationEvent(String eventCode,HistoryNavigator navigator){
        super(eventCode);
        this.navigator = navigator;
    }
}
