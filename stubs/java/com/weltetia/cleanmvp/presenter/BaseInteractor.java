// Stand-in for the clean-MVP interactor base: does the I/O and reports results as events on the default EventBus.
package com.weltetia.cleanmvp.presenter;

import com.weltetia.cleanmvp.common.BaseEvent;

import de.greenrobot.event.EventBus;

public abstract class BaseInteractor {

    public abstract void cancleIO();

    public abstract void clearState(int flag);

    public void postEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
