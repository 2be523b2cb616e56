package com.fyber.inneractive.sdk.response;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.network.m;
import com.fyber.inneractive.sdk.network.n;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.util.u;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Maps response headers onto the response context's ad data and an ImpressionData, falling back to
 * defaults when a header is missing or malformed.
 */
public class k implements j {
    public final n a;

    public k(n response) {
        this.a = response;
    }

    /**
     * Looks a header up by its lower-cased key, so the map must hold lower-case keys; returns null
     * when the header is absent.
     */
    public final String a(Map<String, String> map, m header) {
        String name = header.key.toLowerCase();
        String value = map.get(name);
        IAlog.d("%s%s extracted from response header: %s", IAlog.a(this), name, value);
        int level = IAlog.a;
        IAlog.a(1, null, "%s %s : %s", new Object[]{"RESPONSE_HEADER", name, value});
        return value;
    }

    @Override
    public void a(b responseContext) {
        // Both flags are reset before parsing so nothing from an earlier response carries over.
        responseContext.a_4.B = false;
        IAConfigManager.M.x_2.e = false;
        ImpressionData impressionData = new ImpressionData();
        Map<String, String> headers = this.a.t();
        String returnedAdType = a(headers, m.RETURNED_AD_TYPE);
        a(headers, m.ERROR_CODE);
        String sessionId = a(headers, m.SESSION_ID);
        String contentId = a(headers, m.CONTENT_ID);
        a(headers, m.PUBLISHER_ID);
        String width = a(headers, m.WIDTH);
        String height = a(headers, m.HEIGHT);
        String impressionUrl = a(headers, m.SDK_IMPRESSION_URL);
        String clickUrl = a(headers, m.SDK_CLICK_URL);
        String adTimeout = a(headers, m.AD_TIMEOUT);
        String completionUrl = a(headers, m.AD_COMPLETION_URL);
        responseContext.b = a(headers, m.AD_UNIT_ID);
        a(headers, m.AD_UNIT_TYPE);
        String displayType = a(headers, m.AD_UNIT_DISPLAY_TYPE);
        String adNetwork = a(headers, m.AD_NETWORK);
        String adNetworkId = a(headers, m.AD_NETWORK_ID);
        String creativeId = a(headers, m.CREATIVE_ID);
        String adDomain = a(headers, m.AD_DOMAIN);
        String appBundle = a(headers, m.APP_BUNDLE);
        String campaignId = a(headers, m.CAMPAIGN_ID);
        String cpmValue = a(headers, m.CPM_VALUE);
        String cpmCurrency = a(headers, m.CPM_CURRENCY);
        impressionData.setCpmValue(cpmValue);
        impressionData.setCurrency(cpmCurrency);
        String mrcPercent = a(headers, m.BANNER_MRC_PERCENT);
        String mrcDuration = a(headers, m.BANNER_MRC_DURATION);
        String mrcImpressionUrl = a(headers, m.BANNER_MRC_IMPRESSION_URL);
        String skipMode = a(headers, m.INTERSTITIAL_SKIP_MODE);
        String igniteInstallUrl = a(headers, m.IGNITE_INSTALL_URL);
        String igniteMode = a(headers, m.IGNITE_MODE);
        String launcherBundle = a(headers, m.APP_BUNDLE_LAUNCHER);
        String showEndcard = a(headers, m.BRAND_BIDDER_SHOW_ENDCARD);
        String ctaText = a(headers, m.BRAND_BIDDER_CTA_TEXT);
        String mraidVideoSignal = a(headers, m.MRAID_VIDEO_SIGNAL);
        // The raw header map is kept only when the context's b() check holds.
        if (responseContext.b()) {
            responseContext.a_4.p = headers;
        }
        // Ad timeout in minutes, 20 when missing or malformed
        e sessionData = responseContext.a_4;
        long timeout = 20L;
        try {
            timeout = Long.parseLong(adTimeout);
        } catch (NumberFormatException unused) {
        }
        sessionData.b = timeout;
        // Expiry is the context's c plus the timeout, e.g. c plus 20 minutes adds 1,200,000 ms.
        sessionData.a_4 = sessionData.c + TimeUnit.MINUTES.toMillis(timeout);
        impressionData.setImpressionId(sessionId);
        impressionData.setDemandSource(adNetwork);
        responseContext.a_4.d = contentId;
        responseContext.a_4.y = appBundle;
        // Long.valueOf and Integer.valueOf below throw NumberFormatException on non-numeric text;
        // only empty or null values are skipped.
        if (!TextUtils.isEmpty(adNetworkId)) {
            impressionData.setDemandId(Long.valueOf(adNetworkId));
        }
        if (!TextUtils.isEmpty(returnedAdType)) {
            responseContext.a_4.g = Integer.valueOf(returnedAdType);
        }
        if (!TextUtils.isEmpty(width)) {
            responseContext.a_4.e = Integer.valueOf(width);
        }
        if (!TextUtils.isEmpty(height)) {
            responseContext.a_4.f = Integer.valueOf(height);
        }
        responseContext.a_4.k_3 = impressionUrl;
        responseContext.a_4.l = clickUrl;
        responseContext.a_4.o = completionUrl;
        responseContext.a_4.m = responseContext.b;
        // An unknown or missing display type falls back to INTERSTITIAL.
        try {
            responseContext.a_4.n = UnitDisplayType.fromValue(displayType);
        } catch (IllegalArgumentException unused) {
            responseContext.a_4.n = UnitDisplayType.INTERSTITIAL;
        }
        if (!TextUtils.isEmpty(creativeId)) {
            impressionData.setCreativeId(creativeId);
        }
        if (!TextUtils.isEmpty(adDomain)) {
            impressionData.setAdvertiserDomain(adDomain);
        }
        if (!TextUtils.isEmpty(campaignId)) {
            impressionData.setCampaignId(campaignId);
        }
        impressionData.setCountry(com.fyber.inneractive.sdk.util.n.h());
        responseContext.a_4.r_2 = impressionData;
        // MRC percent defaults to 0 and skip mode to -1 when the helper cannot use the header.
        responseContext.a_4.t = u.a(mrcPercent, 0);
        // -1 marks an absent or unparseable MRC duration.
        float duration = -1.0f;
        if (!TextUtils.isEmpty(mrcDuration)) {
            try {
                duration = Float.parseFloat(mrcDuration);
            } catch (NumberFormatException unused2) {
            }
        }
        responseContext.a_4.u = duration;
        responseContext.a_4.v = mrcImpressionUrl;
        responseContext.a_4.w = u.a(skipMode, -1);
        if (!TextUtils.isEmpty(igniteInstallUrl)) {
            responseContext.a_4.E = igniteInstallUrl;
        }
        if (!TextUtils.isEmpty(igniteMode)) {
            responseContext.a_4.a(com.fyber.inneractive.sdk.ignite.k.a(igniteMode));
        }
        if (!TextUtils.isEmpty(launcherBundle)) {
            responseContext.a_4.G = launcherBundle;
        }
        if (!TextUtils.isEmpty(showEndcard)) {
            responseContext.a_4.C = showEndcard;
        }
        if (!TextUtils.isEmpty(ctaText)) {
            responseContext.a_4.D = ctaText;
        }
        // Accepts "1" or any case of "true"; null or anything else gives false.
        responseContext.a_4.H = "1".equals(mraidVideoSignal) || Boolean.parseBoolean(mraidVideoSignal);
    }

    @Override
    public String a() {
        return this.a.e().toString();
    }
}
