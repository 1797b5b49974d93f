// Stand-in for the MVP library's interactor state: data an interactor keeps, dropped by level.
package com.weltetia.cleanmvp.engine;

public abstract class BaseState {

    public abstract void clearState(int level);
}
