/*
 * Reads the X-IA headers of one AdResponse and copies them into a ResponseContext: typed fields go
 * on AdData, the ad unit id goes on the context, and price, ids and country go on a fresh
 * ImpressionData. Every header is read first through readHeader, which logs each lookup, and only
 * then are the values converted and stored. Absent or empty headers either fall back to defaults
 * (a 20-minute timeout, INTERSTITIAL, -1 duration and skip mode, 0 MRC percent) or leave earlier
 * AdData values in place. parse also clears a flag on the context's AdData and one on the
 * process-wide IAConfigManager, so it writes shared state.
 */
package com.fyber.inneractive.sdk.response;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.ignite.IgniteMode;
import com.fyber.inneractive.sdk.network.AdResponse;
import com.fyber.inneractive.sdk.network.ResponseHeader;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.util.LocaleUtils;
import com.fyber.inneractive.sdk.util.NumberUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ResponseHeaderParser implements ResponseParser {
    public final AdResponse response;

    public ResponseHeaderParser(AdResponse response) {
        this.response = response;
    }

    /**
     * Looks up a header by its lower-cased key, which matches AdResponse's lower-cased map; for
     * example, AD_TIMEOUT becomes x-ia-ad-timeout. A missing header gives null. Each lookup is
     * logged twice: at level 2 through d, and at level 1, which IAlog drops while its minLevel
     * stays 2.
     */
    public final String readHeader(Map<String, String> map, ResponseHeader header) {
        String name = header.key.toLowerCase();
        String value = map.get(name);
        IAlog.d("%s%s extracted from response header: %s", IAlog.prefix(this), name, value);
        IAlog.log(1, null, "%s %s : %s", new Object[]{"RESPONSE_HEADER", name, value});
        return value;
    }

    @Override
    public void parse(ResponseContext responseContext) {
        // Both flags are cleared before anything else, so each parse starts them from false.
        responseContext.adData.B = false;
        IAConfigManager.INSTANCE.responseState.e = false;
        ImpressionData impressionData = new ImpressionData();
        Map<String, String> headers = this.response.getHeaders();
        String returnedAdType = readHeader(headers, ResponseHeader.RETURNED_AD_TYPE);
        // The error code, publisher id and unit type are read only for their log lines; their
        // values are not kept.
        readHeader(headers, ResponseHeader.ERROR_CODE);
        String sessionId = readHeader(headers, ResponseHeader.SESSION_ID);
        String contentId = readHeader(headers, ResponseHeader.CONTENT_ID);
        readHeader(headers, ResponseHeader.PUBLISHER_ID);
        String width = readHeader(headers, ResponseHeader.WIDTH);
        String height = readHeader(headers, ResponseHeader.HEIGHT);
        String impressionUrl = readHeader(headers, ResponseHeader.SDK_IMPRESSION_URL);
        String clickUrl = readHeader(headers, ResponseHeader.SDK_CLICK_URL);
        String adTimeout = readHeader(headers, ResponseHeader.AD_TIMEOUT);
        String completionUrl = readHeader(headers, ResponseHeader.AD_COMPLETION_URL);
        responseContext.adUnitId = readHeader(headers, ResponseHeader.AD_UNIT_ID);
        readHeader(headers, ResponseHeader.AD_UNIT_TYPE);
        String displayType = readHeader(headers, ResponseHeader.AD_UNIT_DISPLAY_TYPE);
        String adNetwork = readHeader(headers, ResponseHeader.AD_NETWORK);
        String adNetworkId = readHeader(headers, ResponseHeader.AD_NETWORK_ID);
        String creativeId = readHeader(headers, ResponseHeader.CREATIVE_ID);
        String adDomain = readHeader(headers, ResponseHeader.AD_DOMAIN);
        String appBundle = readHeader(headers, ResponseHeader.APP_BUNDLE);
        String campaignId = readHeader(headers, ResponseHeader.CAMPAIGN_ID);
        String cpmValue = readHeader(headers, ResponseHeader.CPM_VALUE);
        String cpmCurrency = readHeader(headers, ResponseHeader.CPM_CURRENCY);
        // The price fields go onto impressionData as they are, and are null when absent.
        impressionData.setCpmValue(cpmValue);
        impressionData.setCurrency(cpmCurrency);
        String mrcPercent = readHeader(headers, ResponseHeader.BANNER_MRC_PERCENT);
        String mrcDuration = readHeader(headers, ResponseHeader.BANNER_MRC_DURATION);
        String mrcImpressionUrl = readHeader(headers, ResponseHeader.BANNER_MRC_IMPRESSION_URL);
        String skipMode = readHeader(headers, ResponseHeader.INTERSTITIAL_SKIP_MODE);
        String igniteInstallUrl = readHeader(headers, ResponseHeader.IGNITE_INSTALL_URL);
        String igniteMode = readHeader(headers, ResponseHeader.IGNITE_MODE);
        String launcherBundle = readHeader(headers, ResponseHeader.APP_BUNDLE_LAUNCHER);
        String showEndcard = readHeader(headers, ResponseHeader.BRAND_BIDDER_SHOW_ENDCARD);
        String ctaText = readHeader(headers, ResponseHeader.BRAND_BIDDER_CTA_TEXT);
        String mraidVideoSignal = readHeader(headers, ResponseHeader.MRAID_VIDEO_SIGNAL);
        // The raw header map is kept only when the context keeps headers.
        if (responseContext.keepsHeaders()) {
            // The same map object that AdResponse exposes is stored here.
            responseContext.adData.headers = headers;
        }
        // Ad timeout in minutes, 20 when missing or malformed
        AdData adData = responseContext.adData;
        long timeout = 20L;
        // Long.parseLong throws NumberFormatException for null as well as for bad text, so both
        // cases keep the 20-minute default.
        try {
            timeout = Long.parseLong(adTimeout);
        } catch (NumberFormatException unused) {
        }
        adData.adTimeout = timeout;
        // Expiry is the creation time plus the timeout, e.g. 20 minutes adds 1,200,000 ms.
        adData.expiryTime = adData.creationTime + TimeUnit.MINUTES.toMillis(timeout);
        // The session id serves as the impression id, and the ad network name as the demand
        // source.
        impressionData.setImpressionId(sessionId);
        impressionData.setDemandSource(adNetwork);
        responseContext.adData.contentId = contentId;
        responseContext.adData.appBundle = appBundle;
        // Numeric headers are converted only when non-empty; otherwise the field keeps what the
        // AdData already held (0 or null for a new one).
        if (!TextUtils.isEmpty(adNetworkId)) {
            impressionData.setDemandId(Long.valueOf(adNetworkId));
        }
        if (!TextUtils.isEmpty(returnedAdType)) {
            responseContext.adData.returnedAdType = Integer.valueOf(returnedAdType);
        }
        if (!TextUtils.isEmpty(width)) {
            responseContext.adData.width = Integer.valueOf(width);
        }
        if (!TextUtils.isEmpty(height)) {
            responseContext.adData.height = Integer.valueOf(height);
        }
        responseContext.adData.impressionUrl = impressionUrl;
        responseContext.adData.clickUrl = clickUrl;
        responseContext.adData.completionUrl = completionUrl;
        // The ad unit id read earlier onto the context is copied onto the ad data as well.
        responseContext.adData.adUnitId = responseContext.adUnitId;
        // fromValue throws for a null or unrecognised value, so any display type other than
        // interstitial or rewarded (case-insensitive) becomes INTERSTITIAL.
        try {
            responseContext.adData.unitDisplayType = UnitDisplayType.fromValue(displayType);
        } catch (IllegalArgumentException unused) {
            responseContext.adData.unitDisplayType = UnitDisplayType.INTERSTITIAL;
        }
        // The creative, domain and campaign ids are set only when non-empty, and stay null
        // otherwise.
        if (!TextUtils.isEmpty(creativeId)) {
            impressionData.setCreativeId(creativeId);
        }
        if (!TextUtils.isEmpty(adDomain)) {
            impressionData.setAdvertiserDomain(adDomain);
        }
        if (!TextUtils.isEmpty(campaignId)) {
            impressionData.setCampaignId(campaignId);
        }
        impressionData.setCountry(LocaleUtils.getCountryCode());
        responseContext.adData.impressionData = impressionData;
        // NumberUtils.parseInt trims before parsing, so " 50 " gives 50; null or a non-integer
        // gives 0.
        responseContext.adData.mrcPercent = NumberUtils.parseInt(mrcPercent, 0);
        // -1 marks a missing or unparseable duration; for example, "1.5" gives 1.5 seconds.
        float duration = -1.0f;
        if (!TextUtils.isEmpty(mrcDuration)) {
            try {
                duration = Float.parseFloat(mrcDuration);
            } catch (NumberFormatException unused2) {
            }
        }
        responseContext.adData.mrcDuration = duration;
        responseContext.adData.mrcImpressionUrl = mrcImpressionUrl;
        // -1 marks a missing or non-integer skip mode.
        responseContext.adData.skipMode = NumberUtils.parseInt(skipMode, -1);
        // The ignite and brand bidder fields are written only from non-empty headers, so an absent
        // header leaves the AdData's existing value as it was.
        if (!TextUtils.isEmpty(igniteInstallUrl)) {
            responseContext.adData.igniteInstallUrl = igniteInstallUrl;
        }
        if (!TextUtils.isEmpty(igniteMode)) {
            // IgniteMode.of wraps the text as it is, with no check of its value.
            responseContext.adData.setIgniteMode(IgniteMode.of(igniteMode));
        }
        if (!TextUtils.isEmpty(launcherBundle)) {
            responseContext.adData.launcherBundle = launcherBundle;
        }
        if (!TextUtils.isEmpty(showEndcard)) {
            responseContext.adData.showEndcard = showEndcard;
        }
        if (!TextUtils.isEmpty(ctaText)) {
            responseContext.adData.ctaText = ctaText;
        }
        // True for exactly "1" or for "true" in any casing; null or anything else gives false.
        responseContext.adData.mraidVideoSignal = "1".equals(mraidVideoSignal) || Boolean.parseBoolean(mraidVideoSignal);
    }

    @Override
    public String getContent() {
        // AdResponse stores its content as a String, so toString returns that text as it is.
        return this.response.getContent().toString();
    }
}
