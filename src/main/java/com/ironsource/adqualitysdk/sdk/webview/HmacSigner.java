/*
 * Computes a Base64-encoded MAC over a string. The key, charset and two removal patterns come from
 * the private decode routine. The input is stripped of both patterns before signing, so any
 * verifier must strip it the same way. Any exception is logged and turns into a null result. The
 * decode routine follows the same steps as the one in DeviceInfoCollector but reads this class's
 * own charArray, and the class keeps its own flowCounter and flowState.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {

    /**
     * A null data argument throws inside the try when replaceAll is called, so the method logs the
     * error and returns null.
     */
    public static String sign(String data) {
        String str;
        try {
            Mac mac = Mac.getInstance(new String(new char[] {}));
            // The key spec takes mac.getAlgorithm(), so the key is tagged with the same algorithm
            // as the Mac.
            mac.init(new SecretKeySpec(decode("", false, new int[]{}).intern().getBytes(decode("", false, new int[]{}).intern()), mac.getAlgorithm()));
            // replaceAll treats both decoded strings as regular expressions, and the signature
            // covers only the text left after both removals.
            String stripped = data.replaceAll(decode("", true, new int[]{}).intern(), "").replaceAll(decode("", true, new int[]{}).intern(), "");
            // The data is encoded with the same decoded charset name that is used for the key
            // bytes.
            str = Base64Encoder.encode(mac.doFinal(stripped.getBytes(decode("", false, new int[]{}).intern())));
        } catch (Exception e) {
            // getLocalizedMessage may be null, in which case the text "null" is appended to the
            // log message.
            Logger.logErrorAlways(decode("", false, new int[]{}).intern(), decode("", false, new int[]{}).intern() + e.getLocalizedMessage());
            return null;
        }
        // The counters are stepped only after a successful signature, since the catch returns
        // before reaching this point.
        int step = flowState + 23;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            // fails with a NullPointerException on even counter values
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Same offset, length, subtract and rotate steps as DeviceInfoCollector's decode, applied to
     * charArray.
     */
    private static String decode(String text, boolean reverse, int[] keySpec) {
        try {
            byte[] inputBytes = text != null ? text.getBytes("") : null;
            synchronized (CharDecodeState.lock) {
                int offset = keySpec[0];
                int length = keySpec[1];
                int modSpec = keySpec[3];
                int shiftSpec = keySpec[2];
                char[] base = charArray;
                char[] modifiedBase = new char[length];
                System.arraycopy(base, offset, modifiedBase, 0, length);
                if (inputBytes != null) {
                    char[] tmp = new char[length];
                    CharDecodeState.index = 0;
                    char prev = 0;
                    while (CharDecodeState.index < length) {
                        if (inputBytes[CharDecodeState.index] == 1) {
                            tmp[CharDecodeState.index] = (char) (((modifiedBase[CharDecodeState.index] << 1) + 1) - prev);
                        } else {
                            tmp[CharDecodeState.index] = (char) ((modifiedBase[CharDecodeState.index] << 1) - prev);
                        }
                        prev = tmp[CharDecodeState.index];
                        CharDecodeState.index++;
                    }
                    modifiedBase = tmp;
                }
                if (modSpec > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(modifiedBase, 0, tmp, 0, length);
                    System.arraycopy(tmp, 0, modifiedBase, length - modSpec, modSpec);
                    System.arraycopy(tmp, modSpec, modifiedBase, 0, length - modSpec);
                }
                if (reverse) {
                    char[] tmp = new char[length];
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < length) {
                        tmp[CharDecodeState.index] = modifiedBase[(length - CharDecodeState.index) - 1];
                        CharDecodeState.index++;
                    }
                    modifiedBase = tmp;
                }
                if (shiftSpec > 0) {
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < length) {
                        modifiedBase[CharDecodeState.index] = (char) (modifiedBase[CharDecodeState.index] - keySpec[2]);
                        CharDecodeState.index++;
                    }
                }
                return new String(modifiedBase);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets checked exceptions from decode escape as unchecked throws without wrapping them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Source table that decode slices by offset and length.
     */
    private static char[] charArray = {};
    private static int flowCounter = 1;
    private static int flowState;
}
