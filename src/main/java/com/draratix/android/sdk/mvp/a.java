package com.draratix.android.sdk.mvp;

/**
 * A view that is handed its presenter of type P.
 */
public interface a<P> {

    public void setPresenter(P presenter);
}
