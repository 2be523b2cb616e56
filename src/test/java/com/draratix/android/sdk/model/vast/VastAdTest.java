/*
 * Tests that the VAST parser builds an ad from its JSON form and that the ad's getters return the
 * URLs that JSON holds, filtered and grouped as the assertions require. One test feeds a full ad
 * whose data mixes blank entries, repeated events and two verification vendors. The other feeds
 * Linear values that are null, an array, or an object whose MediaFile is null, and expects the
 * defaults each time.
 */
package com.draratix.android.sdk.model.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;

public class VastAdTest {

    /**
     * The fixture holds deliberate edge cases: a start tracking URL that is only a space, an empty
     * first ClickThrough, two progress offsets in the same second (5000 and 5999 ms), and a second
     * verification whose script uses an apiFramework other than omid.
     */
    private static final String AD = "{\"Ad\": {"
            + "\"Impressions\": [{\"value\": \"https://t.test/imp\"}],"
            + "\"Linear\": {\"Duration\": 30000, \"skipoffset\": 5000,"
            + "  \"MediaFile\": {\"value\": \"https://t.test/v.mp4\", \"type\": \"video/mp4\"},"
            + "  \"Trackings\": ["
            + "    {\"event\": \"start\", \"value\": \"https://t.test/start\"},"
            + "    {\"event\": \"start\", \"value\": \" \"},"
            + "    {\"event\": \"progress\", \"offset\": 5000, \"value\": \"https://t.test/p5a\"},"
            + "    {\"event\": \"progress\", \"offset\": 5999, \"value\": \"https://t.test/p5b\"},"
            + "    {\"event\": \"progress\", \"offset\": 10000, \"value\": \"https://t.test/p10\"}],"
            + "  \"VideoClicks\": ["
            + "    {\"name\": \"ClickThrough\", \"value\": \"\"},"
            + "    {\"name\": \"ClickThrough\", \"value\": \"https://t.test/landing\"},"
            + "    {\"name\": \"ClickTracking\", \"value\": \"https://t.test/click\"}]},"
            + "\"ViewableImpression\": [{\"name\": \"Viewable\", \"value\": \"https://t.test/view\"}],"
            + "\"AdVerifications\": ["
            + "  {\"vendor\": \"kept\", \"JavaScriptResources\": [{\"value\": \"https://t.test/om.js\","
            + "     \"apiFramework\": \"omid\", \"browserOptional\": true}],"
            + "   \"VerificationParameters\": {\"value\": \"p=1\"}},"
            + "  {\"vendor\": \"other\", \"JavaScriptResources\": [{\"value\": \"https://t.test/x.js\","
            + "     \"apiFramework\": \"vpaid\", \"browserOptional\": true}]}]"
            + "}}";

    /** Parse a VAST ad given as JSON and read its URLs back. */
    @Test
    public void parsesAdAndListsItsUrls() throws Exception {
        VastAd ad = VastAd.VastAdParser.parse(new JSONObject(AD));

        // The empty first ClickThrough is passed over, so the non-empty second one is returned.
        assertEquals("https://t.test/landing", ad.getClickThroughUrl());
        assertEquals(Collections.singletonList("https://t.test/click"), ad.getClickTrackingUrls());
        assertEquals(Collections.singletonList("https://t.test/imp"), ad.getImpressionUrls());
        // The start URL that is only a space is dropped, which leaves a single URL under start.
        assertEquals(Collections.singletonMap("start", Collections.singletonList("https://t.test/start")),
                ad.getEventTrackingUrls());
        // Progress offsets in milliseconds are keyed by whole seconds: 5000 and 5999 both give 5
        // and 10000 gives 10, so the first two URLs share one key in fixture order.
        Map<Long, List<String>> progress = ad.getProgressTrackingUrls();
        assertEquals(Arrays.asList("https://t.test/p5a", "https://t.test/p5b"), progress.get(5L));
        assertEquals(Collections.singletonList("https://t.test/p10"), progress.get(10L));
        assertEquals(Collections.singletonMap("Viewable", Collections.singletonList("https://t.test/view")),
                ad.getViewableTrackingUrls());
        // Only the verification whose script names the omid apiFramework is kept, so the vendor
        // other is left out although both set browserOptional.
        List<AdVerification> omid = ad.getOmidVerifications();
        assertEquals(1, omid.size());
        assertEquals("kept", omid.get(0).getVendorKey());
        assertEquals("p=1", omid.get(0).getVerificationParameters());
        assertEquals(5000L, ad.getLinear().getSkipOffset());
        assertEquals("video/mp4", ad.getLinear().getMediaFile().getType());
    }

    /** A "Linear" or "MediaFile" that is JSON null or not an object falls back to the defaults. */
    @Test
    public void nonObjectLinearFallsBackToDefault() throws Exception {
        // The third case is an object whose MediaFile is null; like the two non-object cases, it
        // must give an empty MediaFile rather than an exception.
        for (String linear : new String[] {"null", "[]", "{\"Duration\": 7, \"MediaFile\": null}"}) {
            VastAd ad = VastAd.VastAdParser.parse(new JSONObject(
                    "{\"Ad\": {\"Impressions\": [{\"value\": \"u\"}], \"Linear\": " + linear + "}}"));
            // With no VideoClicks and no Trackings, the click-through URL is null and the event
            // map is empty instead of either call failing.
            assertNull(ad.getClickThroughUrl());
            assertTrue(ad.getEventTrackingUrls().isEmpty());
            // This comparison depends on MediaFile equality, so a default MediaFile must equal a
            // freshly constructed one.
            assertEquals(new MediaFile(), ad.getLinear().getMediaFile());
        }
    }
}
