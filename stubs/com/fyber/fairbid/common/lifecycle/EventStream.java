// Stand-in for the outside ad SDK class com.fyber.fairbid.common.lifecycle.EventStream (the ad service is not rebuilt).
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}
