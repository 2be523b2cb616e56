package com.ironsource.adqualitysdk.sdk.webview;

/** One request to the endpoint: where it goes, its answer, and the task that runs once answered. */
public class Request {
    private final String endpoint;
    /**
     * These fields are volatile so that a value written on one thread is seen on the thread that
     * reads it.
     */
    private volatile Task completion;
    private volatile Payload response;

    public Request(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public Payload getResponse() {
        return response;
    }

    void setCompletion(Task completion) {
        this.completion = completion;
    }

    /** Keeps the answer (null when the request failed) and runs the completion task. */
    void onResponse(Payload payload) {
        // The answer is stored before the task runs, so the task can read it through getResponse.
        response = payload;
        // The completion is read once into a local, so a concurrent setCompletion cannot change it
        // between the check and the run. With no completion set, the answer is only kept.
        Task task = completion;
        if (task != null) {
            task.run();
        }
    }
}
