package com.iab.omid.library.jungroup.adsession;

/**
 * The creative type ({@code CreativeType}).
 */
public enum f {
    DEFINED_BY_JAVASCRIPT,
    VIDEO
}
