// Stand-in for the outside ad SDK class com.fyber.fairbid.sdk.placements.PlacementsHandler (the ad service is not rebuilt).
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
