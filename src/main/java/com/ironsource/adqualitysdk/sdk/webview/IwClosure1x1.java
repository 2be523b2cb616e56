package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** Hands the loaded records to the load's callback (on the main thread). */
final class IwClosure1x1 extends Task {
    private final IwClosure load;
    private final List<RecordSource> records;

    IwClosure1x1(IwClosure load, List<RecordSource> records) {
        this.load = load;
        this.records = records;
    }

    @Override
    public void execute() {
        load.callback.onLoaded(records);
    }
}
