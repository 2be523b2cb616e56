package com.ironsource.adqualitysdk.sdk.webview;

/**
 * The last touch that {@link ViewWatcher} saw: where on the screen (raw x, y), when the gesture went
 * down and when the event came (uptime milliseconds). All are -1 before the first touch.
 */
public final class TouchSession {
    private final int x;
    private final int y;
    private final long downTime;
    private final long eventTime;

    /**
     * eventTime minus downTime gives how long the gesture has lasted so far, in milliseconds.
     */
    public TouchSession(int x, int y, long downTime, long eventTime) {
        this.x = x;
        this.y = y;
        this.downTime = downTime;
        this.eventTime = eventTime;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public long getDownTime() {
        return downTime;
    }

    public long getEventTime() {
        return eventTime;
    }
}
