/*
 * Implements a logical AND expression node, and value() returns a string drawn from byte tables.
 * evaluate resolves the left child against the scope and context, then the right child only if
 * needed, and wraps the boolean outcome in a new Value. value() derives five arguments from
 * platform calls and passes them to decode. decode holds the DeltaCipherState lock and builds the
 * string char by char from running deltas. The static counters cursor and seed are shared across
 * instances and advanced mod 128.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class LogicalAndOperator extends BaseRule {
    private static byte[] byteTable = new byte[]{-5, 24};
    private static short[] shortTable = null;
    private static int cursor = 1;
    private static int offsetKey = 760326108;
    private static int saltKey = -244161636;
    private static int shiftCount = 7;
    private static int seed = 0;

    public LogicalAndOperator(ExpressionNode left, ExpressionNode right, TaggedValue tag) {
        super(left, right, tag);
    }

    @Override
    public final Value evaluate(ScopedMap scope, ScriptContext context) {
        // Java's && short-circuits, so when the left side converts to false the right child is
        // never resolved and none of its effects happen.
        return new Value(getLeft().resolve(scope, context).toBoolean() && getRight().resolve(scope, context).toBoolean());
    }

    @Override
    public final String value() {
        int next = seed + 105;
        cursor = next % 128;
        int parity = next % 2;
        int base = 244161673 - android.os.Process.getGidForName("");
        short delta = (short) (68 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) - 760326108;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String result = decode(base, delta, offset,
                (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 92),
                -8 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
        int after = seed + 121;
        cursor = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            return result;
        }
        try {
            ((LogicalAndOperator) null).superHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rebuilds an encoded string constant from the class tables.
    private static String decode(int base, short delta, int offset, byte key, int lengthSeed) {
        String result;
        synchronized (DeltaCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int shift = shiftCount;
            int length = lengthSeed + shift;
            int zero = 0;
            int fromTable;
            // A computed length of exactly -1 means the real length is read from the table
            // instead. With shiftCount 7, a lengthSeed of -8 gives -1 and takes this path, while
            // -4 gives a length of 3 used directly.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The table entry at offsetKey + offset, plus shiftCount, becomes the length,
                    // so that sum must index inside the table.
                    length = (byte) (bytes[offsetKey + offset] + shift);
                } else {
                    length = (short) (shortTable[offsetKey + offset] + shift);
                }
            }
            // A length of zero or less skips decoding and leaves the builder empty, so an empty
            // string is returned.
            if (length > 0) {
                // When the length came from the table, the length - 1 entries read lie just above
                // the length entry. They run from offsetKey + offset + length - 1 down to
                // offsetKey + offset + 1.
                DeltaCipherState.index = offset + length - 2 + offsetKey + (fromTable != 0 ? 1 : zero);
                DeltaCipherState.key = key;
                DeltaCipherState.current = (char) (base + saltKey);
                builder.append(DeltaCipherState.current);
                DeltaCipherState.previous = DeltaCipherState.current;
                DeltaCipherState.count = 1;
                // Each later char is the previous char plus the entry adjusted by delta and xor-ed
                // with key. One wrong entry therefore shifts every char after it.
                while (DeltaCipherState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte entry = bytes[DeltaCipherState.index--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (entry + delta) ^ DeltaCipherState.key));
                    } else {
                        short entry = shortTable[DeltaCipherState.index--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (entry + delta) ^ DeltaCipherState.key));
                    }
                    builder.append(DeltaCipherState.current);
                    DeltaCipherState.previous = DeltaCipherState.current;
                    DeltaCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Invoked through a null reference on guard paths, which throws.
    private int superHashCode() {
        return super.hashCode();
    }
}
