/*
 * Deferred step that attaches a result listener to the AdTask registered under name.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class AddResultListenerTask extends Task
{
    private String name;
    private AdTaskRegistry registry;
    private AdTask.TaskResultListener listener;
    
    AddResultListenerTask(final AdTaskRegistry registry, final String name, final AdTask.TaskResultListener listener) {
        this.registry = registry;
        this.name = name;
        this.listener = listener;
    }
    
    @Override
    public final void execute() {
        // The lookup happens when execute runs, so a task added after construction is still found,
        // and a missing one makes execute do nothing.
        final AdTask adTask = AdTaskRegistry.getTask(this.registry, this.name);
        if (adTask != null) {
            adTask.addResultListener(this.listener);
        }
    }
}
