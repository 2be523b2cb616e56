// Stand-in for the outside ad SDK class jp.maio.sdk.android.MaioAds (the ad service is not rebuilt).
package jp.maio.sdk.android;

public class MaioAds {
    /**
     * Fixed string here; the real SDK reports its own version.
     */
    public static String getSdkVersion() {
        return "0.0.1";
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface listener) {
    }
}
