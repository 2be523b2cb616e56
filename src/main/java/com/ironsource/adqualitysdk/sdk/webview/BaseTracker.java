/*
 * Holds capacity, count, an active flag and an index, with a reset that zeroes all four and
 * read-only getters; ClassFilter and its builder write these fields directly.
 */
package com.ironsource.adqualitysdk.sdk.webview;

public abstract class BaseTracker extends BaseFunction {
    protected int capacity;
    protected int count;
    protected boolean active;
    protected int index;

    protected void reset() {
        this.count = 0;
        this.capacity = 0;
        this.active = false;
        this.index = 0;
    }

    public abstract static class Builder extends BaseFunction {
    }

    public final int getCount() {
        return this.count;
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getIndex() {
        return this.index;
    }
}
