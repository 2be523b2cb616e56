package com.ironsource.adqualitysdk.sdk.webview;

final class TaskScheduler$2$5 extends Task {
    private TaskScheduler$2 outer;

    TaskScheduler$2$5(TaskScheduler$2 outerInstance) {
        outer = outerInstance;
    }

    @Override
    public final void execute() {
        TaskScheduler.access$30400(outer.this$0, true);
        outer.this$0.start();
    }
}
