package com.draratix.android.sdk.core.js;

/**
 * The error listener under the name that a uses; it is a JsErrorListener.
 */
public interface d extends JsErrorListener {
}
