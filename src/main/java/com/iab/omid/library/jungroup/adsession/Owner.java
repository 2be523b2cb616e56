package com.iab.omid.library.jungroup.adsession;

/**
 * Who sends an event.
 */
public enum Owner {
    /**
     * Sent by constant name as impressionOwner or mediaEventsOwner.
     */
    NATIVE,
    JAVASCRIPT,
    NONE
}
