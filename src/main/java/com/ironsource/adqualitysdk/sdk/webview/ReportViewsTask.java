/*
 * Passes a snapshot of collected views to ViewCollector.reportViews, using the collector owned by
 * the CollectViewsTask that posted it.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

final class ReportViewsTask extends Task {
    private CollectViewsTask parentTask;
    private List validChildren;

    ReportViewsTask(CollectViewsTask parentTask, List list) {
        this.parentTask = parentTask;
        this.validChildren = list;
    }

    @Override
    public final void execute() {
        ViewCollector.reportViews(parentTask.collector, validChildren);
    }
}
