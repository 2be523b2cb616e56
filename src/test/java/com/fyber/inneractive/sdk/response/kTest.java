package com.fyber.inneractive.sdk.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.network.m;
import com.fyber.inneractive.sdk.network.n;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class kTest {

    private static Map<String, String> headers(Object... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(((m) pairs[i]).key, (String) pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void fillsTheAdDataAndImpressionDataFromAFullHeaderSet() {
        n response = new n(headers(
                m.RETURNED_AD_TYPE, "6", m.ERROR_CODE, "0", m.SESSION_ID, "session-1",
                m.CONTENT_ID, "content-1", m.PUBLISHER_ID, "pub-1", m.WIDTH, "320", m.HEIGHT, "480",
                m.SDK_IMPRESSION_URL, "https://ads.test/imp", m.SDK_CLICK_URL, "https://ads.test/click",
                m.AD_TIMEOUT, "45", m.AD_COMPLETION_URL, "https://ads.test/done", m.AD_UNIT_ID, "unit-7",
                m.AD_UNIT_TYPE, "video", m.AD_UNIT_DISPLAY_TYPE, "Rewarded", m.AD_NETWORK, "exchange",
                m.AD_NETWORK_ID, "1234567890123", m.CREATIVE_ID, "creative-9", m.AD_DOMAIN, "brand.test",
                m.APP_BUNDLE, "com.brand.app", m.CAMPAIGN_ID, "campaign-3", m.CPM_VALUE, "1.25",
                m.CPM_CURRENCY, "USD", m.BANNER_MRC_PERCENT, "50", m.BANNER_MRC_DURATION, "1.5",
                m.BANNER_MRC_IMPRESSION_URL, "https://ads.test/mrc", m.INTERSTITIAL_SKIP_MODE, "2",
                m.IGNITE_INSTALL_URL, "https://ads.test/install", m.IGNITE_MODE, "single",
                m.APP_BUNDLE_LAUNCHER, "com.brand.launcher", m.BRAND_BIDDER_SHOW_ENDCARD, "true",
                m.BRAND_BIDDER_CTA_TEXT, "Install", m.MRAID_VIDEO_SIGNAL, "1"), "<html>ad</html>");
        b context = new b(true);

        k parser = new k(response);
        parser.a(context);

        e ad = context.a_4;
        assertEquals("unit-7", context.b);
        assertEquals("unit-7", ad.m);
        assertSame(response.t(), ad.p);
        assertEquals("session-1", ad.p.get("x-ia-session-id"));
        assertEquals(45L, ad.b);
        assertEquals(ad.c + TimeUnit.MINUTES.toMillis(45), ad.a_4);
        assertEquals("content-1", ad.d);
        assertEquals("com.brand.app", ad.y);
        assertEquals(6, ad.g);
        assertEquals(320, ad.e);
        assertEquals(480, ad.f);
        assertEquals("https://ads.test/imp", ad.k_3);
        assertEquals("https://ads.test/click", ad.l);
        assertEquals("https://ads.test/done", ad.o);
        assertEquals(UnitDisplayType.REWARDED, ad.n);
        assertEquals(50, ad.t);
        assertEquals(1.5f, ad.u, 0f);
        assertEquals("https://ads.test/mrc", ad.v);
        assertEquals(2, ad.w);
        assertEquals("https://ads.test/install", ad.E);
        assertEquals("single", ad.igniteMode.mode);
        assertEquals("com.brand.launcher", ad.G);
        assertEquals("true", ad.C);
        assertEquals("Install", ad.D);
        assertTrue(ad.H);

        ImpressionData impression = ad.r_2;
        assertEquals("1.25", impression.getCpmValue());
        assertEquals("USD", impression.getCurrency());
        assertEquals("session-1", impression.getImpressionId());
        assertEquals("exchange", impression.getDemandSource());
        assertEquals(Long.valueOf(1234567890123L), impression.getDemandId());
        assertEquals("creative-9", impression.getCreativeId());
        assertEquals("brand.test", impression.getAdvertiserDomain());
        assertEquals("campaign-3", impression.getCampaignId());
        assertEquals(Locale.getDefault().getCountry(), impression.getCountry());
        assertEquals("<html>ad</html>", parser.a());
    }

    @Test
    public void missingAndMalformedValuesGiveTheDefaults() {
        b context = new b();
        context.a_4.B = true;
        IAConfigManager.M.x_2.e = true;

        new k(new n(headers(m.AD_TIMEOUT, "soon", m.AD_UNIT_DISPLAY_TYPE, "fullscreen",
                m.BANNER_MRC_PERCENT, "half", m.BANNER_MRC_DURATION, "long",
                m.INTERSTITIAL_SKIP_MODE, "never", m.MRAID_VIDEO_SIGNAL, "yes"), "")).a(context);

        e ad = context.a_4;
        assertFalse(ad.B);
        assertFalse(IAConfigManager.M.x_2.e);
        assertNull(ad.p);
        assertEquals(20L, ad.b);
        assertEquals(ad.c + 1_200_000L, ad.a_4);
        assertEquals(UnitDisplayType.INTERSTITIAL, ad.n);
        assertEquals(0, ad.t);
        assertEquals(-1f, ad.u, 0f);
        assertEquals(-1, ad.w);
        assertFalse(ad.H);

        context = new b();
        new k(new n(headers(), "")).a(context);

        ad = context.a_4;
        assertEquals(20L, ad.b);
        assertEquals(UnitDisplayType.INTERSTITIAL, ad.n);
        assertEquals(-1f, ad.u, 0f);
        assertEquals(-1, ad.w);
        assertNull(ad.igniteMode);
        assertNull(ad.E);
        assertNull(ad.r_2.getDemandId());
        assertNull(ad.r_2.getCreativeId());
        assertEquals(0, ad.e);
    }
}
