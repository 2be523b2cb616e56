package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

public final class Marker extends StatementNode {
    private static int stateIndex;
    private static int stateFlag = 1;
    private static char[] symbolTable = {'\u0096', '\u00f3', '\u00a1', '\u00a1', '\u00a1', '\u00a1', '\u0005', '>'};
    private StatementNode[] operands;

    public Marker(List<StatementNode> list) {
        this.operands = new StatementNode[list.size()];
        list.toArray(this.operands);
    }

    @Override
    public final Value evaluate(ScopedMap scopedMap, ScriptContext context) {
        Value value = new Value(null);
        ScopedMap innerScope = new ScopedMap(scopedMap);
        StatementNode[] handlers = this.operands;
        int length = handlers.length;
        for (int i = 0; i < length; i++) {
            int counter = stateIndex + 15;
            stateFlag = counter % 128;
            value = handlers[i].evaluate(innerScope, context);
            if (value.isReturn()) {
                break;
            }
            int next = stateIndex + 111;
            stateFlag = next % 128;
            if (value.isBreak() || value.isContinue()) {
                break;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode("\0\u0001", false, new int[]{0, 2, 177, 2}).intern());
        StatementNode[] handlers = this.operands;
        int length = handlers.length;
        int counter = stateFlag + 11;
        stateIndex = counter % 128;
        for (int i = 0; i < length; i++) {
            int next = stateFlag + 29;
            stateIndex = next % 128;
            StatementNode handler = handlers[i];
            builder.append(decode(null, true, new int[]{2, 4, 129, 2}).intern());
            builder.append(handler.toString());
            builder.append(decode("\0", false, new int[]{6, 1, 0, 0}).intern());
        }
        String result = builder.append(decode("\u0001", false, new int[]{7, 1, 0, 0}).intern()).toString();
        int last = stateIndex + 91;
        stateFlag = last % 128;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int counter = stateIndex + 43;
            stateFlag = counter % 128;
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Marker other = (Marker) obj;
        StatementNode[] ownOperands = this.operands;
        StatementNode[] otherOperands = other.operands;
        if (ownOperands != null) {
            return java.util.Arrays.equals(ownOperands, otherOperands);
        }
        if (otherOperands == null) {
            int counter = stateFlag + 125;
            stateIndex = counter % 128;
            return counter % 2 == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int base = stateFlag;
        int counter = base + 13;
        stateIndex = counter % 128;
        StatementNode[] ownOperands = this.operands;
        if (ownOperands == null) {
            base += 31;
            stateIndex = base % 128;
            if (base % 2 != 0) {
                ((Marker) null).superHashCode();
            }
            return 0;
        }
        return java.util.Arrays.hashCode(ownOperands);
    }

    // Decodes an obfuscated string constant from the symbol table.
    private static String decode(String signal, boolean reverse, int[] recipe) {
        try {
            byte[] bytes = signal != null ? signal.getBytes("ISO-8859-1") : null;
            synchronized (BitUnpackState.lock) {
                int offset = recipe[0];
                int length = recipe[1];
                int delta = recipe[2];
                int rotation = recipe[3];
                char[] table = symbolTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] buffer = new char[length];
                    BitUnpackState.index = 0;
                    char previous = 0;
                    while (BitUnpackState.index < length) {
                        if (bytes[BitUnpackState.index] == 1) {
                            buffer[BitUnpackState.index] = (char) (((chars[BitUnpackState.index] << 1) + 1) - previous);
                        } else {
                            buffer[BitUnpackState.index] = (char) ((chars[BitUnpackState.index] << 1) - previous);
                        }
                        previous = buffer[BitUnpackState.index];
                        BitUnpackState.index++;
                    }
                    chars = buffer;
                }
                if (rotation > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    System.arraycopy(buffer, 0, chars, length - rotation, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] buffer = new char[length];
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < length) {
                        buffer[BitUnpackState.index] = chars[(length - BitUnpackState.index) - 1];
                        BitUnpackState.index++;
                    }
                    chars = buffer;
                }
                if (delta > 0) {
                    BitUnpackState.index = 0;
                    while (BitUnpackState.index < length) {
                        chars[BitUnpackState.index] = (char) (chars[BitUnpackState.index] - recipe[2]);
                        BitUnpackState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
