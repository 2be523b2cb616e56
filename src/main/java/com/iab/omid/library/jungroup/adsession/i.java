package com.iab.omid.library.jungroup.adsession;

/**
 * Who sends an event ({@code Owner}).
 */
public enum i {
    NATIVE,
    JAVASCRIPT,
    NONE
}
