/*
 * Gathers the views under one root for a ViewCollector and hands them to the collector's reporter.
 * Collection runs on the calling thread, filling the collector's shared result list from its
 * filter and config. Reporting then runs either here or in a ReportViewsTask posted to the main
 * thread, as the config chooses.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class CollectViewsTask extends Task {
    final ViewCollector collector;
    private Activity activity;
    private View rootView;

    CollectViewsTask(ViewCollector collector, Activity activity, View view) {
        this.collector = collector;
        this.activity = activity;
        this.rootView = view;
    }

    @Override
    public final void execute() {
        // The shared list is cleared first so views from an earlier run are not reported again.
        ViewCollector.getCollectedViews(collector).clear();
        ViewCollector.collectViews(activity, rootView, ViewCollector.getViewFilter(collector), ViewCollector.CollectorConfig.getCollectMode(ViewCollector.getConfig(collector)), ViewCollector.CollectorConfig.getMatchRules(ViewCollector.getConfig(collector)), ViewCollector.CollectorConfig.getMatchOptions(ViewCollector.getConfig(collector)), ViewCollector.getCollectedViews(collector));
        // The root is checked on its own and added last, after its collected descendants.
        if (ActivityResolver.canResolve(rootView, ViewCollector.getViewFilter(collector), null, ViewCollector.CollectorConfig.getMatchRules(ViewCollector.getConfig(collector)), ViewCollector.CollectorConfig.getMatchOptions(ViewCollector.getConfig(collector)))) {
            ViewCollector.getCollectedViews(collector).add(rootView);
        }
        // The copy keeps the reported list fixed even if a later run clears the shared list before
        // a posted report executes.
        final List<View> validChildren = new ArrayList<>(ViewCollector.getCollectedViews(collector));
        if (ViewCollector.CollectorConfig.runsOnMainThread(ViewCollector.getConfig(collector))) {
            ThreadDispatcher.postToMainThread(new ReportViewsTask(this, validChildren));
            return;
        }
        ViewCollector.reportViews(collector, validChildren);
    }
}
