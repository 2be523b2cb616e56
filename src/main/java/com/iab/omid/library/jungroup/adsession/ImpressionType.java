package com.iab.omid.library.jungroup.adsession;

/**
 * The impression type.
 */
public enum ImpressionType {
    /**
     * Sent to the page by constant name, as impressionType.
     */
    DEFINED_BY_JAVASCRIPT,
    BEGIN_TO_RENDER
}
