package com.iab.omid.library.jungroup.a;

/**
 * Receives the device volume from the volume observer; the lifecycle manager is the one listener.
 */
public interface DeviceVolumeListener {
}
