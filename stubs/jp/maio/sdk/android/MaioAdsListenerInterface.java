// Stand-in for the outside ad SDK class jp.maio.sdk.android.MaioAdsListenerInterface (the ad service is not rebuilt).
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
