/*
 * Deferred step that passes an AdEvent to the named AdTask's handleEvent.
 */
package com.ironsource.adqualitysdk.sdk.webview;

final class HandleAdEventTask extends Task
{
    private AdEvent event;
    private boolean flag;
    private String name;
    private AdTaskRegistry registry;
    
    HandleAdEventTask(final AdTaskRegistry registry, final String name, final AdEvent event, final boolean flag) {
        this.registry = registry;
        this.name = name;
        this.event = event;
        this.flag = flag;
    }
    
    @Override
    public final void execute() {
        // The lookup happens when execute runs; if no task has this name at that point, the event
        // is dropped without an error.
        final AdTask adTask = AdTaskRegistry.getTask(this.registry, this.name);
        if (adTask != null) {
            adTask.handleEvent(this.event);
        }
    }
}
