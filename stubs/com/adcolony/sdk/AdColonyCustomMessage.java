// Stand-in for the outside ad SDK class com.adcolony.sdk.AdColonyCustomMessage (the ad service is not rebuilt).
package com.adcolony.sdk;

public class AdColonyCustomMessage {
}
