/*
 * Checks how the response header parser turns an ad response's header map into the ad data and
 * impression data held by a ResponseContext. The first test supplies a full header set with
 * well-formed values and reads each one back, including the derived expiry time. The second gives
 * unparsable values, then no headers at all, and pins down the defaults the parser falls back to.
 */
package com.fyber.inneractive.sdk.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.network.AdResponse;
import com.fyber.inneractive.sdk.network.ResponseHeader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseHeaderParserTest {

    /**
     * Arguments must come in ResponseHeader-constant and value pairs, and each value is stored
     * under the constant's key string.
     */
    private static Map<String, String> headers(Object... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            // A repeated constant keeps only its last value, because HashMap.put replaces the
            // earlier one.
            map.put(((ResponseHeader) pairs[i]).key, (String) pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void fillsTheAdDataAndImpressionDataFromAFullHeaderSet() {
        AdResponse response = new AdResponse(headers(
                ResponseHeader.RETURNED_AD_TYPE, "6", ResponseHeader.ERROR_CODE, "0", ResponseHeader.SESSION_ID, "session-1",
                ResponseHeader.CONTENT_ID, "content-1", ResponseHeader.PUBLISHER_ID, "pub-1", ResponseHeader.WIDTH, "320", ResponseHeader.HEIGHT, "480",
                ResponseHeader.SDK_IMPRESSION_URL, "https://ads.test/imp", ResponseHeader.SDK_CLICK_URL, "https://ads.test/click",
                ResponseHeader.AD_TIMEOUT, "45", ResponseHeader.AD_COMPLETION_URL, "https://ads.test/done", ResponseHeader.AD_UNIT_ID, "unit-7",
                ResponseHeader.AD_UNIT_TYPE, "video", ResponseHeader.AD_UNIT_DISPLAY_TYPE, "Rewarded", ResponseHeader.AD_NETWORK, "exchange",
                ResponseHeader.AD_NETWORK_ID, "1234567890123", ResponseHeader.CREATIVE_ID, "creative-9", ResponseHeader.AD_DOMAIN, "brand.test",
                ResponseHeader.APP_BUNDLE, "com.brand.app", ResponseHeader.CAMPAIGN_ID, "campaign-3", ResponseHeader.CPM_VALUE, "1.25",
                ResponseHeader.CPM_CURRENCY, "USD", ResponseHeader.BANNER_MRC_PERCENT, "50", ResponseHeader.BANNER_MRC_DURATION, "1.5",
                ResponseHeader.BANNER_MRC_IMPRESSION_URL, "https://ads.test/mrc", ResponseHeader.INTERSTITIAL_SKIP_MODE, "2",
                ResponseHeader.IGNITE_INSTALL_URL, "https://ads.test/install", ResponseHeader.IGNITE_MODE, "single",
                ResponseHeader.APP_BUNDLE_LAUNCHER, "com.brand.launcher", ResponseHeader.BRAND_BIDDER_SHOW_ENDCARD, "true",
                ResponseHeader.BRAND_BIDDER_CTA_TEXT, "Install", ResponseHeader.MRAID_VIDEO_SIGNAL, "1"), "<html>ad</html>");
        // With true, the parsed AdData keeps the response's header map; the context built with no
        // argument in the next test leaves headers null.
        ResponseContext context = new ResponseContext(true);

        ResponseHeaderParser parser = new ResponseHeaderParser(response);
        parser.parse(context);

        AdData ad = context.adData;
        assertEquals("unit-7", context.adUnitId);
        assertEquals("unit-7", ad.adUnitId);
        // assertSame checks that the very same map is kept, not a copy, so the session id can be
        // read from it by its raw key.
        assertSame(response.getHeaders(), ad.headers);
        assertEquals("session-1", ad.headers.get("x-ia-session-id"));
        assertEquals(45L, ad.adTimeout);
        // Expiry is creation time plus the timeout in minutes: 45 minutes adds 2,700,000 ms.
        assertEquals(ad.creationTime + TimeUnit.MINUTES.toMillis(45), ad.expiryTime);
        assertEquals("content-1", ad.contentId);
        assertEquals("com.brand.app", ad.appBundle);
        assertEquals(6, ad.returnedAdType);
        assertEquals(320, ad.width);
        assertEquals(480, ad.height);
        assertEquals("https://ads.test/imp", ad.impressionUrl);
        assertEquals("https://ads.test/click", ad.clickUrl);
        assertEquals("https://ads.test/done", ad.completionUrl);
        // The header text Rewarded is mapped to the enum constant REWARDED although the letter
        // case differs.
        assertEquals(UnitDisplayType.REWARDED, ad.unitDisplayType);
        assertEquals(50, ad.mrcPercent);
        // A delta of 0 demands an exact float match, which 1.5 allows because it is exact in
        // binary.
        assertEquals(1.5f, ad.mrcDuration, 0f);
        assertEquals("https://ads.test/mrc", ad.mrcImpressionUrl);
        assertEquals(2, ad.skipMode);
        assertEquals("https://ads.test/install", ad.igniteInstallUrl);
        // The ignite mode is wrapped in an object whose mode field keeps the raw text single.
        assertEquals("single", ad.igniteMode.mode);
        assertEquals("com.brand.launcher", ad.launcherBundle);
        // The end-card value stays the text true, while the MRAID video signal 1 becomes the
        // boolean true.
        assertEquals("true", ad.showEndcard);
        assertEquals("Install", ad.ctaText);
        assertTrue(ad.mraidVideoSignal);

        ImpressionData impression = ad.impressionData;
        assertEquals("1.25", impression.getCpmValue());
        assertEquals("USD", impression.getCurrency());
        // The impression id is taken from the session id header.
        assertEquals("session-1", impression.getImpressionId());
        assertEquals("exchange", impression.getDemandSource());
        // The network id 1234567890123 is beyond int range, so it must be parsed as a Long to come
        // back whole.
        assertEquals(Long.valueOf(1234567890123L), impression.getDemandId());
        assertEquals("creative-9", impression.getCreativeId());
        assertEquals("brand.test", impression.getAdvertiserDomain());
        assertEquals("campaign-3", impression.getCampaignId());
        // The country comes from the device locale, not from any header.
        assertEquals(Locale.getDefault().getCountry(), impression.getCountry());
        // The body given to AdResponse comes back unchanged as the parser's content.
        assertEquals("<html>ad</html>", parser.getContent());
    }

    @Test
    public void missingAndMalformedValuesGiveTheDefaults() {
        // This context is built with no argument, and the two flags are set true beforehand to
        // show that parsing resets them to false.
        ResponseContext context = new ResponseContext();
        context.adData.B = true;
        IAConfigManager.INSTANCE.responseState.e = true;

        // Each value here cannot be read for its field, so each must fall back to its default
        // instead of throwing.
        new ResponseHeaderParser(new AdResponse(headers(ResponseHeader.AD_TIMEOUT, "soon", ResponseHeader.AD_UNIT_DISPLAY_TYPE, "fullscreen",
                ResponseHeader.BANNER_MRC_PERCENT, "half", ResponseHeader.BANNER_MRC_DURATION, "long",
                ResponseHeader.INTERSTITIAL_SKIP_MODE, "never", ResponseHeader.MRAID_VIDEO_SIGNAL, "yes"), "")).parse(context);

        AdData ad = context.adData;
        assertFalse(ad.B);
        assertFalse(IAConfigManager.INSTANCE.responseState.e);
        assertNull(ad.headers);
        // An unreadable timeout gives 20 minutes, so expiry is creation time plus 1,200,000 ms,
        // which is 20 × 60,000.
        assertEquals(20L, ad.adTimeout);
        assertEquals(ad.creationTime + 1_200_000L, ad.expiryTime);
        // A display type text that matches no known type falls back to INTERSTITIAL.
        assertEquals(UnitDisplayType.INTERSTITIAL, ad.unitDisplayType);
        // Defaults differ by field: the MRC percent falls back to 0, while the duration and the
        // skip mode fall back to -1.
        assertEquals(0, ad.mrcPercent);
        assertEquals(-1f, ad.mrcDuration, 0f);
        assertEquals(-1, ad.skipMode);
        // yes does not set the MRAID video signal, unlike the value 1 in the first test.
        assertFalse(ad.mraidVideoSignal);

        context = new ResponseContext();
        // An empty header map must give the same defaults, with absent strings and ids left null
        // and the width left at 0.
        new ResponseHeaderParser(new AdResponse(headers(), "")).parse(context);

        ad = context.adData;
        assertEquals(20L, ad.adTimeout);
        assertEquals(UnitDisplayType.INTERSTITIAL, ad.unitDisplayType);
        assertEquals(-1f, ad.mrcDuration, 0f);
        assertEquals(-1, ad.skipMode);
        assertNull(ad.igniteMode);
        assertNull(ad.igniteInstallUrl);
        assertNull(ad.impressionData.getDemandId());
        assertNull(ad.impressionData.getCreativeId());
        assertEquals(0, ad.width);
    }
}
