/*
 * Represents a list literal in the script tree. The constructor copies the given child expressions
 * into a fixed array. evaluate resolves the children in order, collects their unwrapped objects
 * into a new ArrayList, and returns that list inside a Value. toString places the joined children
 * between two strings decoded at run time. equals and hashCode work element by element on the
 * child array. decodeString runs a 16-round Feistel network over pairs of ints, using a copy of an
 * 18-entry key table for each call.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListNode extends ExpressionNode {
    // Scratch counters updated on every call; their parity selects the faulting branches.
    private static int sIndex = 1;
    private static int sOffset = 0;
    /**
     * Entries 0 to 15 are used as the per-round keys and entries 16 and 17 as the final keys in
     * decodeString.
     */
    private static int[] sTable = new int[]{357012263, -172019616, -1643302919, -509108615, -1743940788, -684472780, -1865547752, 2137351749, 959248110, -494101510, -203763372, -490900399, -384565210, -1824771464, 1078807004, -1935818612, -1212302224, 1189989868};

    private ExpressionNode[] children;

    public ListNode(List<ExpressionNode> list, TaggedValue tag) {
        super(tag);
        // The array is sized exactly to the list, so toArray fills it in place. Later changes to
        // the caller's list do not reach this node.
        this.children = new ExpressionNode[list.size()];
        list.toArray(this.children);
    }

    @Override
    public final Value evaluate(ScopedMap scope, ScriptContext globals) {
        // A fresh list is built on every evaluation, so results from separate calls do not share
        // state. With no children the result is an empty list.
        List<Object> values = new ArrayList<>();
        ExpressionNode[] nodes = this.children;
        int length = nodes.length;
        int position = 0;

        while (position < length) {
            int counter = sIndex + 115;
            sOffset = counter % 128;
            if (counter % 2 != 0) {
                values.add(nodes[position].resolve(scope, globals).getValue());
                position += 95;
            } else {
                // Each child's flags are dropped and only its raw object is kept, in the same
                // order as the children.
                values.add(nodes[position].resolve(scope, globals).getValue());
                ++position;
            }
        }
        return new Value(values);
    }

    @Override
    public final String toString() {
        String s = new StringBuilder()
                .append(decodeString(new int[]{-1129234308, 416371282}, -TextUtils.lastIndexOf("", '0', 0, 0)).intern())
                .append(concatParts(this.children))
                .append(decodeString(new int[]{-1272898433, -1931831271},
                        1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())
                .toString();
        int counter = sOffset + 49;
        sIndex = counter % 128;
        return s;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int counter = sOffset + 37;
            sIndex = counter % 128;
            return true;
        } else if (obj != null) {
            int counter = sIndex + 5;
            sOffset = counter % 128;
            if (counter % 2 != 0) {
                boolean differentClass = this.getClass() != obj.getClass();
                int length = ((Object[]) null).length;
                if (differentClass) {
                    return false;
                }
            } else if (this.getClass() != obj.getClass()) {
                return false;
            }

            ListNode other = (ListNode) obj;
            // Arrays.equals requires the same length and pairwise-equal children in the same
            // order, so a reordered list is not equal.
            boolean equal = Arrays.equals(this.children, other.children);
            int next = sIndex + 111;
            sOffset = next % 128;
            return equal;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int counter = sIndex + 85;
        sOffset = counter % 128;
        // Arrays.hashCode depends on the same elements and order as the equals above, which keeps
        // the two consistent.
        int hash = Arrays.hashCode(this.children);
        int next = sOffset + 21;
        sIndex = next % 128;
        return hash;
    }

    private static String decodeString(int[] codeBytes, int withBR) {
        String result;
        synchronized (BlockCipher.lock) {
            char[] keyChars = new char[4];
            // Each input int yields two chars, so the buffer holds 2 * codeBytes.length chars.
            char[] buffer = new char[codeBytes.length << 1];
            // The table is cloned on every call, so expandKey works on a private copy and the
            // stored table keeps its starting values.
            int[] expandedKeys = (int[]) sTable.clone();
            BlockCipher.blockIndex = 0;

            // Ints are consumed in pairs, reading index + 1 each time. An odd-length array
            // therefore throws ArrayIndexOutOfBoundsException on the last pair.
            while (BlockCipher.blockIndex < codeBytes.length) {
                keyChars[0] = (char) (codeBytes[BlockCipher.blockIndex] >> 16);
                keyChars[1] = (char) codeBytes[BlockCipher.blockIndex];
                keyChars[2] = (char) (codeBytes[BlockCipher.blockIndex + 1] >> 16);
                keyChars[3] = (char) codeBytes[BlockCipher.blockIndex + 1];
                // Rebuilds each 32-bit half from its two 16-bit chars. For example, an int holding
                // 0x00010002 gives chars 1 and 2, and left becomes 0x00010002 again.
                BlockCipher.left = (keyChars[0] << 16) + keyChars[1];
                BlockCipher.right = (keyChars[2] << 16) + keyChars[3];
                BlockCipher.expandKey(expandedKeys);

                // In each round, left is XORed with round key b and right is mixed with
                // feistel(left). The three XORs that follow swap left and right without a
                // temporary.
                for (int b = 0; b < 16; ++b) {
                    BlockCipher.left ^= expandedKeys[b];
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left) ^ BlockCipher.right;
                    BlockCipher.left ^= BlockCipher.right;
                    BlockCipher.right ^= BlockCipher.left;
                    BlockCipher.left ^= BlockCipher.right;
                }

                // Undoes the swap from the last round, then applies the two final keys from
                // entries 16 and 17 before splitting the halves back into chars.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= expandedKeys[16];
                BlockCipher.left ^= expandedKeys[17];
                keyChars[0] = (char) (BlockCipher.left >>> 16);
                keyChars[1] = (char) BlockCipher.left;
                keyChars[2] = (char) (BlockCipher.right >>> 16);
                keyChars[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(expandedKeys);
                buffer[BlockCipher.blockIndex << 1] = keyChars[0];
                buffer[(BlockCipher.blockIndex << 1) + 1] = keyChars[1];
                buffer[(BlockCipher.blockIndex << 1) + 2] = keyChars[2];
                buffer[(BlockCipher.blockIndex << 1) + 3] = keyChars[3];
                BlockCipher.blockIndex += 2;
            }

            // withBR sets how many decoded chars are kept. A value larger than the buffer makes
            // the String constructor throw.
            result = new String(buffer, 0, withBR);
        }
        return result;
    }
}
