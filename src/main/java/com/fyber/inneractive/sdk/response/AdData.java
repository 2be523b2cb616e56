package com.fyber.inneractive.sdk.response;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.ignite.IgniteMode;

import java.util.Map;

/** The data of one ad, as its response gives it. */
public class AdData {
    /** Expiry time, in ms. */
    public long expiryTime;
    /** Ad timeout, in minutes. */
    public long adTimeout;
    /** Creation time, in ms. */
    public long creationTime = System.currentTimeMillis();
    /** Content id. */
    public String contentId;
    /** Width and height. */
    public int width;
    /**
     * Width, height and returned ad type stay 0 when their header is empty or missing.
     */
    public int height;
    /** Returned ad type. */
    public int returnedAdType;
    /** Impression, click and completion URLs. */
    public String impressionUrl;
    public String clickUrl;
    public String completionUrl;
    /** Ad unit id. */
    public String adUnitId;
    /**
     * The header parse falls back to INTERSTITIAL, so this is non-null after a parse.
     */
    public UnitDisplayType unitDisplayType;
    /** The raw response headers, when the context keeps them. */
    public Map<String, String> headers;
    /**
     * A new object is set on each parse and never shared between responses.
     */
    public ImpressionData impressionData;
    /** Banner MRC viewability percent, duration (seconds, -1 when absent) and impression URL. */
    public int mrcPercent;
    public float mrcDuration;
    public String mrcImpressionUrl;
    /** Interstitial skip mode, -1 when absent. */
    public int skipMode;
    /** App bundle. */
    public String appBundle;
    /** Reset before each parse. */
    public boolean B;
    /** Brand bidder: show end card, and call to action text. */
    public String showEndcard;
    /**
     * Both stay null when their header is empty or missing.
     */
    public String ctaText;
    /** Ignite install URL, mode and launcher bundle. */
    public String igniteInstallUrl;
    /**
     * Stays null when the ignite mode header is empty or missing.
     */
    public IgniteMode igniteMode;
    public String launcherBundle;
    /** MRAID video signal. */
    public boolean mraidVideoSignal;

    public void setIgniteMode(IgniteMode mode) {
        this.igniteMode = mode;
    }
}
