package com.ironsource.adqualitysdk.sdk.webview;

/** Holds the {@link IyClosure4} whose scheduler its task restarts. */
final class IyClosure4x1 {
    final IyClosure4 outer;

    IyClosure4x1(IyClosure4 outer) {
        this.outer = outer;
    }
}
