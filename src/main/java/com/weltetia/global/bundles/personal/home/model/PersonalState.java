/*
 * BaseState for the personal module whose clearState ignores every code.
 */
package com.weltetia.global.bundles.personal.home.model;

import com.weltetia.cleanmvp.engine.BaseState;

public class PersonalState extends BaseState {
    @Override
    public void clearState(int code) {

    }
}
