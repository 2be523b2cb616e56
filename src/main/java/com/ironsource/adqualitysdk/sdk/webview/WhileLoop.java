/*
 * Represents a while statement in the script tree. evaluate resolves the condition against the
 * scope and context, runs the body while the condition is truthy, and turns the body's break and
 * return results into a loop exit. toString builds the text by joining decoded fixed text with the
 * condition and body. equals and hashCode compare and combine those same two children, so equal
 * loops hash alike. The decoder shares MixCipher's static index and value fields and therefore
 * holds MixCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class WhileLoop extends StatementNode {
    private static int cursor = 0;
    private static int lastIndex = 1;
    private static long keyLong = 0L;
    private static char keyChar = '\u4a3e';
    private static int keyInt = 0;
    /**
     * Resolved again before every iteration; only its toBoolean result is used.
     */
    private ExpressionNode condition;
    /**
     * Its Value result decides whether the loop breaks, returns or continues.
     */
    private StatementNode body;

    public WhileLoop(ExpressionNode condition, StatementNode body) {
        this.condition = condition;
        this.body = body;
    }

    @Override
    public final Value evaluate(ScopedMap scope, ScriptContext context) {
        // A falsy condition or a break result yields a new Value(null). A return result is handed
        // back unchanged so an enclosing construct can see it. Any other result starts the next
        // iteration.
        while (true) {
            if (this.condition.resolve(scope, context).toBoolean()) {
                Value result = this.body.evaluate(scope, context);
                // A break result is not passed on; it only stops this loop, so it does not reach
                // an outer loop.
                if (!result.isBreak()) {
                    if (result.isReturn()) {
                        int i = cursor + 49;
                        lastIndex = i % 128;
                        if (i % 2 == 0) {
                            Object[] objArr = null;
                            int length = objArr.length;
                        }
                        return result;
                    }
                    continue;
                }
            }
            // Reached on a false condition or a break; both give the same empty Value.
            Value value = new Value(null);
            int i = lastIndex + 71;
            cursor = i % 128;
            if (i % 2 != 0) {
                int i2 = 25 / 0;
            }
            return value;
        }
    }

    @Override
    public final String toString() {
        // Output order is decoded prefix, condition, decoded separator, then body, with each child
        // rendered by its own toString.
        StringBuilder append = new StringBuilder().append(decode("\0\0\0\0", (char) (ViewConfiguration.getJumpTapTimeout() >> 16), "", android.os.Process.getGidForName("") + 1452702085, "").intern()).append(this.condition).append(decode("\0\0\0\0", (char) (Color.rgb(0, 0, 0) + 16827893), "", TextUtils.lastIndexOf("", '0', 0) + 1, "").intern());
        String result = append.append(this.body).toString();
        int i3 = lastIndex + 25;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            int i = lastIndex + 51;
            cursor = i % 128;
            int i2 = i % 2;
            return true;
        }
        if (obj != null) {
            int i4 = lastIndex + 47;
            cursor = i4 % 128;
            int i5 = i4 % 2;
            // Requires the exact same runtime class, so a different StatementNode type never
            // compares equal.
            if (getClass() == obj.getClass()) {
                WhileLoop other = (WhileLoop) obj;
                // Children are compared null-safely: two null conditions match, but one null and
                // one non-null do not.
                if (this.condition != null) {
                    int i6 = lastIndex + 37;
                    cursor = i6 % 128;
                    int i7 = i6 % 2;
                    if (i7 != 0) {
                        boolean equals = this.condition.equals(other.condition);
                        Object[] objArr = null;
                        int length = objArr.length;
                        if (!equals) {
                            return false;
                        }
                    } else if (!this.condition.equals(other.condition)) {
                        return false;
                    }
                } else if (other.condition != null) {
                    return false;
                }
                if (this.body == null) {
                    if (other.body == null) {
                        int i12 = lastIndex + 51;
                        cursor = i12 % 128;
                        int i13 = i12 % 2;
                        return true;
                    }
                    return false;
                }
                // The bodies are compared only after the conditions have matched.
                return this.body.equals(other.body);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int i = cursor;
        int i1 = i + 15;
        lastIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 94 / 0;
        }
        if (this.condition != null) {
            i += 121;
            lastIndex = i % 128;
            hashCode = this.condition.hashCode();
            if (i % 2 == 0) {
                int i3 = 97 / 0;
            }
        }
        // Combines the children as 31*conditionHash + bodyHash, with a null child counting as 0.
        // For example, hashes 2 and 5 give 67, and a loop with both children null hashes to 0.
        int hashCode2 = hashCode * 31;
        StatementNode handler2 = this.body;
        return hashCode2 + (handler2 != null ? handler2.hashCode() : 0);
    }

    // Decodes an encoded string constant.
    private static String decode(String str, char c, String str2, int i, String str3) {
        char[] cArr;
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        synchronized (MixCipher.lock) {
            // Both seed arrays are cloned, so the in-place updates below never change the caller's
            // chars.
            char[] cArr3 = (char[]) charArray.clone();
            char[] cArr4 = (char[]) charArray3.clone();
            // The char argument perturbs the first slot of the multiplier-side seed, and the int
            // argument perturbs the third slot of the carry-side seed.
            cArr3[0] = (char) (cArr3[0] ^ c);
            cArr4[2] = (char) (cArr4[2] + i);
            cArr = new char[charArray2.length];
            MixCipher.index = 0;
            while (MixCipher.index < charArray2.length) {
                int i2 = (MixCipher.index + 2) % 4;
                int i3 = (MixCipher.index + 3) % 4;
                // The new value is (a[index%4]*32718 + b[(index+2)%4]) mod 65535. The carry
                // written to b[(index+3)%4] is (a[(index+3)%4]*32718 + b[(index+2)%4]) / 65535.
                // For example, index 0 reads a[0], a[3] and b[2], then writes slot 3 of both
                // arrays.
                MixCipher.value = (char) (((cArr3[MixCipher.index % 4] * 32718) + cArr4[i2]) % 65535);
                cArr4[i3] = (char) (((cArr3[i3] * 32718) + cArr4[i2]) / 65535);
                cArr3[i3] = MixCipher.value;
                int i4 = MixCipher.index;
                char c2 = charArray2[MixCipher.index];
                // The new value is XORed with the input char and the three static keys, and the
                // result is cut to 16 bits.
                cArr[i4] = (char) (int) (cArr3[i3] ^ c2 ^ keyLong ^ keyInt ^ keyChar);
                MixCipher.index++;
            }
        }
        return new String(cArr);
    }
}
