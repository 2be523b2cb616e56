/*
 * Holds four strings and a boolean read from a JSON object, each under a key that decodeString
 * builds from a slice of charTable. A null object leaves the strings null and the flag false.
 * decodeString keeps its loop index in BitCipherState under that class's lock and, through
 * sneakyThrow, rethrows any failure without wrapping it.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONObject;

public final class ResponseData {

    /**
     * The shared source of key chars; each decode copies params[1] chars starting at params[0], so
     * that range must lie inside the table.
     */
    private static char[] charTable = {};

    private String primaryUrl;
    private String secondaryUrl;
    private String label;
    private String value;
    private boolean verified;

    public ResponseData(JSONObject o) {
        if (o != null) {
            // Unlike the other classes, values here are stored as read, without KeyEncoder.decode.
            primaryUrl = o.optString(decodeString("", true, new int[]{}).intern());
            secondaryUrl = o.optString(decodeString("", true, new int[]{}).intern());
            label = o.optString(decodeString("", true, new int[]{}).intern());
            // Passing null as the bit string skips the bit-expansion step for this key.
            value = o.optString(decodeString(null, true, new int[]{}).intern());
            verified = o.optBoolean(decodeString("", false, new int[]{}).intern());
        }
    }

    public final String getPrimaryUrl() {
        return primaryUrl;
    }

    public final String getSecondaryUrl() {
        return secondaryUrl;
    }

    public final String getLabel() {
        return label;
    }

    public final String getValue() {
        return value;
    }

    public final boolean getVerified() {
        return verified;
    }

    // Takes a slice of the char table, applies the bit pattern, then optionally rotates, reverses and shifts it.
    private static String decodeString(String bits, boolean reverse, int[] params) {
        // getBytes can throw the checked UnsupportedEncodingException; the catch sends it, and any
        // other Throwable, through sneakyThrow unchanged.
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            synchronized (BitCipherState.LOCK) {
                // params holds start, length, shift and rotation in that order, so it needs at
                // least four entries.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] out = new char[length];
                System.arraycopy(table, start, out, 0, length);
                // Each char becomes twice its value, plus its bit, minus the previous output char;
                // for chars 3, 5 with bits 1, 0 this gives 6 + 1 - 0 = 7, then 10 - 7 = 3.
                if (bitBytes != null) {
                    char[] expanded = new char[length];
                    BitCipherState.index = 0;
                    char previous = '\0';
                    while (BitCipherState.index < length) {
                        if (bitBytes[BitCipherState.index] == 1) {
                            expanded[BitCipherState.index] = (char) ((out[BitCipherState.index] << 1) + 1 - previous);
                        } else {
                            expanded[BitCipherState.index] = (char) ((out[BitCipherState.index] << 1) - previous);
                        }
                        previous = expanded[BitCipherState.index];
                        BitCipherState.index++;
                    }
                    out = expanded;
                }
                // The same left rotation as in the other decoders: the first rotation chars move
                // to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(out, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, out, rest, rotation);
                    System.arraycopy(copy, rotation, out, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        reversed[BitCipherState.index] = out[length - BitCipherState.index - 1];
                        BitCipherState.index++;
                    }
                    out = reversed;
                }
                // The shift is applied last, after rotation and reversal, and subtracts params[2]
                // from every char; with a shift of 2, a char of 70 becomes 68.
                if (shift > 0) {
                    BitCipherState.index = 0;
                    while (BitCipherState.index < length) {
                        out[BitCipherState.index] = (char) (out[BitCipherState.index] - params[2]);
                        BitCipherState.index++;
                    }
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the type parameter is unchecked, so the original throwable escapes without being
     * wrapped or declared, and the RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
