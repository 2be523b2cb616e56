/*
 * Reads ad settings from the JSON object returned by getConfigJson and falls back to fixed
 * defaults (a 120000 ms timeout, 40, 9850 or 0) when a key is absent. Each getter gets its JSON
 * key from one of two private string routines. decodeKey runs packed int pairs through 16 rounds
 * using the static key schedule. decodeString reworks a slice of the static character table. Most
 * getters also step the static counters branchSeed and branchState, and some getters branch on
 * them. Both list getters start from the defaults object and append entries from the JSON.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * No getter caches its result, so every call reads the JSON from getConfigJson again.
 */
public final class AdConfig extends ConfigBase
{
    // Counters driving the opaque branch checks
    private static int branchSeed = 1;
    /**
     * Paired with branchSeed: a getter adds a constant to one counter and stores the result modulo
     * 128 in the other, so a written value stays in 0..127. Example: with branchSeed at 1,
     * getTimeout stores (1 + 69) % 128 = 70 in branchState.
     */
    private static int branchState;
    /**
     * decodeKey reads keys[16] and keys[17], so any non-empty input needs at least 18 entries
     * here.
     */
    private static int[] keySchedule = {};
    /**
     * decodeString copies params[1] characters starting at params[0], so the table must hold at
     * least offset + length characters.
     */
    private static char[] charTable = {};
    
    /**
     * The results of both routine calls are discarded; initialize(ad) is the only step that keeps
     * anything, and it runs last.
     */
    public AdConfig(final ConfigSource ad) {
        // View.resolveSize returns the size unchanged for an unspecified (0) measure spec, so the
        // requested length is 0 + 7 = 7.
        decodeKey(new int[0], View.resolveSize(0, 0) + 7).intern();
        decodeString("", true, new int[0]).intern();
        this.initialize(ad);
    }
    
    /**
     * Field initialisers run before the constructor body, so the 120-second default (120000 ms) is
     * already set when any getter can be called.
     */
    private final int timeoutMs = (int)TimeUnit.SECONDS.toMillis(120L);
    
    /**
     * optInt returns timeoutMs when the key is missing or its value can't be read as a number.
     */
    public final int getTimeout() {
        final int seed = AdConfig.branchSeed;
        final int n = seed + 69;
        AdConfig.branchState = n % 128;
        final boolean b = n % 2 != 0;
        final int optInt = this.getConfigJson().optInt(decodeString("", true, new int[0]).intern(), this.timeoutMs);
        final int n2 = AdConfig.branchState;
        final int n3 = n2 + 73;
        AdConfig.branchSeed = n3 % 128;
        // The double negation reduces to n3 % 2 != 0. Example: branchState 70 gives 143, which is
        // odd, so the value is returned; an even sum ends at throw null, which throws
        // NullPointerException.
        if ((n3 % 2 != 0 != true) != true) {
            return optInt;
        }
        throw null;
    }
    
    public final int getMaxRetries() {
        final int state = AdConfig.branchState;
        final int n = state + 47;
        AdConfig.branchSeed = n % 128;
        final int parity = n % 2;
        // For any edge slop below 65536, shifting right by 16 yields 0, so the key length is 3.
        final int optInt = this.getConfigJson().optInt(decodeKey(new int[0], 3 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), 40);
        final int n2 = AdConfig.branchSeed;
        final int n3 = n2 + 67;
        AdConfig.branchState = n3 % 128;
        final int nextParity = n3 % 2;
        return optInt;
    }
    
    public final int getThreshold() {
        final int seed = AdConfig.branchSeed;
        final int n = seed + 43;
        AdConfig.branchState = n % 128;
        final int parity = n % 2;
        final int optInt = this.getConfigJson().optInt(decodeString("", true, new int[0]).intern(), 9850);
        final int state = AdConfig.branchState;
        final int n2 = state + 1;
        AdConfig.branchSeed = n2 % 128;
        final int nextParity = n2 % 2;
        return optInt;
    }
    
    /**
     * addAll writes into the very list object returned by getDomainList. When the JSON has no such
     * key, the empty ArrayList fallback leaves only the defaults.
     */
    public final List<String> getAllowedDomains() {
        final List<String> list = this.getDefaults().getDomainList();
        list.addAll(JsonUtils.optStringList(this.getConfigJson(), decodeString("", false, new int[0]).intern(), new ArrayList<String>()));
        final int state = AdConfig.branchState;
        final int n = state + 69;
        AdConfig.branchSeed = n % 128;
        // Returns when branchState + 69 is odd (state 70 gives 139). An even sum reaches 5 / 0,
        // which throws ArithmeticException.
        if ((n % 2 == 0 ? 1 : 0) != 1) {
            return list;
        }
        final int quotient = 5 / 0;
        return list;
    }
    
    public final List<String> getAllowedUrls() {
        final List<String> list = this.getDefaults().getUrlList();
        list.addAll(JsonUtils.optStringList(this.getConfigJson(), decodeString("", false, new int[0]).intern(), new ArrayList<String>()));
        final int state = AdConfig.branchState;
        final int n = state + 59;
        AdConfig.branchSeed = n % 128;
        final int parity = n % 2;
        return list;
    }
    
    public final String getEndpoint() {
        final JSONObject optJSONObject = this.getConfigJson().optJSONObject(decodeString("", true, new int[0]).intern());
        // The char comparison is just a test for optJSONObject != null.
        if ((optJSONObject != null ? 'M' : ' ') != ' ') {
            final int state = AdConfig.branchState;
            final int n2 = state + 101;
            AdConfig.branchSeed = n2 % 128;
            final int parity = n2 % 2;
            // MotionEvent.axisFromString returns -1 for a label it does not recognise, so the
            // fallback's length is 6 - (-1) = 7.
            return optJSONObject.optString(decodeString("", true, new int[0]).intern(), decodeKey(new int[0], 6 - MotionEvent.axisFromString("")).intern());
        }
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so adding 16777223 gives a length
        // of 7.
        final String intern = decodeKey(new int[0], Color.rgb(0, 0, 0) + 16777223).intern();
        final int seed = AdConfig.branchSeed;
        final int n3 = seed + 105;
        AdConfig.branchState = n3 % 128;
        // Returns when branchSeed + 105 is even. Example: seed 1 gives 106, which is even, so the
        // value is returned; seed 70 gives 175, which is odd and reaches 10 / 0.
        if ((n3 % 2 != 0 ? '\"' : '\\') != '\"') {
            return intern;
        }
        final int quotient = 10 / 0;
        return intern;
    }
    
    public final String getHost() {
        final int state = AdConfig.branchState;
        final int n = state + 91;
        AdConfig.branchSeed = n % 128;
        final int parity = n % 2;
        final JSONObject optJSONObject = this.getConfigJson().optJSONObject(decodeString("", true, new int[0]).intern());
        // The condition means optJSONObject == null.
        if ((optJSONObject != null) != true) {
            return decodeString("", true, new int[0]).intern();
        }
        final int seed = AdConfig.branchSeed;
        final int n2 = seed + 1;
        AdConfig.branchState = n2 % 128;
        final int nextParity = n2 % 2;
        // Gravity.getAbsoluteGravity(0, 0) yields 0, so the key length is 1.
        return optJSONObject.optString(decodeKey(new int[0], 1 - Gravity.getAbsoluteGravity(0, 0)).intern(), decodeString("", true, new int[0]).intern());
    }
    
    public final long getExpiry() {
        final int seed = AdConfig.branchSeed;
        final int n = seed + 27;
        AdConfig.branchState = n % 128;
        final int parity = n % 2;
        final long optLong = this.getConfigJson().optLong(decodeKey(new int[0], 3 + KeyEvent.getDeadChar(0, 0)).intern(), 0L);
        final int state = AdConfig.branchState;
        final int n2 = state + 75;
        AdConfig.branchSeed = n2 % 128;
        // Returns only when branchState + 75 is odd; otherwise throw null raises
        // NullPointerException.
        if ((n2 % 2 != 0 != true) != true) {
            return optLong;
        }
        throw null;
    }
    
    public final long getBootFlag() {
        final int seed = AdConfig.branchSeed;
        final int n = seed + 107;
        AdConfig.branchState = n % 128;
        JSONObject jsonObject;
        String s;
        long n2;
        // The parity of branchSeed + 107 picks both the key and the default. If odd, decodeString
        // runs with reverse true and the default is 1; if even, it runs with reverse false and the
        // default is 0.
        if (n % 2 != 0) {
            jsonObject = this.getConfigJson();
            s = decodeString("", true, new int[0]).intern();
            n2 = 1L;
        }
        else {
            jsonObject = this.getConfigJson();
            s = decodeString("", false, new int[0]).intern();
            n2 = 0L;
        }
        final long optLong = jsonObject.optLong(s, n2);
        final int state = AdConfig.branchState;
        final int n3 = state + 87;
        AdConfig.branchSeed = n3 % 128;
        // 'A' marks an odd sum, which returns. An even sum dereferences a null array and throws
        // NullPointerException.
        if ((n3 % 2 == 0 ? 'T' : 'A') != 'T') {
            return optLong;
        }
        final int length = ((Object[])null).length;
        return optLong;
    }
    
    public final long getLastUpdate() {
        final int state = AdConfig.branchState;
        final int n = state + 27;
        AdConfig.branchSeed = n % 128;
        JSONObject jsonObject;
        String s;
        // Only branchSeed is updated here. For any double-tap timeout below 1024 ms both shifts
        // give 0, so the key length is 2 on odd sums and 5 on even ones.
        if (n % 2 != 0) {
            jsonObject = this.getConfigJson();
            s = decodeKey(new int[0], 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        }
        else {
            jsonObject = this.getConfigJson();
            s = decodeKey(new int[0], 5 + (ViewConfiguration.getDoubleTapTimeout() >>> 10));
        }
        return jsonObject.optLong(s.intern(), 0L);
    }
    
    // Decrypts an obfuscated string from packed blocks using the shared key schedule
    private static String decodeKey(final int[] data, final int length) {
        // Every two ints of data form one 64-bit block of four 16-bit chars, and each block adds
        // four chars to the output. data.length must therefore be even, and length can be at most
        // 2 * data.length.
        String result;
        // index, left and right are static fields on BlockCipher, so holding the lock stops
        // concurrent callers from overwriting each other's block state.
        synchronized (BlockCipher.lock) {
            final char[] block = new char[4];
            final char[] output = new char[data.length << 1];
            // Working on a clone means rotateKeys never touches the shared schedule, and each call
            // starts from the same keys.
            final int[] keys = AdConfig.keySchedule.clone();
            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                block[0] = (char)(data[BlockCipher.index] >> 16);
                block[1] = (char)data[BlockCipher.index];
                block[2] = (char)(data[BlockCipher.index + 1] >> 16);
                block[3] = (char)data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.rotateKeys(keys);
                // In each round, left is XORed with keys[step], passed through roundFunction and
                // mixed into right, then the halves swap.
                for (int step = 0; step < 16; step++) {
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= keys[step]) ^ BlockCipher.right;
                    final int held = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = held;
                }
                // Undoes the last round's swap, so keys[16] goes into the right half and keys[17]
                // into the left.
                final int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                final int leftValue = BlockCipher.left;
                final int rightValue = BlockCipher.right;
                block[0] = (char)(BlockCipher.left >>> 16);
                block[1] = (char)BlockCipher.left;
                block[2] = (char)(BlockCipher.right >>> 16);
                block[3] = (char)BlockCipher.right;
                BlockCipher.rotateKeys(keys);
                output[BlockCipher.index << 1] = block[0];
                output[(BlockCipher.index << 1) + 1] = block[1];
                output[(BlockCipher.index << 1) + 2] = block[2];
                output[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            // Keeps only the first length chars. Example: 4 ints yield 8 chars, and a length of 7
            // drops the last one.
            result = new String(output, 0, length);
        }
        return result;
    }
    
    // Decodes an obfuscated string from a slice of the shared character table
    private static String decodeString(final String s, final boolean reverse, final int[] params) {
        // params is read as {offset, length, shift, rotation}. When s is given, its bytes act as
        // one flag per character and must number at least length.
        try {
            final byte[] bits = (s != null) ? s.getBytes("") : null;
            String result;
            // index is a static field on CharCipher, so the lock keeps concurrent calls from
            // sharing a counter.
            synchronized (CharCipher.lock) {
                final int offset = params[0];
                final int length = params[1];
                final int shift = params[2];
                final int rotation = params[3];
                final char[] table = AdConfig.charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    final char[] decoded = new char[length];
                    CharCipher.index = 0;
                    char previous = '\0';
                    while (CharCipher.index < length) {
                        // Each char is its table value doubled, plus the flag, minus the previous
                        // output char. Example: a value of 5 with flag 1 and a previous char of 3
                        // gives 10 + 1 - 3 = 8.
                        if (bits[CharCipher.index] == 1) {
                            decoded[CharCipher.index] = (char)((chars[CharCipher.index] << 1) + 1 - previous);
                        }
                        else {
                            decoded[CharCipher.index] = (char)((chars[CharCipher.index] << 1) - previous);
                        }
                        previous = decoded[CharCipher.index];
                        CharCipher.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    final char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation, which must not exceed length. Example: "abcde"
                    // with rotation 2 becomes "cdeab".
                    final int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    final char[] reversed = new char[length];
                    CharCipher.index = 0;
                    while (CharCipher.index < length) {
                        reversed[CharCipher.index] = chars[length - CharCipher.index - 1];
                        CharCipher.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CharCipher.index = 0;
                    while (CharCipher.index < length) {
                        chars[CharCipher.index] = (char)(chars[CharCipher.index] - params[2]);
                        CharCipher.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is without being
        // declared. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T)thrown;
    }
}
