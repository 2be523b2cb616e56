package com.ironsource.adqualitysdk.sdk.webview;

import java.util.Collections;

/** The load failed: its callback gets no records (on the main thread). */
final class RecordsLoadFailedTask extends Task {
    private final LoadRecordsTask load;

    RecordsLoadFailedTask(LoadRecordsTask load) {
        this.load = load;
    }

    @Override
    public void execute() {
        // The callback sees a failure as an empty, immutable list, never as null.
        load.callback.onLoaded(Collections.<RecordSource>emptyList());
    }
}
