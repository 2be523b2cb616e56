/*
 * Lets a script action decide whether a view is kept while views are collected.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.webview.ViewCollector.ViewFilter;

import java.util.Collections;

final class ScriptViewFilter implements ViewFilter {
    private EventReporter reporter;
    private ActionHandler handler;

    ScriptViewFilter(EventReporter reporter, ActionHandler handler) {
        this.reporter = reporter;
        this.handler = handler;
    }

    @Override
    public final boolean accept(View view) {
        // The action runs in the reporter's scope with the view as its only argument, and its
        // toBoolean result is the verdict.
        return this.handler.execute(EventReporter.getScope(this.reporter), this.reporter, Collections.singletonList(view)).toBoolean();
    }
}
