/*
 * Holds AdTask objects by name so that the queued Task subclasses can reach them later. addTask
 * registers a task, getTask and getState look one up, and isIdle reports whether no task is
 * active. An unknown name gives null instead of an error.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AdTaskRegistry
{
    Map<String, AdTask> adTasks;
    
    public AdTaskRegistry() {
        this.adTasks = new HashMap<String, AdTask>();
        new Handler(Looper.getMainLooper());
    }
    
    /**
     * Adding a name that is already present replaces its task with a new AdTask.
     */
    final void addTask(final String s) {
        this.adTasks.put(s, new AdTask(s));
    }
    
    public final synchronized boolean isIdle() {
        // Iterates over a copy of the values, which makes the loop independent of later map
        // changes. An empty registry counts as idle.
        final Iterator<AdTask> iterator = new ArrayList<AdTask>(this.adTasks.values()).iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isActive()) {
                return false;
            }
        }
        return true;
    }
    
    final String getState(final String s) {
        final Map<String, AdTask> adTasks = this.adTasks;
        AdTask adTask = null;
        if (adTasks != null) {
            adTask = adTasks.get(s);
        }
        if (adTask != null) {
            return adTask.getStatus();
        }
        return null;
    }
    
    /**
     * Static access point for the Task subclasses; it returns null for an unknown name.
     */
    static AdTask getTask(final AdTaskRegistry registry, final String s) {
        final Map<String, AdTask> adTasks = registry.adTasks;
        if (adTasks != null) {
            return adTasks.get(s);
        }
        return null;
    }
    
    public interface TaskCallback extends Callback
    {
    }
}
