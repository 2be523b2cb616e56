package com.ironsource.adqualitysdk.sdk.webview;

/**
 * The last touch that {@link ViewWatcher} saw: where on the screen (raw x, y), when the gesture went
 * down and when the event came (uptime milliseconds). All are -1 before the first touch. Readers
 * know the four values under two sets of names.
 */
public final class TouchSession {
    private final int x;
    private final int y;
    private final long downTime;
    private final long eventTime;

    public TouchSession(int x, int y, long downTime, long eventTime) {
        this.x = x;
        this.y = y;
        this.downTime = downTime;
        this.eventTime = eventTime;
    }

    public int getId() {
        return x;
    }

    public int getName() {
        return y;
    }

    public long getStartTime() {
        return downTime;
    }

    public long getState() {
        return eventTime;
    }

    public int getSessionId() {
        return x;
    }

    public int getSessionName() {
        return y;
    }

    public long getSessionToken() {
        return downTime;
    }

    public long getSessionExtras() {
        return eventTime;
    }
}
