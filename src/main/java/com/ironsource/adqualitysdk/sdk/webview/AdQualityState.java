/*
 * Holds one set of ad-quality settings behind getters and setters: a token, an enabled flag, a
 * name, flagged and dirty flags, a label, a device-id type and a map of string extras. Every
 * accessor also advances two static counters, flowCounter and flowState, which all instances
 * share. The token is the only field set from computed data: the instance initializer decodes it
 * through decryptString, which reads the static table, offset and flags set in the static block.
 * Only the token accessors are synchronized, and they lock on the instance.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.KeyEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Map;

public final class AdQualityState {
    /**
     * Set once per instance by the initializer below and afterwards only through setToken.
     */
    private String  token;
    private boolean enabled;
    private String  name;
    private boolean flagged;
    /**
     * Starts false and becomes true only through markDirty; no shown method sets it back to false.
     */
    private boolean dirty;

    public final String getLabel() {
        // Advances the shared counters: flowState becomes (flowCounter + 77) mod 128, so from the
        // initial flowCounter of 1 it becomes 78, and flowCounter then becomes (78 + 57) mod 128 =
        // 7.
        int step = flowCounter + 77;
        int state = flowState = step % 128;
        int parity = step % 2;
        String value = label;
        int step2 = state + 57;
        flowCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    public final void setLabel(final String value) {
        // Same counter walk as getLabel with the roles swapped: flowCounter takes (flowState + 21)
        // mod 128, and flowState takes that result plus 39, mod 128.
        int step = flowState + 21;
        int state = flowCounter = step % 128;
        int parity = step % 2;
        label = value;
        int step2 = state + 39;
        flowState = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * This initializer comes before the instance block in the text, so label is already set when
     * the token is decoded.
     */
    private String label              = "";

    {
        // Runs for every new instance before any constructor body, and it holds
        // ReversedTableState.lock while decoding, so concurrent constructions take turns here.
        token = decryptString(null, null, KeyEvent.getDeadChar(0, 0) + 127, "").intern();
        enabled = true;
        name = "";
        flagged = false;
        dirty = false;
    }

    private ISAdQualityDeviceIdType deviceIdType;
    private Map<String, String>     extras;

    public final synchronized String getToken() {
        // flowState becomes (flowCounter + 65) mod 128 and flowCounter becomes that value plus 3,
        // mod 128; the parity values are computed but never read.
        int step = flowCounter + 65;
        int state = flowState = step % 128;
        int parity = step % 2;
        String value = token;
        int step2 = state + 3;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    public final synchronized void setToken(final String value) {
        // Both steps start from the same read of flowCounter, so the second write replaces the
        // first: with flowCounter at 1, flowState is set to 62 and then to 82, and flowCounter
        // itself is not changed.
        int base = flowCounter;
        int step = base + 61;
        flowState = step % 128;
        int parity = step % 2;
        token = value;
        int step2 = base + 81;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final boolean isEnabled() {
        // Only flowState changes here, to (flowCounter + 17) mod 128; enabled is returned on
        // either branch.
        int step = flowCounter + 17;
        flowState = step % 128;
        boolean value;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            value = enabled;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = enabled;
        }
        return value;
    }

    public final void setEnabled(final boolean value) {
        // flowState is read once, and flowCounter is written twice; the last write, (base + 11)
        // mod 128, is the one that stays.
        int base = flowState;
        int step = base + 47;
        flowCounter = step % 128;
        int parity = step % 2;
        enabled = value;
        int step2 = base + 11;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final String getName() {
        // flowCounter becomes (flowState + 125) mod 128; from the initial flowState of 0 that is
        // 125, and flowState then becomes (125 + 81) mod 128 = 78.
        int step = flowState + 125;
        int state = flowCounter = step % 128;
        int parity = step % 2;
        String value = name;
        int step2 = state + 81;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return value;
    }

    public final void setName(final String value) {
        int step = flowState + 33;
        int state = step % 128;
        flowCounter = state;
        int marker = step % 2 == 0 ? 13 : 21;
        name = value;
        if (marker == 13) {
            try {
                int quotient = 36 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // state continues from the already reduced step, so flowState ends as ((flowState + 33)
        // mod 128 + 95) mod 128.
        state += 95;
        flowState = state % 128;
        if ((state % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int quotient = 62 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isFlagged() {
        // Only flowCounter changes here, to (flowState + 95) mod 128.
        int step = flowState + 95;
        flowCounter = step % 128;
        boolean value;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            value = flagged;
        } else {
            value = flagged;
            try {
                ((AdQualityState) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    public final void setFlagged(final boolean value) {
        // flowState becomes (flowCounter + 49) mod 128, and flowCounter then becomes that value
        // plus 107, mod 128.
        int step = flowCounter + 49;
        int state = step % 128;
        flowState = state;
        int marker = step % 2 != 0 ? 0 : 1;
        flagged = value;
        if (marker == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        state += 107;
        flowCounter = state % 128;
        if ((state % 2 == 0 ? 45 : 27) != 45) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        // base is read once from flowState, so flowCounter ends as (base + 19) mod 128 and the
        // earlier (base + 13) write is lost.
        int base = flowState;
        int step = base + 13;
        flowCounter = step % 128;
        int parity = step % 2;
        ISAdQualityDeviceIdType type = deviceIdType;
        int step2 = base + 19;
        flowCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 8 / 0;
                return type;
            } catch (Throwable e) {
                throw e;
            }
        }
        return type;
    }

    public final void setDeviceIdType(final ISAdQualityDeviceIdType value) {
        // flowCounter takes (flowState + 107) mod 128, and flowState takes that result plus 11,
        // mod 128.
        int step = flowState + 107;
        int state = flowCounter = step % 128;
        int parity = step % 2;
        deviceIdType = value;
        int step2 = state + 11;
        flowState = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 49 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final Map<String, String> getExtras() {
        // The map itself is returned, not a copy, so changes a caller makes to it are seen by this
        // instance.
        int step = flowState + 123;
        int state = step % 128;
        flowCounter = state;
        Map<String, String> map;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            map = extras;
        } else {
            map = extras;
            try {
                int quotient = 20 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // flowState becomes (flowState + 123) mod 128 + 73, reduced mod 128 again.
        state += 73;
        flowState = state % 128;
        int parity = state % 2;
        return map;
    }

    public final void setExtras(final Map<String, String> value) {
        int step = flowState + 19;
        flowCounter = step % 128;
        int marker = step % 2 == 0 ? 0 : 1;
        // The map is stored as passed, so a null argument makes getExtras return null.
        extras = value;
        if (marker != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final boolean isDirty() {
        // Both counter writes go to flowCounter and start from the same base, so it ends as (base
        // + 57) mod 128.
        int base = flowState;
        int step = base + 43;
        flowCounter = step % 128;
        boolean value;
        if ((step % 2 == 0 ? 13 : 74) != 74) {
            value = dirty;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            value = dirty;
        }
        base += 57;
        flowCounter = base % 128;
        if ((base % 2 == 0 ? 1 : 0) != 0) {
            try {
                int quotient = 3 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    public final void markDirty() {
        // As in isDirty, base is read once and flowCounter ends as (base + 47) mod 128.
        int base = flowState;
        int step = base + 43;
        flowCounter = step % 128;
        int parity = step % 2;
        dirty = true;
        int step2 = base + 47;
        flowCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 59 : 96) != 96) {
            try {
                int quotient = 20 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Builds a string from reversed indices into the cipher alphabet.
    private static String decryptString(final String input, final int[] keys, int rotate,
                                        final String key2) {
        try {
            // ISO-8859-1 maps each char to exactly one byte. Chars above 127 become negative
            // bytes, which lowers the table index computed below.
            final byte[] keyBytes = key2 != null ? key2.getBytes("ISO-8859-1") : null;
            final char[] inputChars = input != null ? input.toCharArray() : null;
            // ReversedTableState.length and index are static fields shared by every decode, so the
            // lock keeps two decodes from overwriting each other's loop position.
            synchronized (ReversedTableState.lock) {
                final char[] translationTable = cipherAlphabet;
                final int shift = cipherOffset;
                // The three paths are tried in order. The static block sets useByteIndices to
                // true, so the byte path returns first, and the char and int paths run only when
                // these flags are false.
                if (useByteIndices) {
                    final char[] dst = new char[ReversedTableState.length = keyBytes.length];
                    for (ReversedTableState.index = 0; ReversedTableState.index < ReversedTableState.length; ReversedTableState.index++) {
                        // Output position i reads input position length − 1 − i, so the input is
                        // consumed back to front: for three bytes, dst[0] comes from keyBytes[2].
                        // Each byte plus rotate indexes the table, and shift is subtracted from
                        // the char found there.
                        dst[ReversedTableState.index] =
                                (char) (translationTable[keyBytes[ReversedTableState.length - 1 - ReversedTableState.index] + rotate]
                                        - shift);
                    }
                    return new String(dst);
                }
                if (useCharIndices) {
                    final char[] dst = new char[ReversedTableState.length = inputChars.length];
                    // Here rotate is subtracted from each char instead of added.
                    for (ReversedTableState.index = 0; ReversedTableState.index < ReversedTableState.length; ReversedTableState.index++) {
                        dst[ReversedTableState.index] =
                                (char) (translationTable[inputChars[ReversedTableState.length - 1 - ReversedTableState.index] - rotate] -
                                        shift);
                    }
                    return new String(dst);
                }
                final char[] dst = new char[ReversedTableState.length = keys.length];
                for (ReversedTableState.index = 0; ReversedTableState.index < ReversedTableState.length; ReversedTableState.index++) {
                    dst[ReversedTableState.index] = (char) (translationTable[keys[ReversedTableState.length - 1 - ReversedTableState.index] - rotate] -
                            shift);
                }
                return new String(dst);
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged, so a checked exception such as
            // UnsupportedEncodingException leaves this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing. The RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Returns the identity hash inherited from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    // Counters driving the opaque branch checks.
    private static int flowCounter = 1;
    /**
     * Left at the default 0, while flowCounter starts at 1; every accessor reduces new values mod
     * 128, so both stay in 0..127.
     */
    private static int flowState;

    private static boolean useByteIndices;
    private static int cipherOffset;
    private static char[] cipherAlphabet;
    private static boolean useCharIndices;

    static {
        // Runs once when the class loads, before any instance initializer calls decryptString, so
        // the table, offset and flags are already set by then.
        cipherOffset = 60;
        cipherAlphabet = new char[]{};
        useByteIndices = true;
        useCharIndices = true;
    }
}
