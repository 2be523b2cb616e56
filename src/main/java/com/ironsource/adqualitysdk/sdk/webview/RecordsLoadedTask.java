package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

/** Hands the loaded records to the load's callback (on the main thread). */
final class RecordsLoadedTask extends Task {
    private final LoadRecordsTask load;
    private final List<RecordSource> records;

    RecordsLoadedTask(LoadRecordsTask load, List<RecordSource> records) {
        this.load = load;
        this.records = records;
    }

    @Override
    public void execute() {
        // The list goes on as this task received it; the task makes no copy.
        load.callback.onLoaded(records);
    }
}
