// Stand-in for the outside ad SDK class com.amazon.aps.ads.listeners.ApsAdRequestListener (the ad service is not rebuilt).
package com.amazon.aps.ads.listeners;

public class ApsAdRequestListener {
}
