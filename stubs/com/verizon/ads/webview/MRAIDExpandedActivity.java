// Stand-in for the outside ad SDK class com.verizon.ads.webview.MRAIDExpandedActivity (the ad service is not rebuilt).
package com.verizon.ads.webview;

public class MRAIDExpandedActivity {
}
