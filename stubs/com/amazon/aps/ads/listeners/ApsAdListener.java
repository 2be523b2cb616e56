// Stand-in for the outside ad SDK class com.amazon.aps.ads.listeners.ApsAdListener (the ad service is not rebuilt).
package com.amazon.aps.ads.listeners;

public class ApsAdListener {
}
