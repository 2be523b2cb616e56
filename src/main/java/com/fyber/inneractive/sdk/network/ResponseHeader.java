/*
 * Names each ad response header the parser reads, and builds each header's wire name from the
 * constant's own name.
 */
package com.fyber.inneractive.sdk.network;

/** The response headers an ad carries; each key is "X-IA-" and the constant's words, e.g. X-IA-Ad-Unit-Id. */
public enum ResponseHeader {
    RETURNED_AD_TYPE, ERROR_CODE, SESSION_ID, CONTENT_ID, PUBLISHER_ID, WIDTH, HEIGHT,
    SDK_IMPRESSION_URL, SDK_CLICK_URL, AD_TIMEOUT, AD_COMPLETION_URL, AD_UNIT_ID, AD_UNIT_TYPE,
    AD_UNIT_DISPLAY_TYPE, AD_NETWORK, AD_NETWORK_ID, CREATIVE_ID, AD_DOMAIN, APP_BUNDLE, CAMPAIGN_ID,
    CPM_VALUE, CPM_CURRENCY, BANNER_MRC_PERCENT, BANNER_MRC_DURATION, BANNER_MRC_IMPRESSION_URL,
    INTERSTITIAL_SKIP_MODE, IGNITE_INSTALL_URL, IGNITE_MODE, APP_BUNDLE_LAUNCHER,
    BRAND_BIDDER_SHOW_ENDCARD, BRAND_BIDDER_CTA_TEXT, MRAID_VIDEO_SIGNAL;

    public final String key;

    /**
     * name() can be used here because the Enum super constructor sets it first. For example,
     * AD_UNIT_ID splits into AD, UNIT and ID; each word keeps its first letter and lower-cases the
     * rest, giving X-IA-Ad-Unit-Id.
     */
    ResponseHeader() {
        StringBuilder name = new StringBuilder("X-IA");
        for (String word : name().split("_")) {
            name.append('-').append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        this.key = name.toString();
    }
}
