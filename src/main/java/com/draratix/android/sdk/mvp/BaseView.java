package com.draratix.android.sdk.mvp;

/**
 * A view that is handed its presenter of type P.
 */
public interface BaseView<P> {

    /**
     * Takes a presenter of exactly type P, tying each view to one presenter type.
     */
    public void setPresenter(P presenter);
}
