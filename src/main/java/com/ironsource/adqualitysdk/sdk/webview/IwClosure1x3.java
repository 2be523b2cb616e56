package com.ironsource.adqualitysdk.sdk.webview;

import java.util.Collections;

/** The load failed: its callback gets no records (on the main thread). */
final class IwClosure1x3 extends Task {
    private final IwClosure load;

    IwClosure1x3(IwClosure load) {
        this.load = load;
    }

    @Override
    public void execute() {
        load.callback.onLoaded(Collections.<RecordSource>emptyList());
    }
}
