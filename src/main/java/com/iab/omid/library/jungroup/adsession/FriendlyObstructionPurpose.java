package com.iab.omid.library.jungroup.adsession;

/**
 * Why a view over the ad is a friendly obstruction.
 */
public enum FriendlyObstructionPurpose {
    /**
     * Stored on each FriendlyObstruction alongside its weakly held view.
     */
    VIDEO_CONTROLS,
    CLOSE_AD
}
