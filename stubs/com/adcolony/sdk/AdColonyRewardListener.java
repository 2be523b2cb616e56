// Stand-in for the outside ad SDK class com.adcolony.sdk.AdColonyRewardListener (the ad service is not rebuilt).
package com.adcolony.sdk;

public interface AdColonyRewardListener {
}
