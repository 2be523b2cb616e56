package com.fyber.inneractive.sdk.response;

import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.ignite.k;

import java.util.Map;

/** The data of one ad, as its response gives it. */
public class e {
    /** Expiry time, in ms. */
    public long a_4;
    /** Ad timeout, in minutes. */
    public long b;
    /** Creation time, in ms. */
    public long c = System.currentTimeMillis();
    /** Content id. */
    public String d;
    /** Width and height. */
    public int e;
    public int f;
    /** Returned ad type. */
    public int g;
    /** Impression, click and completion URLs. */
    public String k_3;
    public String l;
    public String o;
    /** Ad unit id. */
    public String m;
    public UnitDisplayType n;
    /** The raw response headers, when the context keeps them. */
    public Map<String, String> p;
    public ImpressionData r_2;
    /** Banner MRC viewability percent, duration (seconds, -1 when absent) and impression URL. */
    public int t;
    public float u;
    public String v;
    /** Interstitial skip mode, -1 when absent. */
    public int w;
    /** App bundle. */
    public String y;
    /** Reset before each parse. */
    public boolean B;
    /** Brand bidder: show end card, and call to action text. */
    public String C;
    public String D;
    /** Ignite install URL, mode and launcher bundle. */
    public String E;
    public k igniteMode;
    public String G;
    /** MRAID video signal. */
    public boolean H;

    public void a(k mode) {
        this.igniteMode = mode;
    }
}
