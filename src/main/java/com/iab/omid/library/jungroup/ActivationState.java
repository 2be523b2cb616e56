package com.iab.omid.library.jungroup;

/**
 * The library's shared state.
 */
public final class ActivationState {
    /**
     * Set once the library has been activated; sessions can only be created after that.
     */
    public boolean activated;
}
