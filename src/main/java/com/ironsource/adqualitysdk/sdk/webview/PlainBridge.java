package com.ironsource.adqualitysdk.sdk.webview;

import java.util.HashMap;
import java.util.Map;

public class PlainBridge extends Spec {
    private static int stateCounter = 0;
    private static int stateIndex2 = 1;
    private static char[] encodedData = {
    };

    public PlainBridge(String str) {
        super(str);
    }

    @Override
    public final String computeToken() {
        int p = stateCounter + 83;
        stateIndex2 = (p % 128);
        String token = (!(p % 2 == 0) ?
                decodeWithKey("", false, new int[]{}) :
                decodeWithKey("", true, new int[]{})).intern();
        int p2 = stateIndex2 + 111;
        stateCounter = (p2 % 128);
        if (p2 % 2 != 0) {
            int unused = 2 / 0;
        }
        return token;
    }

    @Override
    final Class loadClassInternal(String str) {
        int p = stateCounter;
        int p2 = p + 61;
        stateIndex2 = (p2 % 128);
        if (p2 % 2 == 0) {
            int unused = 77 / 0;
        }
        p += 117;
        stateIndex2 = (p % 128);
        if (p % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    final Map<String, Spec.Handler> getHandlers() {
        HashMap<String, Spec.Handler> handlers = new HashMap<>();
        stateIndex2 = ((stateCounter + 41) % 128);
        return handlers;
    }

    @Override
    public final boolean isReady() {
        int p = stateIndex2;
        stateCounter = ((p + 79) % 128);
        int p2 = p + 97;
        stateCounter = (p2 % 128);
        if (p2 % 2 != 0) {
            int unused = 47 / 0;
        }
        return true;
    }

    private static String decodeWithKey(String str, boolean z, int[] iArr) {
        try {
            byte[] keyBytes = str != null ? str.getBytes("") : null;
            synchronized (BitUnpackState.lock) {
                int start = iArr[0];
                int len = iArr[1];
                int sub = iArr[2];
                int rot = iArr[3];

                char[] source = encodedData;
                char[] chars = new char[len];
                System.arraycopy(source, start, chars, 0, len);

                if (keyBytes != null) {
                    char[] buffer = new char[len];
                    BitUnpackState.index = 0;
                    char c = '\u0000';
                    while (BitUnpackState.index < len) {
                        if (keyBytes[BitUnpackState.index] == 1) {
                            buffer[BitUnpackState.index] = (char) ((chars[BitUnpackState.index] << 1) + 1 - c);
                        } else {
                            buffer[BitUnpackState.index] = (char) ((chars[BitUnpackState.index] << 1) - c);
                        }
                        c = buffer[BitUnpackState.index];
                        BitUnpackState.index++;
                    }
                    chars = buffer;
                }
                if (rot > 0) {
                    char[] buffer = new char[len];
                    System.arraycopy(chars, 0, buffer, 0, len);
                    int rest = len - rot;
                    System.arraycopy(buffer, 0, chars, rest, rot);
                    System.arraycopy(buffer, rot, chars, 0, rest);
                }
                if (z) {
                    char[] buffer = new char[len];
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < len) {
                        buffer[BitUnpackState.index] = chars[(len - BitUnpackState.index) - 1];
                        BitUnpackState.index++;
                    }
                    chars = buffer;
                }
                if (sub > 0) {
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < len) {
                        chars[BitUnpackState.index] = (char) (chars[BitUnpackState.index] - iArr[2]);
                        BitUnpackState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
