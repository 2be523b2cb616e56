// Stand-in for the outside ad SDK class com.adcolony.sdk.AdColonyUserMetadata (the ad service is not rebuilt).
package com.adcolony.sdk;

public class AdColonyUserMetadata {
}
