// Stand-in for the outside ad SDK class com.vungle.ads.internal.presenter.MRAIDPresenter (the ad service is not rebuilt).
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
}
