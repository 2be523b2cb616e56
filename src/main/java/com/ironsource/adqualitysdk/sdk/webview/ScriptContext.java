package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The script runtime: its global scope, the script functions that handle events, the native
 * registry and the app's Context. Scripts send events out through {@link #dispatchEvent}; the host
 * sends events in through {@link #dispatch}.
 */
public class ScriptContext {
    private final Context context;
    private final String tag;
    /**
     * There is one global scope per runtime. Each execute and dispatch runs in a fresh child of
     * it, so locals do not carry over between calls.
     */
    private final ScopedMap scope = new ScopedMap();
    private final Map<String, ActionHandler> fallbacks = new HashMap<>();
    private final Invoker invoker = new FunctionRegistry();
    private JsonEventListener eventListener;
    /** The ad event that the scripts run for, if any. */
    AdEvent adEvent;
    /** The config section whose rules the scripts are, if any. */
    ConfigSection source;

    public ScriptContext(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    /** The log tag. */
    public String getTag() {
        return tag;
    }

    /** Another name for {@link #getTag()}. */
    public final String getName() {
        return getTag();
    }

    public Context getContext() {
        return context;
    }

    /** The global scope of the scripts. */
    public ScopedMap getScope() {
        return scope;
    }

    /** The script functions bound by name: event handlers and script globals. */
    public Map<String, ActionHandler> getFallbacks() {
        return fallbacks;
    }

    public ActionHandler getHandler(String name) {
        return fallbacks.get(name);
    }

    public Invoker getInvoker() {
        return invoker;
    }

    /** Called before a native function runs. */
    public void prepareCall() {
    }

    public void setJsonEventListener(JsonEventListener listener) {
        this.eventListener = listener;
    }

    public AdEvent getAdEvent() {
        return adEvent;
    }

    /** The JSON of the ad event, if any. */
    public JSONObject getJson() {
        return adEvent == null ? null : adEvent.getJson();
    }

    public ConfigSection getSource() {
        return source;
    }

    /** Runs the function in a scope of the global one, with no arguments. */
    public Value execute(ActionHandler handler) {
        return handler.handle(new ScopedMap(scope), this, new ArrayList<Object>());
    }

    /** Calls the function in the given scope with the value, then the further arguments, if any. */
    public Value invoke(ActionHandler handler, Object value, List<Object> more, ScopedMap scope) {
        List<Object> args = new ArrayList<>();
        args.add(value);
        // A null list adds nothing. The value itself may be null and is still the first argument.
        if (more != null) {
            args.addAll(more);
        }
        return handler.handle(scope, this, args);
    }

    /** A script sends an event out to the SDK. */
    public void dispatchEvent(String type, JSONObject payload) {
        // The listener is read once, so a concurrent setJsonEventListener cannot clear it between
        // the check and the call. The type is not passed on, and with no listener the event is
        // dropped.
        JsonEventListener listener = eventListener;
        if (listener != null) {
            listener.onEventReceived(payload);
        }
    }

    /** Hands a host event with its arguments to the scripts. */
    public void registerListener(String name, List args) {
        // The handler runs on the caller's thread.
        dispatch(this, name, false, false, args);
    }

    /**
     * Runs the script function bound to the event's name, if any, with the event's arguments.
     * {@code mainThread} tells whether the caller is on the main thread; {@code sync} asks for the
     * handler to finish before the call returns.
     */
    @SuppressWarnings("unchecked")
    public static void dispatch(ScriptContext context, String name, boolean mainThread, boolean sync, List args) {
        // The two flags are not read: the handler always runs at once on the caller's thread. A
        // name with no bound function is ignored.
        ActionHandler handler = context.getHandler(name);
        if (handler != null) {
            handler.handle(new ScopedMap(context.getScope()), context, args);
        }
    }

    static void dispatchToScripts(ScriptContext context, String name, boolean mainThread, boolean sync, List args) {
        dispatch(context, name, mainThread, sync, args);
    }

    /** Posts the task to the main thread or to the SDK's thread. */
    public static void post(ScriptContext context, Task task, boolean mainThread) {
        if (mainThread) {
            ThreadDispatcher.postToMainThread(task);
        } else {
            ThreadDispatcher.postToBackground(task);
        }
    }

    /** A field of the runtime, as scripts read it: the global variable of that name. */
    public Object getField(String name) {
        // Only global variables are read; an unknown name and a name bound to null both give null.
        return scope.lookup(name);
    }

    /** Hands calls from outside, such as a page's script interface, to the scripts as events. */
    public BridgeCallback getDispatcher() {
        // Each call makes a new forwarder.
        return new EventForwarder(this);
    }

    /** The running script session: this runtime, named by its tag. */
    public ScriptContext getSession() {
        return this;
    }

    /** Whether the activity's class is one of the watched class names. */
    public static boolean isWatched(Activity activity, List watched) {
        // The exact class name must match, so a subclass of a watched class does not match.
        return activity != null && watched != null && watched.contains(activity.getClass().getName());
    }
}
