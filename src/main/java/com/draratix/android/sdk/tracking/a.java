package com.draratix.android.sdk.tracking;

/**
 * A video ad's playback tracker, as the Java measurement contract ({@code om.g}) returns it;
 * {@link TrackingEvents} is the one form.
 */
public interface a {
}
