package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** A {@link CallContext} under its other name: calls back into the script as an event. */
public interface BridgeCallback extends CallContext {
    void onEvent(String eventName, List<Object> args);

    /** Another name for {@link #onEvent(String, List)}. */
    default void dispatch(String eventName, List<Object> args) {
        onEvent(eventName, args);
    }

    /**
     * A plain call from the bridge arrives as an event named by the function, with the arguments
     * passed on as they are.
     */
    @Override
    @SuppressWarnings("unchecked")
    default void call(String function, List args) {
        onEvent(function, args);
    }
}
