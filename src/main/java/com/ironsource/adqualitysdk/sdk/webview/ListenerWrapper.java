package com.ironsource.adqualitysdk.sdk.webview;

/** Wraps the app's own listener, which the wrapper calls after the SDK's callback. */
public abstract class ListenerWrapper<T> {
    /**
     * The field is final and set once in the constructor, so getListener returns the same listener
     * for the wrapper's whole life.
     */
    private final T listener;

    protected ListenerWrapper(T listener) {
        this.listener = listener;
    }

    /** The app's listener that was set before the wrapper, or null. */
    public final T getListener() {
        return listener;
    }
}
