// Stand-in for the outside ad SDK class com.fyber.fairbid.mediation.adapter.AdapterPool (the ad service is not rebuilt).
package com.fyber.fairbid.mediation.adapter;

public class AdapterPool {
}
