/*
 * Reports configuration-load failures to the SDK controller of the owning init flow: a timeout is
 * reported as CONFIG_LOAD_TIMEOUT and a lost connection as NO_NETWORK_CONNECTION. Each report
 * carries a message string built by the table lookup in decodeString. Every call advances the two
 * static counters, and in onNoNetwork their parity picks the position offset passed to the
 * decoder. Decoding holds TableDecodeState's lock because its loop index and length are static
 * fields that other decoders use too.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import java.io.UnsupportedEncodingException;

final class ConfigLoadCallback implements ConfigLoader.LoadCallback {

    /**
     * flowIndex and flowCounter are each set to (the other plus a constant) % 128, so both stay in
     * 0..127.
     */
    private static int flowIndex = 1;

    private static int flowCounter;
    /**
     * Subtracted from every character read out of encodedChars.
     */
    private static int charOffset = 69;

    private static boolean useChars = true;

    /**
     * useBytes is tested before useChars, so while it is true only the byte path runs and the str
     * and codes arguments are ignored.
     */
    private static boolean useBytes = true;
    private static char[] encodedChars = {};
    private InitFlowTask outer;

    ConfigLoadCallback(InitFlowTask outer) {
        this.outer = outer;
    }

    // Decodes an obfuscated string constant by looking its characters up in reverse order.
    private static String decodeString(int[] codes, String str, int pos, String encoded) throws UnsupportedEncodingException {
        // Output index k reads input element length-1-k, so the result comes out reversed. Each
        // element is offset by pos: added on the byte path, subtracted on the other two. It is
        // then used to index encodedChars, and charOffset is subtracted. For example, a byte of 2
        // with pos 127 reads encodedChars[129] and yields that char minus 69.
        byte[] bytes;
        char[] charArray;
        if (encoded == null) {
            bytes = null;
        } else {
            bytes = encoded.getBytes("");
        }
        if (str == null) {
            charArray = null;
        } else {
            charArray = str.toCharArray();
        }
        // The loop index and length are static fields in TableDecodeState, so concurrent decoders
        // would overwrite each other's progress without this lock.
        synchronized (TableDecodeState.lock) {
            char[] cArr;
            char c;
            char[] cArr2 = encodedChars;
            // pos2 keeps the caller's position because pos is reused below to hold charOffset.
            int pos2 = pos;
            pos = charOffset;
            if (useBytes) {
                cArr = new char[(TableDecodeState.length = bytes.length)];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    c = (char) (cArr2[(bytes[(TableDecodeState.length - 1) - TableDecodeState.index] + pos2)] - pos);
                    cArr[TableDecodeState.index] = c;
                    TableDecodeState.index++;
                }
                charArray = cArr;
            } else if (useChars) {
                cArr = new char[(TableDecodeState.length = charArray.length)];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    c = (char) (cArr2[(charArray[(TableDecodeState.length - 1) - TableDecodeState.index] - pos2)] - pos);
                    cArr[TableDecodeState.index] = c;
                    TableDecodeState.index++;
                }
                charArray = cArr;
            } else {
                cArr = new char[(TableDecodeState.length = codes.length)];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    c = (char) (cArr2[(codes[(TableDecodeState.length - 1) - TableDecodeState.index] - pos2)] - pos);
                    cArr[TableDecodeState.index] = c;
                    TableDecodeState.index++;
                }
                charArray = cArr;
            }
        }
        return new String(charArray);
    }

    @Override
    public final void onTimeout() throws UnsupportedEncodingException {
        int i = flowCounter + 45;
        flowIndex = i % 128;
        i %= 2;
        // TextUtils.indexOf("", "") is 0, so the decoder position here is 127.
        SdkController.notifyInitFailed(this.outer.controller, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decodeString(null, null, TextUtils.indexOf("", "") + 127, "").intern());
        i = flowCounter + 105;
        flowIndex = i % 128;
        i %= 2;
    }

    @Override
    public final void onNoNetwork() throws UnsupportedEncodingException {
        int i = flowIndex + 43;
        flowCounter = i % 128;
        SdkController controller;
        ISAdQualityInitError iSAdQualityInitError;
        int pos;
        // The parity of flowIndex + 43 only chooses which expression becomes the decoder position;
        // both branches report NO_NETWORK_CONNECTION to the same controller.
        if ((i % 2 != 0 ? 74 : 98) != 74) {
            controller = this.outer.controller;
            iSAdQualityInitError = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            pos = KeyEvent.getDeadChar(0, 0) + 127;
        } else {
            controller = this.outer.controller;
            iSAdQualityInitError = ISAdQualityInitError.NO_NETWORK_CONNECTION;
            pos = 30 % KeyEvent.getDeadChar(1, 1);
        }
        SdkController.notifyInitFailed(controller, iSAdQualityInitError, decodeString(null, null, pos, "").intern());
        i = flowCounter + 93;
        flowIndex = i % 128;
        i %= 2;
    }
}
