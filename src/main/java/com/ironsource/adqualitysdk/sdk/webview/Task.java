package com.ironsource.adqualitysdk.sdk.webview;

/**
 * A piece of work handed to a Handler or thread. {@link #run()} runs {@link #execute()} and hands
 * whatever it throws to {@link #onError(Throwable)}, so that a failing task does not end its thread.
 */
public abstract class Task implements Runnable {

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable t) {
            // Throwable covers errors too, so nothing escapes to the Handler or thread that runs
            // the task.
            onError(t);
        }
    }

    /** The work itself. */
    public abstract void execute() throws Exception;

    /** Called with what {@link #execute()} threw. */
    public void onError(Throwable t) {
        // The default logs under the subclass's simple name. Override this to handle errors
        // otherwise.
        android.util.Log.e(getClass().getSimpleName(), String.valueOf(t), t);
    }
}
