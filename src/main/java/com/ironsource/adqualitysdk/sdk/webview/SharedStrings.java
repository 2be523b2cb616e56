/*
 * Fills a set of public static strings once, when the class is first loaded, by running two
 * decoders over private tables. initTables must run first, because decodeRun reads dataStart,
 * offsetBase, charBase and the data arrays, and decodePairs reads tableSize and lookupTable.
 * decodeRun rebuilds a string from a start character plus a chain of masked deltas read from the
 * data table. decodePairs maps the characters of an input two at a time through a square grid.
 * Both decoders keep their loop state in static fields of holder classes and lock on those
 * classes, so concurrent callers cannot mix each other's scratch values.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/** Strings that several parts of the SDK share: JSON keys, event names and values. */
public final class SharedStrings {
    /**
     * Public and not final: the static initializer assigns it, like the other public strings here,
     * but any class can still replace it.
     */
    public static String decodedString47;
    public static String attachedKey;
    /** Decoded strings: the session id key of page events, the activity event names. */
    public static String sessionIdKey, activityCreatedEvent, activityDestroyedEvent;
    public static String decodedString14;
    /**
     * Set to (invocationCount + 1) % 128 at the end of the static initializer, so it always lies
     * in 0..127.
     */
    private static int invocationSlot;
    public static String decodedString13;
    public static String decodedString44;
    public static String decodedString27;
    public static String sdkVersionKey;
    public static String decodedString39;
    public static String brandKey;
    /**
     * Fallback data table: decodeRun reads lengths and deltas from it only when byteData is null.
     */
    private static short[] shortData;
    public static String decodedString19;
    public static String placementKey;
    public static String decodedString42;
    public static String decodedString16;
    public static String connectionTypeKey;
    public static String decodedString26;
    public static String manufacturerKey;
    public static String decodedString03;
    /**
     * Starts at 1; the static initializer reads it once to derive invocationSlot, and its parity
     * decides the final branch there.
     */
    private static int invocationCount = 1;
    public static String decodedString46;
    public static String decodedString11;
    /**
     * Added to passthroughA in decodeRun to form the first character of each string, so each
     * caller's large negative literal and this base combine into one character code.
     */
    private static int charBase;
    public static String startedKey;
    public static String deviceNameKey;
    public static String decodedString51;
    public static String languageKey;
    public static String decodedString38;
    public static String decodedString20;
    public static String adTypeKey;
    public static String decodedString05;
    public static String decodedString12;
    public static String urlKey;
    public static String decodedString37;
    public static String timestampKey;
    public static String decodedString53;
    public static String decodedString45;
    public static String decodedString22;
    public static String decodedString24;
    /**
     * Primary data table for decodeRun; while it is non-null, every length and delta is read from
     * it as a signed byte.
     */
    private static byte[] byteData;
    public static String decodedString02;
    public static String decodedString52;
    public static String messageKey;
    public static String eventKey;
    public static String decodedString25;
    public static String decodedString17;
    public static String decodedString09;
    /**
     * Added to decodeRun's selector to give the output length. A sum of -1 switches to reading the
     * length from the data table; any other sum of zero or less yields an empty string.
     */
    private static int offsetBase;
    public static String decodedString49;
    /**
     * Side length of the square grid in lookupTable; decodePairs splits a character value v into
     * row v / tableSize and column v % tableSize.
     */
    private static char tableSize;
    public static String decodedString40;
    public static String decodedString15;
    public static String decodedString21;
    public static String decodedString43;
    public static String decodedString55;
    public static String decodedString54;
    /**
     * Row-major grid of tableSize * tableSize characters, which decodePairs indexes as row *
     * tableSize + column.
     */
    private static char[] lookupTable;
    /**
     * Base position in the data table. decodeRun adds passthroughC to it, and each caller's large
     * negative passthroughC cancels most of it; for placementKey, -834534070 plus 834534070 gives
     * position 0.
     */
    private static int dataStart;
    public static String countryCodeKey;
    public static String decodedString23;
    public static String osVersionKey;
    public static String decodedString41;
    public static String decodedString48;
    public static String platformKey;

    // Builds a string from a start character followed by masked deltas read backwards from the data table.
    private static String decodeRun(int passthroughA, short passthroughB, int passthroughC, byte passthroughD, int selector) {
        // Holds the lock for the whole call, because index, key, current, previous and counter are
        // shared static fields; without it, two threads decoding at once would advance each
        // other's index.
        synchronized (CharDecodeState.lock) {
            StringBuilder builder = new StringBuilder();

            // Output length. For placementKey the selector is -4 minus
            // View.MeasureSpec.getMode(0), which is 0, so with offsetBase 15 the result is 11
            // characters.
            int result = selector + offsetBase;

            // A result of -1 means the length itself is stored in the data table.
            boolean isByteMode = result == -1;

            if (isByteMode) {
                if (byteData != null) {
                    // The length cell sits at dataStart + passthroughC. The cast to byte or short
                    // keeps its sign, so a stored value of zero or below yields an empty string at
                    // the next check.
                    result = (byte) (offsetBase + byteData[dataStart + passthroughC]);
                } else {
                    result = (short) (offsetBase + shortData[dataStart + passthroughC]);
                }
            }

            // Non-positive lengths skip decoding entirely, and the method returns an empty string.
            if (result > 0) {
                // Start of the backward walk. The deltas for characters 2..result fill result - 1
                // cells. With length 11 and no byte mode, the index starts at position + 9 and
                // reads down to position. In byte mode the extra 1 shifts this window up by one,
                // so it ends just above the length cell instead of overlapping it.
                CharDecodeState.index = dataStart + passthroughC - 2 + result + (isByteMode ? 1 : 0);
                // The same XOR mask applies to every delta of this string.
                CharDecodeState.key = passthroughD;
                // The first character comes straight from charBase + passthroughA, without any
                // table read, so a one-character result uses no data cells.
                CharDecodeState.current = (char) (charBase + passthroughA);
                builder.append(CharDecodeState.current);
                CharDecodeState.previous = CharDecodeState.current;

                // The counter starts at 1 because the first character is already appended; the
                // loop adds result - 1 more.
                CharDecodeState.counter = 1;
                while (CharDecodeState.counter < result) {
                    if (byteData != null) {
                        // Each step adds passthroughB to the stored cell and truncates to byte, so
                        // the sum wraps within -128..127. It then XORs with the key and adds the
                        // result to the previous character, and the index drops after the read.
                        // Example: previous 100, cell 3, passthroughB 2 and key 0 give 105.
                        CharDecodeState.current = (char) (CharDecodeState.previous + (((byte) (byteData[CharDecodeState.index--] + passthroughB)) ^ CharDecodeState.key));
                    } else {
                        // Same step on the short table, where the truncation to short lets sums
                        // wrap within -32768..32767.
                        CharDecodeState.current = (char) (CharDecodeState.previous + (((short) (shortData[CharDecodeState.index--] + passthroughB)) ^ CharDecodeState.key));
                    }
                    builder.append(CharDecodeState.current);
                    // previous must follow current, since each delta is relative to the character
                    // just emitted; without this line every character would be relative to the
                    // first.
                    CharDecodeState.previous = CharDecodeState.current;
                    CharDecodeState.counter++;
                }
            }

            // The string is built under the lock but returned as a new String, so later calls that
            // change the shared state do not alter it.
            return builder.toString();
        }
    }

    // Decodes the input two characters at a time through the square lookup table.
    private static String decodePairs(int length, byte offset, String input) {
        // Only the first length characters are read, so input must be at least that long.
        char[] charArray = input == null ? null : input.toCharArray();

        // Locks on CipherLock because the pair index, characters, rows and columns are kept in its
        // shared static fields.
        synchronized (CipherLock.lock) {
            // The grid and its side length are copied to locals under the lock, so a reassignment
            // of either field mid-call cannot mix two grids within one string.
            char[] table = lookupTable;
            char tableSizeLocal = tableSize;

            // The output has exactly the requested length; below, length shrinks to the even part
            // that the pair loop covers.
            char[] result = new char[length];

            // An odd length leaves one trailing character outside any pair, which is decoded alone
            // by subtracting offset. With length 7, pairs cover 0..5 and character 6 is handled
            // here.
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (charArray[length] - offset);
            }

            // A length of 0 or 1 needs no pair work; length 1 has already been fully handled by
            // the odd branch.
            if (length > 1) {
                CipherLock.index = 0;
                while (CipherLock.index < length) {
                    CipherLock.first = charArray[CipherLock.index];
                    CipherLock.second = charArray[CipherLock.index + 1];

                    // Two equal characters cannot map to two distinct grid cells, so both are
                    // decoded by plain subtraction of offset, the same rule as for the trailing
                    // odd character.
                    if (CipherLock.first == CipherLock.second) {
                        result[CipherLock.index] = (char) (CipherLock.first - offset);
                        result[CipherLock.index + 1] = (char) (CipherLock.second - offset);
                    } else {
                        // Row and column of each character in the grid. A character value must be
                        // below tableSize * tableSize, or the computed index falls outside
                        // lookupTable. With tableSize 6, value 8 is row 1, column 2.
                        CipherLock.row1 = CipherLock.first / tableSizeLocal;
                        CipherLock.col1 = CipherLock.first % tableSizeLocal;
                        CipherLock.row2 = CipherLock.second / tableSizeLocal;
                        CipherLock.col2 = CipherLock.second % tableSizeLocal;

                        // Same column: each character moves up one row, and row 0 wraps to the
                        // last row. With tableSize 6, values 8 and 20 (rows 1 and 3, column 2)
                        // become rows 0 and 2, so indices 2 and 14 are read.
                        if (CipherLock.col1 == CipherLock.col2) {
                            // Adding tableSize - 1 before the modulo steps back one row while
                            // keeping the value non-negative; a plain row - 1 would give -1 for
                            // row 0.
                            CipherLock.row1 = (CipherLock.row1 + tableSizeLocal - 1) % tableSizeLocal;
                            CipherLock.row2 = (CipherLock.row2 + tableSizeLocal - 1) % tableSizeLocal;
                            int index1 = CipherLock.row1 * tableSizeLocal + CipherLock.col1;
                            int index2 = CipherLock.row2 * tableSizeLocal + CipherLock.col2;
                            result[CipherLock.index] = table[index1];
                            result[CipherLock.index + 1] = table[index2];
                        } else {
                            if (CipherLock.row1 == CipherLock.row2) {
                                // Same row: each character moves left one column, with
                                // wrap-around. With tableSize 6, values 8 and 10 (row 1, columns 2
                                // and 4) map to columns 1 and 3, so indices 7 and 9 are read.
                                CipherLock.col1 = (CipherLock.col1 + tableSizeLocal - 1) % tableSizeLocal;
                                CipherLock.col2 = (CipherLock.col2 + tableSizeLocal - 1) % tableSizeLocal;
                                int index1 = CipherLock.row1 * tableSizeLocal + CipherLock.col1;
                                int index2 = CipherLock.row2 * tableSizeLocal + CipherLock.col2;
                                result[CipherLock.index] = table[index1];
                                result[CipherLock.index + 1] = table[index2];
                            } else {
                                // Different row and column: the two characters swap columns,
                                // taking the opposite corners of their rectangle. With tableSize
                                // 6, 8 (row 1, column 2) and 15 (row 2, column 3) read indices 9
                                // and 14.
                                int index1 = CipherLock.row1 * tableSizeLocal + CipherLock.col2;
                                int index2 = CipherLock.row2 * tableSizeLocal + CipherLock.col1;
                                result[CipherLock.index] = table[index1];
                                result[CipherLock.index + 1] = table[index2];
                            }
                        }
                    }
                    // Advance by a full pair. The loop bound is the even length, so index + 1
                    // never passes the last paired position.
                    CipherLock.index += 2;
                }
            }

            // The result also holds the trailing odd character written before the loop.
            return new String(result);

        }

    }

    static  {
        // Must run first: every decode call below reads the bases and tables that initTables sets,
        // and before that call those fields still hold zero or null.
        initTables();

        // Arguments to decodeRun, in order: start-character offset, delta adjustment, data
        // position, XOR mask and length selector. Each is a literal combined with platform calls
        // on fixed inputs. Every result is interned, so equal strings share one instance.
        placementKey = decodeRun(View.MeasureSpec.getMode(0) - 1423572187,
                (short) (-114 - ExpandableListView.getPackedPositionGroup(0L)),
                -834534070 - KeyEvent.normalizeMetaState(0), (byte) View.MeasureSpec.getMode(0),
                -4 - View.MeasureSpec.getMode(0)).intern();
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, which the literal
        // absorbs; many arguments here fold such fixed results into their value.
        decodedString02 = decodeRun(TextUtils.lastIndexOf("", '0', 0) - 1423572186, (short) (19 - Color.blue(0)),
                -834534060 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (byte) KeyEvent.normalizeMetaState(0), ExpandableListView.getPackedPositionType(0L) - 11).intern();
        // A runtime value enters only through its sign. The nested conditional maps it to -1, 0 or
        // 1, so the length given to decodePairs shifts by at most one depending on elapsed CPU
        // time.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Arguments to decodePairs: the output length, the offset subtracted for equal pairs and
        // odd tails, and the input text.
        decodedString03 = decodePairs((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3,
                (byte) (64 - Gravity.getAbsoluteGravity(0, 0)), "").intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        adTypeKey = decodePairs((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 7,
                (byte) (47 - View.combineMeasuredStates(0, 0)), "").intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Here a right shift of the edge slop sets part of the length; shifting by 16 gives zero
        // for any slop below 65536. The sign of uptime moves the offset byte.
        decodedString05 = decodePairs((ViewConfiguration.getEdgeSlop() >> 16) + 6,
                (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 101), "").intern();
        timestampKey = decodePairs((ViewConfiguration.getTouchSlop() >> 8) + 2,
                (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 115), "").intern();
        urlKey = decodePairs(TextUtils.indexOf("", '0', 0) + 7,
                (byte) (92 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "").intern();
        float maxVolume = AudioTrack.getMaxVolume();
        // Float volume limits go through the same three-way comparison with 0.0F, so the offset
        // moves by at most one step.
        startedKey = decodePairs(8 - TextUtils.indexOf("", "", 0, 0),
                (byte) (24 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), "").intern();
        decodedString09 = decodePairs(9 - ExpandableListView.getPackedPositionType(0L),
                (byte) (67 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "").intern();
        float minVolume = AudioTrack.getMinVolume();
        messageKey = decodePairs(6 - TextUtils.lastIndexOf("", '0', 0),
                (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 99), "").intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedString11 = decodeRun(Color.alpha(0) - 1423572183, (short) (TextUtils.indexOf("", "", 0) - 105),
                Color.blue(0) - 834534057, (byte) View.getDefaultSize(0, 0),
                -9 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
        decodedString12 = decodePairs((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10,
                (byte) (TextUtils.lastIndexOf("", '0') + 51), "").intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decodedString13 = decodeRun((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1423572196,
                (short) (-76 - TextUtils.indexOf("", '0', 0)),
                -834534053 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (byte) (TextUtils.indexOf("", '0') + 1), -10 - View.resolveSizeAndState(0, 0, 0)).intern();
        decodedString14 = decodeRun(TextUtils.indexOf("", '0', 0) - 1423572194, (short) (TextUtils.indexOf("", '0', 0, 0) + 90),
                -834534048 - KeyEvent.keyCodeFromString(""), (byte) Gravity.getAbsoluteGravity(0, 0),
                -10 - TextUtils.indexOf("", "", 0, 0)).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedString15 = decodeRun(Color.blue(0) - 1423572195, (short) (ExpandableListView.getPackedPositionType(0L) - 9),
                -834534044 - Color.blue(0),
                (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                -10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        decodedString16 = decodePairs(7 - TextUtils.getCapsMode("", 0, 0),
                (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 49), "").intern();
        decodedString17 = decodeRun(-1423572190 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (short) (4 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                -834534040 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                -7 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        float otherComplexToFloat = TypedValue.complexToFloat(0);
        eventKey = decodePairs(8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (byte) (1 - (otherComplexToFloat > 0.0F ? 1 : otherComplexToFloat == 0.0F ? 0 : -1)), "").intern();
        maxVolume = AudioTrack.getMaxVolume();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decodedString19 = decodeRun((ViewConfiguration.getTapTimeout() >> 16) - 1423572193,
                (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47),
                -834534033 - Color.argb(0, 0, 0, 0), (byte) TextUtils.getOffsetBefore("", 0),
                -9 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern();
        decodedString20 = decodePairs(7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 67), "").intern();
        decodedString21 = decodePairs(6 - KeyEvent.keyCodeFromString(""),
                (byte) (TextUtils.getCapsMode("", 0, 0) + 5), "").intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread time is compared with -1 rather than 0, so exactly -1 gives 0 and any larger
        // value gives 1.
        decodedString22 = decodePairs(ExpandableListView.getPackedPositionType(0L) + 7,
                (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 24), "").intern();
        minVolume = AudioTrack.getMinVolume();
        decodedString23 = decodeRun(-1423572177 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 83),
                -834534028 - ExpandableListView.getPackedPositionType(0L), (byte) View.resolveSizeAndState(0, 0, 0),
                AndroidCharacter.getMirror('0') - 56).intern();
        float pointLength = PointF.length(0.0F, 0.0F);
        decodedString24 = decodeRun(-1423572174 - TextUtils.indexOf("", "", 0),
                (short) (51 - android.os.Process.getGidForName("")), -834534022 - Color.alpha(0),
                (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                -8 - Drawable.resolveOpacity(0, 0)).intern();
        decodedString25 = decodePairs(7 - TextUtils.getTrimmedLength(""),
                (byte) (7 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), "").intern();
        decodedString26 = decodeRun(-1423572188 - TextUtils.indexOf("", '0', 0), (short) (119 - Color.alpha(0)),
                View.MeasureSpec.getSize(0) - 834534016, (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                TextUtils.getTrimmedLength("") - 8).intern();
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodedString27 = decodePairs((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5,
                (byte) (TextUtils.lastIndexOf("", '0', 0) + 109), "").intern();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216; adding
        // 16777221 leaves a length of 5.
        deviceNameKey = decodePairs(Color.rgb(0, 0, 0) + 16777221,
                (byte) (KeyEvent.normalizeMetaState(0) + 54), "").intern();
        osVersionKey = decodeRun(-1423572187 - View.MeasureSpec.getMode(0),
                (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 46),
                (byte) KeyEvent.getModifierMetaStateMask() - 834534009, (byte) View.MeasureSpec.getMode(0),
                -10 - Drawable.resolveOpacity(0, 0)).intern();
        manufacturerKey = decodeRun(View.MeasureSpec.getMode(0) - 1423572187, (short) (36 - TextUtils.lastIndexOf("", '0', 0, 0)),
                View.resolveSize(0, 0) - 834534006, (byte) (-16777216 - Color.rgb(0, 0, 0)),
                ImageFormat.getBitsPerPixel(0) - 9).intern();
        brandKey = decodePairs(View.combineMeasuredStates(0, 0) + 5,
                (byte) (83 - View.MeasureSpec.makeMeasureSpec(0, 0)), "").intern();
        complexToFloat = TypedValue.complexToFloat(0);
        // The position literal here is -851311218 minus opaque black, that is -851311218 +
        // 16777216 = -834534002, which puts it in the same range as the other positions.
        platformKey = decodeRun(-1423572187 - Color.alpha(0), (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11),
                -851311218 - Color.rgb(0, 0, 0),
                (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                ExpandableListView.getPackedPositionType(0L) - 11).intern();
        complexToFloat = TypedValue.complexToFloat(0);
        otherComplexToFloat = TypedValue.complexToFloat(0);
        sdkVersionKey = decodeRun(-1423572187 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (short) (Gravity.getAbsoluteGravity(0, 0) + 48), -834534000 - TextUtils.lastIndexOf("", '0', 0, 0),
                (byte) KeyEvent.normalizeMetaState(0),
                -10 - (otherComplexToFloat > 0.0F ? 1 : otherComplexToFloat == 0.0F ? 0 : -1)).intern();
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        connectionTypeKey = decodePairs(3 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (byte) (84 - Color.green(0)), "").intern();
        complexToFloat = TypedValue.complexToFloat(0);
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        languageKey = decodePairs(8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (byte) (67 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), "").intern();
        minVolume = AudioTrack.getMinVolume();
        float otherMinVolume = AudioTrack.getMinVolume();
        countryCodeKey = decodePairs(8 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (byte) (116 - (otherMinVolume > 0.0F ? 1 : otherMinVolume == 0.0F ? 0 : -1)), "").intern();
        decodedString37 = decodePairs((ViewConfiguration.getWindowTouchSlop() >> 8) + 9,
                (byte) (16 - View.getDefaultSize(0, 0)), "").intern();
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedString38 = decodePairs(View.combineMeasuredStates(0, 0) + 13,
                (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10), "").intern();
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodedString39 = decodeRun(-1423572220 - Drawable.resolveOpacity(0, 0),
                (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 80),
                -834533994 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (byte) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 6).intern();
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The cast to byte keeps only the low eight bits of the modifier mask before 123 is added.
        decodedString40 = decodeRun(KeyEvent.normalizeMetaState(0) - 1423572220,
                (short) ((byte) KeyEvent.getModifierMetaStateMask() + 123),
                -834533987 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (byte) View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "") - 4).intern();
        minVolume = AudioTrack.getMinVolume();
        decodedString41 = decodeRun(-1423572220 - View.resolveSize(0, 0), (short) (TextUtils.indexOf("", '0', 0, 0) + 9),
                ExpandableListView.getPackedPositionChild(0L) - 834533975,
                (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (ViewConfiguration.getPressedStateDuration() >> 16) - 4).intern();
        uptimeMillis = SystemClock.uptimeMillis();
        decodedString42 = decodeRun(-1423572220 - KeyEvent.getDeadChar(0, 0), (short) ((ViewConfiguration.getScrollBarSize() >> 8) + 4),
                -834533965 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (byte) View.MeasureSpec.getSize(0), TextUtils.getOffsetBefore("", 0) - 4).intern();
        uptimeMillis = SystemClock.uptimeMillis();
        decodedString43 = decodePairs(59 - AndroidCharacter.getMirror('0'),
                (byte) (54 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "").intern();
        minVolume = AudioTrack.getMinVolume();
        decodedString44 = decodePairs(13 - View.MeasureSpec.getMode(0),
                (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 45), "").intern();
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedString45 = decodeRun((ViewConfiguration.getFadingEdgeLength() >> 16) - 1423572220,
                (short) (22 - TextUtils.lastIndexOf("", '0')), TextUtils.indexOf("", '0') - 834533955,
                (byte) (-1 - android.os.Process.getGidForName("")),
                -1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
        uptimeMillis = SystemClock.uptimeMillis();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        decodedString46 = decodeRun((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1423572176,
                (short) (Color.blue(0) + 45), -834533943 - View.resolveSize(0, 0),
                (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                -7 - Color.green(0)).intern();
        complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodedString47 = decodeRun((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1423572181,
                (short) (103 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                Drawable.resolveOpacity(0, 0) - 834533936, (byte) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                View.MeasureSpec.makeMeasureSpec(0, 0) - 5).intern();
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decodedString48 = decodePairs((byte) KeyEvent.getModifierMetaStateMask() + 3,
                (byte) (6 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), "").intern();
        decodedString49 = decodePairs(View.MeasureSpec.getMode(0) + 3,
                (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38), "").intern();
        uptimeMillis = SystemClock.uptimeMillis();
        attachedKey = decodePairs(2 - TextUtils.lastIndexOf("", '0'),
                (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11), "").intern();
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedString51 = decodeRun(TextUtils.indexOf("", "", 0) - 1423572192, (short) (1 - TextUtils.indexOf("", "")),
                -834533926 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (byte) (-1 - ImageFormat.getBitsPerPixel(0)), TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        pointLength = PointF.length(0.0F, 0.0F);
        decodedString52 = decodeRun(-1423572183 - ExpandableListView.getPackedPositionType(0L),
                (short) (17 - TextUtils.indexOf("", '0', 0, 0)),
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 834533914,
                (byte) KeyEvent.keyCodeFromString(""), (ViewConfiguration.getFadingEdgeLength() >> 16) - 7).intern();
        globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodedString53 = decodeRun((ViewConfiguration.getPressedStateDuration() >> 16) - 1423572178,
                (short) (-76 - (ViewConfiguration.getEdgeSlop() >> 16)), -834533907 - (android.os.Process.myPid() >> 22),
                (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                MotionEvent.axisFromString("") - 11).intern();
        pointLength = PointF.length(0.0F, 0.0F);
        decodedString54 = decodePairs(Color.blue(0) + 3,
                (byte) (83 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)), "").intern();
        decodedString55 = decodePairs(4 - TextUtils.indexOf("", "", 0),
                (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 3), "").intern();
        // Runs once, after every string is assigned; with invocationCount at its initial 1, next
        // is 2.
        int next = invocationCount + 1;
        // Modulo 128 keeps the slot in 0..127; for next 2 the slot is 2.
        invocationSlot = next % 128;
        // An even next skips the branch, so with the initial count the call inside is not reached.
        if (next % 2 != 0) {
            ((SharedStrings) null).callSuperHashCode();
        }
    }

    /**
     * Sets every decoder base and table in one place, leaving shortData null, so decodeRun reads
     * byteData. Calling it again restores the same values.
     */
    static void initTables() {dataStart = 834534070; offsetBase = 15; charBase = 1423572292; byteData = new byte[] {}; tableSize = 6; lookupTable = new char[] {};}

    /**
     * Returns Object's identity-based hash code through super.hashCode(); it is private, so only
     * code in this class, such as the static initializer, can call it.
     */
    private int callSuperHashCode() {
        return super.hashCode();
    }
}
