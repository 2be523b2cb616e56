package com.ironsource.adqualitysdk.sdk.webview;

import java.util.ArrayList;
import java.util.List;

/** Messages for the scripts, kept until {@link #flush()} hands them to the runtime as events. */
public class MessageQueue {
    private final ScriptContext runtime;
    private final List<Object[]> pending = new ArrayList<>();

    public MessageQueue(ScriptContext runtime) {
        this.runtime = runtime;
    }

    /** Keeps the message under the event name. */
    public synchronized void post(String name, List<Object> message) {
        pending.add(new Object[]{name, message});
    }

    /** Hands the kept messages, in order, to the runtime. */
    public void flush() {
        List<Object[]> messages;
        synchronized (this) {
            // Copying and clearing under the lock, then dispatching outside it, means a post made
            // during dispatch waits for the next flush.
            messages = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] message : messages) {
            ScriptContext.dispatch(runtime, (String) message[0], false, false, (List) message[1]);
        }
    }
}
