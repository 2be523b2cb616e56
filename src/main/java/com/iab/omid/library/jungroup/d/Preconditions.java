package com.iab.omid.library.jungroup.d;

import com.iab.omid.library.jungroup.adsession.AdSessionImpl;

/**
 * Argument and state checks.
 */
public final class Preconditions {
    /**
     * Throws IllegalArgumentException with the given message when the value is null.
     */
    public static void checkNotNull(String message, Object value) {
        // Only null fails. Empty strings and other values pass.
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws IllegalStateException unless the session has been started and not yet finished.
     */
    public static void checkActive(AdSessionImpl session) {
        // Checked first, so a session that was never started reports "not started" even when
        // finished is also set.
        if (!session.started) {
            throw new IllegalStateException("AdSession is not started");
        }
        if (session.finished) {
            throw new IllegalStateException("AdSession is finished");
        }
    }
}
