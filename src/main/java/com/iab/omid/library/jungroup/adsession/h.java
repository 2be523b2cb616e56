package com.iab.omid.library.jungroup.adsession;

/**
 * The impression type ({@code ImpressionType}).
 */
public enum h {
    DEFINED_BY_JAVASCRIPT,
    BEGIN_TO_RENDER
}
