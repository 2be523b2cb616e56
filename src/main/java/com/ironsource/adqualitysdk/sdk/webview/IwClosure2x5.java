package com.ironsource.adqualitysdk.sdk.webview;

/** Hands the count of stored records to the counter (on the main thread). */
final class IwClosure2x5 extends Task {
    private final IwClosure2 count;
    private final int found;

    IwClosure2x5(IwClosure2 count, int found) {
        this.count = count;
        this.found = found;
    }

    @Override
    public void execute() {
        count.counter.onCount(found);
    }
}
