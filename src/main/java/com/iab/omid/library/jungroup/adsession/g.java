package com.iab.omid.library.jungroup.adsession;

/**
 * Why a view over the ad is a friendly obstruction.
 */
public enum g {
    VIDEO_CONTROLS,
    CLOSE_AD
}
