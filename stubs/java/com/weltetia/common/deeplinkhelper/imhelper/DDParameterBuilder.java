// Stand-in for the customer-service chat's parameter builder: collects the chat parameters (pin, from, venderId) in a Bundle.
package com.weltetia.common.deeplinkhelper.imhelper;

import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.common.login.LoginUserBase;

public class DDParameterBuilder {
    private final Bundle bundle = new Bundle();

    private DDParameterBuilder() {
    }

    /** A builder carrying the signed-in user's pin, or null when nobody is signed in. */
    public static DDParameterBuilder generateWithPin() {
        String pin = LoginUserBase.hasLogin() ? LoginUserBase.getLoginUserName() : null;
        if (TextUtils.isEmpty(pin)) {
            return null;
        }
        DDParameterBuilder builder = new DDParameterBuilder();
        builder.bundle.putString("pin", pin);
        return builder;
    }

    public static DDParameterBuilder generateWithoutPin() {
        return new DDParameterBuilder();
    }

    public DDParameterBuilder addFrom(String from) {
        bundle.putString("from", from);
        return this;
    }

    public DDParameterBuilder addVenderID(String venderId) {
        bundle.putString("venderId", venderId);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
