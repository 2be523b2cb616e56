// Stand-in for the outside ad SDK class jp.maio.sdk.android.AdFullscreenActivity (the ad service is not rebuilt).
package jp.maio.sdk.android;

public class AdFullscreenActivity {
}
