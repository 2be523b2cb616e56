/*
 * Holds a call expression of the script tree: a key-encoded function name plus its argument nodes.
 * Evaluation resolves every argument first, then dispatches on the name. A name equal to a string
 * decoded at runtime is handled inline by logging the context tag and the first argument. Any
 * other name is taken from the scope as an ActionHandler, else from the context's fallback
 * handlers, else passed to the context's Invoker. Name and arguments also drive equals, hashCode
 * and toString.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends ExpressionNode {
    /**
     * Settings read only by decode; nothing in this class reassigns them, so decode always takes
     * its byte branch.
     */
    private static boolean bytesMode = true;
    private static boolean charsMode = true;
    private static char[] decodeChars = {};
    private static int decodeShift = 6;
    private String name;
    private ExpressionNode[] args;

    public FunctionCall(String rawName, List<ExpressionNode> arguments, TaggedValue taggedValue) {
        super(taggedValue);
        // The name is kept in KeyEncoder's encoded form, so scope and fallback lookups and equals
        // all work on the encoded key.
        this.name = KeyEncoder.encode(rawName);
        // The list's elements are copied into an array of the same size, so later changes to the
        // list do not alter this node.
        this.args = new ExpressionNode[arguments.size()];
        arguments.toArray(this.args);
    }

    final String getName() {
        return this.name;
    }

    final ExpressionNode[] getArgs() {
        return this.args;
    }

    @Override
    public Value evaluate(ScopedMap scope, ScriptContext context) {
        // Arguments are resolved before any dispatch, so their side effects happen even when the
        // call is only logged or goes to a fallback.
        List<Object> values = this.evaluateArgs(scope, context);
        if (getName().equals(decode(null, null,
                127 - (ViewConfiguration.getEdgeSlop() >> 16), "")
                .intern())) {
            // Needs at least one argument, since values.get(0) throws on an empty list; a null
            // first argument prints as "null" through the + "" concatenation.
            Logger.logErrorAlways(decode(null, null,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 127, "")
                    .intern() + context.getTag(), values.get(0) + "");
            return new Value(null);
        } else {
            try {
                // Any exception lands in the fallback path: a missing name, a bound value that is
                // not an ActionHandler (ClassCastException), or an exception thrown inside handle
                // itself.
                return ((ActionHandler) scope.get2(this.getName())).handle(scope, context, values).setReturn(false);
            } catch (Exception e) {
                // Fallbacks are keyed by the same encoded name as the scope.
                if (context.getFallbacks().get(this.getName()) != null) {
                    return context.getFallbacks().get(this.getName()).handle(scope, context, values).setReturn(false);
                } else {
                    Invoker invoker = context.getInvoker();
                    String functionName = getName();
                    // prepareCall runs after the name is read and right before invoke; the
                    // invoker's result is wrapped without setReturn, unlike both handler paths.
                    context.prepareCall();
                    return new Value(invoker.invoke(context, functionName, values, scope));
                }
            }
        }
    }

    /**
     * Resolves each node in order and unwraps it, so the list has one entry per argument and may
     * hold nulls; zero arguments give an empty list.
     */
    final List<Object> evaluateArgs(ScopedMap scope, ScriptContext context) {
        List<Object> values = new ArrayList<>();
        ExpressionNode[] nodes = this.args;
        int count = nodes.length;
        int index = 0;

        while (index < count) {
            values.add(nodes[index].resolve(scope, context).getValue());
            index++;
        }

        return values;
    }

    @Override
    public String toString() {
        return this.formatArgs(this.args);
    }

    /**
     * Output is the name, a decoded opening string, concatParts of the parts, then a decoded
     * closing string; toString passes the argument nodes.
     */
    String formatArgs(Object[] parts) {
        return this.name + decode(null, null,
                ImageFormat.getBitsPerPixel(0) + 128, "")
                .intern() + concatParts(parts) + decode(null, null,
                TextUtils.indexOf("", "", 0, 0) + 127, "")
                .intern();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            FunctionCall call = (FunctionCall) other;
            if (!this.name.equals(call.name)) {
                return false;
            }
            // Compares arguments element by element through each node's equals, so order and count
            // must match.
            return Arrays.equals(this.args, call.args);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals by combining the name hash with the argument hashes; for example, a null
        // name with no arguments gives 0 * 31 + Arrays.hashCode(empty array) = 0 * 31 + 1 = 1.
        int result = this.name != null ? this.name.hashCode() : 0;
        return result * 31 + Arrays.hashCode(this.args);
    }

    // Rebuilds a string by reading the source backwards through the lookup table.
    private static String decode(String str, int[] ints, int len, String bytes) {
        try {
            // ISO-8859-1 maps each char to exactly one byte, so the byte count equals the string
            // length.
            byte[] byteData = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charData = str != null ? str.toCharArray() : null;
            String result;
            // The loop counters are static fields of DecodeState, so every decode that uses them
            // must hold this one lock.
            synchronized (DecodeState.lock) {
                char[] table = decodeChars;
                int shift = decodeShift;
                if (bytesMode) {
                    char[] output = new char[DecodeState.length = byteData.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Output is written front to back from the input read back to front: with
                        // three bytes, output[0] comes from byteData[2]. Java bytes are signed,
                        // from -128 to 127, and len shifts them into the table's index range.
                        output[DecodeState.index] = (char) (table[byteData[DecodeState.length - 1 - DecodeState.index] + len] - shift);
                        DecodeState.index++;
                    }
                    return new String(output);
                }
                if (charsMode) {
                    char[] output = new char[DecodeState.length = charData.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // The char branch subtracts len instead of adding it, because chars are
                        // unsigned.
                        output[DecodeState.index] = (char) (table[charData[DecodeState.length - 1 - DecodeState.index] - len] - shift);
                        DecodeState.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[DecodeState.length = ints.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    output[DecodeState.index] = (char) (table[ints[DecodeState.length - 1 - DecodeState.index] - len] - shift);
                    DecodeState.index++;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable error) {
            // Checked exceptions such as UnsupportedEncodingException escape unchanged without a
            // throws clause.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
