package com.valteno.creatuaplicacion.ui.presenter;

/**
 * Base of the presenters. The screen sets its view and navigator before calling initialize, and
 * forwards its lifecycle through resume, pause and destroy.
 */
public abstract class Presenter<V extends AbsMVPView, N extends AbsNavigator> {

    protected V view;
    protected N navigator;

    public void setView(V view) {
        this.view = view;
    }

    public void setNavigator(N navigator) {
        this.navigator = navigator;
    }

    public abstract void initialize();

    public abstract void resume();

    public abstract void pause();

    public abstract void destroy();
}
