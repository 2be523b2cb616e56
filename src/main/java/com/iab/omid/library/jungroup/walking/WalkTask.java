package com.iab.omid.library.jungroup.walking;

/**
 * One walk of the walker; posted by its timer, and once more when the last session ends so the
 * views of the last walk are let go.
 */
public final class WalkTask implements Runnable {
    private final AdViewWalker walker;

    public WalkTask(AdViewWalker walker) {
        this.walker = walker;
    }

    @Override
    public void run() {
        // Each run does exactly one walk. The task keeps no state between runs.
        walker.walk();
    }
}
