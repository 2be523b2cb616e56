/*
 * Checks two groups of types in this package against the ad SDK classes on the test classpath.
 * Each probe must return its SDK's main class from getSDKsClass, and each bridge built with the
 * token t must return from getToken the version string its SDK reports.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;

import com.adcolony.sdk.AdColony;
import com.chartboost.sdk.Chartboost;
import com.five_corp.ad.FiveAd;
import com.fyber.Fyber;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import io.bidmachine.BidMachine;
import io.presage.Presage;
import jp.maio.sdk.android.MaioAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkProbeTest {

    @Test
    public void eachProbeGivesItsSdkMainClass() {
        // The probes and the expected classes pair by index, so an entry added to one array must
        // go at the same place in the other.
        ProbeSpec[] probes = {new AdColonyDescriptor(), new BidMachineProbe(), new ChartboostProbe(), new AdQualitySdkProbe(),
                new IronSourceStringProvider(), new PresageStringProvider(), new MaioProbe(), new FiveCorpAdapter(),
                new FyberAdapter(), new InMobiAdapter(), new InneractiveAdapter()};
        Class[] expected = {AdColony.class, BidMachine.class, Chartboost.class, IronSourceAdQuality.class, IronSource.class,
                Presage.class, MaioAds.class, FiveAd.class, OfferWallActivity.class, InMobiSdk.class, InneractiveAdManager.class};
        for (int i = 0; i < probes.length; i++) {
            // The probe's simple class name is the failure message, so a failure names the pairing
            // that broke.
            assertEquals(probes[i].getClass().getSimpleName(), expected[i], probes[i].getSDKsClass());
        }
    }

    @Test
    public void bridgesGiveTheVersionTheirSdkReports() {
        // Every bridge gets the same argument t, and only the returned version string is compared
        // with what the SDK reports.
        assertEquals(IronSourceUtils.getSDKVersion(), new MediationBridge("t").getToken());
        assertEquals(FiveAd.getSdkSemanticVersion(), new FiveAdBridge("t").getToken());
        assertEquals(InMobiSdk.getVersion(), new AdClassResolver("t").getToken());
        assertEquals(MaioAds.getSdkVersion(), new PrimaryTag("t").getToken());
        assertEquals(Fyber.RELEASE_VERSION_STRING, new FyberOfferWallBridge("t").getToken());
        assertEquals(AdColony.getSDKVersion(), new AdColonyBridge("t").getToken());
        assertEquals(com.facebook.ads.internal.settings.AdSdkVersion.VERSION, new FacebookAdsBridge("t").getToken());
    }
}
