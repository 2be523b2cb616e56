/*
 * Turns a map of key-encoded names to expression nodes into a JSONObject at evaluation time,
 * resolving each entry in the given scope. If putting one entry fails with a JSONException, the
 * failure is logged with the context tag and the node's description, and the loop moves on to the
 * remaining entries. toString renders the entries between delimiters decoded at runtime. Equality
 * and hashing depend only on the entry map.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectLiteral extends ExpressionNode {
    /**
     * Settings read only by decode; nothing in this class reassigns them, so decode always takes
     * its byte branch.
     */
    private static int decodeShift = 21;
    private static boolean bytesMode = true;
    private static boolean charsMode = true;
    private static char[] decodeChars = {};
    /**
     * A HashMap, so evaluate and toString both visit entries in its unspecified order.
     */
    private Map<String, ExpressionNode> entries = new HashMap<>();

    public ObjectLiteral(Map<String, ExpressionNode> source, TaggedValue taggedValue) {
        super(taggedValue);
        for (String key : source.keySet()) {
            // Keys are re-encoded; when two source keys encode to the same string, the one visited
            // last replaces the earlier node.
            this.entries.put(KeyEncoder.encode(key), source.get(key));
        }
    }

    @Override
    public final Value evaluate(ScopedMap scope, ScriptContext context) {
        JSONObject object = new JSONObject();
        Iterator<String> iterator = this.entries.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each node is resolved in the caller's scope and context, so entries can read
            // variables and call handlers.
            Value value = this.entries.get(key).resolve(scope, context);

            try {
                // On Android, JSONObject.put with a null value removes the key rather than storing
                // it, and non-finite numbers raise JSONException.
                object.put(key, value.getValue());
            } catch (JSONException e) {
                // A failing entry is only logged, so the loop still adds the later entries.
                ScriptLogger.logError(context.getTag(), decode(null, null,
                        (ViewConfiguration.getScrollBarSize() >> 8) + 127,
                        "")
                        .intern() + describe(), e);
            }
        }

        // The object is returned even when some entries were left out after errors.
        return new Value(object);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The offset is 128 minus the sign of the global action key timeout, which picks the table
        // slot for the opening delimiter.
        builder.append(decode(null, null,
                128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                "")
                .intern());
        // Suppresses the separator before the first entry, so n entries get n - 1 separators;
        // three entries get two.
        boolean first = true;
        Iterator<String> iterator = this.entries.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!first) {
                builder.append(decode(null, null,
                        126 - ExpandableListView.getPackedPositionChild(0L),
                        "")
                        .intern());
            }

            // Each entry renders as a decoded prefix, the encoded key, a decoded separator, and
            // the node's toString.
            builder.append(decode(null, null,
                    127 - KeyEvent.normalizeMetaState(0),
                    "")
                    .intern());
            builder.append(key);
            builder.append(decode(null, null,
                    126 - android.os.Process.getGidForName(""),
                    "")
                    .intern());
            // StringBuilder.append(Object) prints a null node as "null".
            builder.append(this.entries.get(key));
            first = false;
        }

        // An empty map yields only the opening and closing delimiters.
        return builder.append(decode(null, null,
                126 - TextUtils.lastIndexOf("", '0', 0), "")
                .intern()).toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        ObjectLiteral literal = (ObjectLiteral) other;
        if (this.entries == null) {
            return literal.entries == null;
        }
        // HashMap.equals compares keys and nodes through each node's equals, regardless of
        // insertion order.
        return this.entries.equals(literal.entries);
    }

    @Override
    public final int hashCode() {
        // Uses the map's own hash, which stays consistent with equals.
        return this.entries != null ? this.entries.hashCode() : 0;
    }

    // Rebuilds a string by reading the source backwards through the lookup table.
    private static String decode(String str, int[] ints, int len, String bytes) {
        try {
            // The bytes are fetched with the charset named by the empty string before any table
            // lookup.
            byte[] byteData = bytes != null ? bytes.getBytes("") : null;
            char[] charData = str != null ? str.toCharArray() : null;
            String result;
            synchronized (DecodeState.lock) {
                char[] table = decodeChars;
                int shift = decodeShift;
                if (bytesMode) {
                    char[] output = new char[DecodeState.length = byteData.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        output[DecodeState.index] = (char) (table[byteData[DecodeState.length - 1 - DecodeState.index] + len] - shift);
                        DecodeState.index++;
                    }
                    return new String(output);
                }
                // The char branch subtracts len instead of adding it, unlike the byte branch.
                if (charsMode) {
                    char[] output = new char[DecodeState.length = charData.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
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
            // Checked exceptions from getBytes escape unchanged without a throws clause.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
