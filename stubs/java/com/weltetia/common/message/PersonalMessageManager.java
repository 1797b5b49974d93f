// Stand-in for the app's message-box manager: tells the server stand-in up to when a user's notices of a type have been read.
package com.weltetia.common.message;

import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.HashMap;
import java.util.Map;

public class PersonalMessageManager {

    private static final Map<String, PersonalMessageManager> MANAGERS = new HashMap<>();

    private final String pin;

    private PersonalMessageManager(String pin) {
        this.pin = pin;
    }

    public static synchronized PersonalMessageManager getInstance(String pin) {
        PersonalMessageManager manager = MANAGERS.get(pin);
        if (manager == null) {
            manager = new PersonalMessageManager(pin);
            MANAGERS.put(pin, manager);
        }
        return manager;
    }

    /** Sends functionId updateLastReadNotice {type, time} for the signed-in user. */
    public static void updateLastReadNotice(String type, long time, HttpGroup httpGroup) {
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("updateLastReadNotice");
        setting.setHost(HostConfig.getInstance().getHost("personal_host"));
        setting.putJsonParam("type", type);
        setting.putJsonParam("time", time);
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
            }

            @Override
            public void onError(HttpError error) {
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        httpGroup.add(setting);
    }
}
