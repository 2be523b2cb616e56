package com.ironsource.adqualitysdk.sdk.webview;

/** Hands the count of stored records to the counter (on the main thread). */
final class RecordsCountedTask extends Task {
    private final CountRecordsTask count;
    private final int found;

    RecordsCountedTask(CountRecordsTask count, int found) {
        this.count = count;
        this.found = found;
    }

    @Override
    public void execute() {
        // The counter is reached through the count task when this runs. A count of zero is still
        // handed on.
        count.counter.onCount(found);
    }
}
