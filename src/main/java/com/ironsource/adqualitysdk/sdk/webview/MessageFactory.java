package com.ironsource.adqualitysdk.sdk.webview;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/** Builds the start message: the arguments a script event handler gets. */
final class MessageFactory {

    static List<Object> create(String value, ScriptContext runtime, DeviceInfo deviceInfo, Context context,
                               boolean firstRun, AdQualityState state) {
        // The arguments go in this order: value, device info, context, first-run flag, state. The
        // list is fixed-size.
        return Arrays.asList(value, deviceInfo, context, firstRun, state);
    }
}
