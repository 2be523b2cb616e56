package com.iab.omid.library.jungroup.a;

/**
 * The helper handed to the volume observer along with its context; the observer reads the volume
 * itself, so it holds no state.
 */
public final class VolumeHelper {
}
