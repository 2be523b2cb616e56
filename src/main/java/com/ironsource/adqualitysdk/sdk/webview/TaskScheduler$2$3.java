package com.ironsource.adqualitysdk.sdk.webview;

final class TaskScheduler$2$3 extends Task {
    private TaskScheduler$2 outer;

    TaskScheduler$2$3(TaskScheduler$2 outerInstance) {
        outer = outerInstance;
    }

    @Override
    public final void execute() {
        outer.this$0.cancel();
        TaskScheduler.access$30400(outer.this$0, false);
    }
}
