// Stand-in for the service robot's parameter builder: collects the robot parameters (pin, source) in a map.
package com.weltetia.common.deeplinkhelper.imhelper;

import android.text.TextUtils;

import com.weltetia.common.login.LoginUserBase;

import java.util.HashMap;

public class JimiParameterBuilder {
    private final HashMap<String, String> parameters = new HashMap<>();

    private JimiParameterBuilder() {
    }

    /** A builder carrying the signed-in user's pin, or null when nobody is signed in. */
    public static JimiParameterBuilder generateWithPin() {
        String pin = LoginUserBase.hasLogin() ? LoginUserBase.getLoginUserName() : null;
        if (TextUtils.isEmpty(pin)) {
            return null;
        }
        JimiParameterBuilder builder = new JimiParameterBuilder();
        builder.parameters.put("pin", pin);
        return builder;
    }

    public JimiParameterBuilder addSource(String source) {
        parameters.put("source", source);
        return this;
    }

    public HashMap<String, String> getAllParameters() {
        return parameters;
    }
}
