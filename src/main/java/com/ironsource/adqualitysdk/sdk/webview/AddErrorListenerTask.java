/*
 * Deferred step that attaches an error listener to the AdTask registered under name.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class AddErrorListenerTask extends Task
{
    private String name;
    private AdTaskRegistry registry;
    private AdTask.TaskErrorListener listener;
    
    AddErrorListenerTask(final AdTaskRegistry registry, final String name, final AdTask.TaskErrorListener listener) {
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
            adTask.addErrorListener(this.listener);
        }
    }
}
