package com.fyber.inneractive.sdk.external;

/** The ad manager of the inneractive SDK; the monitor names it only as a class. */
public class InneractiveAdManager {
}
