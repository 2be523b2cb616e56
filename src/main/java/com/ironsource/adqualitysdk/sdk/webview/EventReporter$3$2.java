package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;

import java.util.Collections;

final class EventReporter$3$2 extends Task {
    private EventReporter$3 listener;
    private String message;
    private Activity val$activity;

    EventReporter$3$2(EventReporter$3 listener, String message, Activity activity) {
        this.listener = listener;
        this.message = message;
        this.val$activity = activity;
    }

    @Override
    public final void execute() {
        EventReporter.access$30300(this.listener.this$0, this.message, false, false, Collections.singletonList(this.val$activity));
    }
}
