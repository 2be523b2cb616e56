package com.iab.omid.library.jungroup.b;

import com.iab.omid.library.jungroup.adsession.AdSessionImpl;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The registry of ad sessions.
 */
public final class AdSessionRegistry {
    /**
     * The one registry every session joins on creation and again on start.
     */
    public static final AdSessionRegistry INSTANCE = new AdSessionRegistry();
    /**
     * Every session created and not yet finished.
     */
    public final Collection<AdSessionImpl> adSessions = new ArrayList<>();
    /**
     * The sessions that have been started and not yet finished.
     */
    public final Collection<AdSessionImpl> activeAdSessions = new ArrayList<>();
}
