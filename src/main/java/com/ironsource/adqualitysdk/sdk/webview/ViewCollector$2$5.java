package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class ViewCollector$2$5 extends Task {
    private ViewCollector$2 parentTask;
    private List validChildren;

    ViewCollector$2$5(ViewCollector$2 parentTask, List list) {
        this.parentTask = parentTask;
        this.validChildren = list;
    }

    @Override
    public final void execute() {
        ViewCollector.reportViews(parentTask.collector, validChildren);
    }
}
