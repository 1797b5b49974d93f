// Stand-in for the clean-MVP presenter base: holds the attached view (or a null object while detached) and receives EventBus events while attached.
package com.weltetia.cleanmvp.presenter;

import com.weltetia.cleanmvp.common.BaseEvent;

import de.greenrobot.event.EventBus;

/**
 * The bound {@code Object & IBaseUI} erases T to Object, so the hooks exist in two forms: Java
 * presenters override {@code onAttach(IBaseUI)}, Kotlin presenters override {@code onAttach(T)}.
 * The T form hands on to the IBaseUI form unless overridden.
 */
public abstract class BasePresenter<T extends Object & IBaseUI> {
    private T ui;
    private IBaseUI nullObject;
    private boolean unregisterInStop;

    protected abstract IBaseUI createNullObject();

    protected abstract void onSuspend();

    public abstract void onEvent(BaseEvent event);

    public abstract void onEventMainThread(BaseEvent event);

    protected void onAttach(IBaseUI ui) {
    }

    protected void onDetach(IBaseUI ui) {
    }

    protected void onAttach(T ui) {
        onAttach((IBaseUI) ui);
    }

    protected void onDetach(T ui) {
        onDetach((IBaseUI) ui);
    }

    /** Attaches the view and starts receiving events; attaching the same view again does nothing. */
    public void attachUI(T ui) {
        if (ui == null || ui == this.ui) {
            return;
        }
        if (this.ui != null) {
            detachUI(this.ui);
        }
        this.ui = ui;
        register();
        onAttach(ui);
    }

    /** Detaches the view if it is the attached one: a retained view suspends the presenter, any other detaches it. */
    public void detachUI(T ui) {
        if (ui == null || ui != this.ui) {
            return;
        }
        this.ui = null;
        unregister();
        if (ui.isRetain()) {
            onSuspend();
        } else {
            onDetach(ui);
        }
    }

    /** The attached view, or the null object while none is attached. */
    @SuppressWarnings("unchecked")
    public T getUI() {
        if (ui != null) {
            return ui;
        }
        if (nullObject == null) {
            nullObject = createNullObject();
        }
        return (T) nullObject;
    }

    /** When true, the presenter stops receiving events while its screen is stopped. */
    public void unregisterEventBusInStop(boolean unregister) {
        this.unregisterInStop = unregister;
    }

    public void onTrimMemory(int level) {
        if (ui == null) {
            nullObject = null;
        }
    }

    /** Called by the hosting screen when it starts. */
    public void onUIStart() {
        if (ui != null) {
            register();
        }
    }

    /** Called by the hosting screen when it stops. */
    public void onUIStop() {
        if (unregisterInStop) {
            unregister();
        }
    }

    private void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
