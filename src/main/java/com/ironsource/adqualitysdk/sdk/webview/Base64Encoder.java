/*
 * Encodes bytes with android.util.Base64, using the standard alphabet and padding.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.util.Base64;

/** Base64 without line breaks. */
public final class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
