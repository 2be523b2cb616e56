// Stand-in for the outside ad SDK class com.facebook.ads.internal.view.component.CircularProgressView (the ad service is not rebuilt).
package com.facebook.ads.internal.view.component;

public class CircularProgressView {
}
