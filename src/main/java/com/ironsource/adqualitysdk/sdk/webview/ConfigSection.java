/*
 * Parses one named section of a JSON configuration into a value string, an enabled flag, a tag
 * list, an entry list and two keyed maps, and exposes each through a getter. The constructor gets
 * every JSON key from decodeString, which rebuilds the key text from shared static tables under
 * the ByteDecodeState lock, and interns it before the lookup. Whenever JsonConverter returns null,
 * filterNonNullList and nonNullMap put an empty collection in its place, so the list and map
 * getters never return null. The prefix argument goes only to RuleConverter.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigSection {
    /**
     * Table that decodeString reads only while encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Added to firstChar to give the first character of each decoded string.
     */
    private static int charBase = 723938427;
    /**
     * Added to startIndex to turn it into a position in the table.
     */
    private static int indexBase = -1614836511;
    /**
     * Added to decodeString's length argument; a sum of exactly -1 means the real length is stored
     * in the table.
     */
    private static int lengthBase = 85;
    private static byte[] encodedBytes = {};
    private List<AdEntry> entries;
    private Map<String, AdSettings> groups;
    private String name;
    private Map<String, ActionHandler> rules;
    private List<String> tags;
    private boolean enabled;
    private String value;

    public ConfigSection(String prefix, String name, JSONObject object) {
        // Both name and value pass through StringSanitizer before they are stored.
        this.name = StringSanitizer.sanitize(name);
        int valueKeyStart = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 723938312;
        short valueKeyOffset = (short) ((android.os.Process.myPid() >> 22) + 58);
        long threadTime = SystemClock.currentThreadTimeMillis();
        this.value = StringSanitizer.sanitize(object.optString(decodeString(valueKeyStart, valueKeyOffset,
                1614836512 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), (ViewConfiguration.getTouchSlop() >> 8) - 86)
                .intern()));
        // optBoolean falls back to false when the key is absent or its value cannot be read as a
        // boolean.
        this.enabled = object.optBoolean(decodeString(-723938331 - MotionEvent.axisFromString(""),
                (short) ((KeyEvent.getMaxKeyCode() >> 16) + 19), 1614836516 - TextUtils.getCapsMode("", 0, 0),
                (byte) (-1 - TextUtils.lastIndexOf("", '0', 0)), -86 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                .intern());
        // TagConverter maps each element of the array to a String.
        this.tags = filterNonNullList(JsonConverter.toList(object.optJSONArray(decodeString(-723938318 - (android.os.Process.myTid() >> 22),
                (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 15),
                KeyEvent.keyCodeFromString("") + 1614836524, (byte) View.resolveSize(0, 0),
                -86 - TextUtils.indexOf("", "", 0)).intern()), new TagConverter()));
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // Each array element becomes an AdEntry through EntryConverter.
        this.entries = filterNonNullList(JsonConverter.toList(object.optJSONArray(decodeString(-723938312
                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                (short) (39 - View.MeasureSpec.getSize(0)), 1614836531 - Gravity.getAbsoluteGravity(0, 0),
                (byte) Gravity.getAbsoluteGravity(0, 0), View.getDefaultSize(0, 0) - 86).intern()), new EntryConverter()));
        // Unlike tags and entries, groups come from a nested JSON object rather than an array and
        // are converted by GroupConverter.
        this.groups = nonNullMap(JsonConverter.toMap(object.optJSONObject(decodeString(-723938326 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (short) (MotionEvent.axisFromString("") + 82), TextUtils.getTrimmedLength("") + 1614836536,
                (byte) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                -87 - ExpandableListView.getPackedPositionChild(0L)).intern()), new GroupConverter()));
        int rulesKeyStart = -723938270 - AndroidCharacter.getMirror('0');
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        long uptime = SystemClock.elapsedRealtime();
        // Only this converter receives the constructor's prefix.
        this.rules = nonNullMap(JsonConverter.toMap(object.optJSONObject(decodeString(rulesKeyStart,
                (short) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 93),
                1614836543 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                (byte) TextUtils.indexOf("", ""), TextUtils.indexOf("", "") - 86).intern()), new RuleConverter(prefix)));
    }

    /**
     * A non-null list is returned as it is, so getTags and getEntries hand out the converter's own
     * list.
     */
    private static <T> List<T> filterNonNullList(List<T> list) {
        return list == null ? new ArrayList() : list;
    }

    /**
     * Same null-to-empty substitution as filterNonNullList, using a new HashMap.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        return map == null ? new HashMap() : map;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final Map<String, ActionHandler> getRules() {
        return this.rules;
    }

    public final List<AdEntry> getEntries() {
        return this.entries;
    }

    public final Map<String, AdSettings> getGroups() {
        return this.groups;
    }

    // Decodes an obfuscated string from the encoded byte/short table.
    private static String decodeString(int firstChar, short offset, int startIndex, byte key, int length) {
        String result;
        // The lock guards the static cursor fields of ByteDecodeState, so concurrent calls cannot
        // interleave their index, key and previous-character updates.
        synchronized (ByteDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            // count is the number of characters to emit. When the stored length is used, it is
            // read at indexBase + startIndex and narrowed to byte or short to match the active
            // table.
            int count = length + base;
            boolean lengthInTable = count == -1;
            if (lengthInTable) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    count = (byte) (bytes[indexBase + startIndex] + base);
                } else {
                    count = (short) (encodedShorts[indexBase + startIndex] + base);
                }
            }
            // A count of zero or less skips decoding, and the result is an empty string.
            if (count > 0) {
                // Reading starts at the far end of the run and moves backwards. When the length
                // came from the table, the run begins one slot later, which is why 1 is added.
                ByteDecodeState.index = startIndex + count - 2 + indexBase + (lengthInTable ? 1 : 0);
                ByteDecodeState.key = key;
                // The first character comes from the arguments alone, not from the table.
                ByteDecodeState.current = (char) (firstChar + charBase);
                builder.append(ByteDecodeState.current);
                ByteDecodeState.previous = ByteDecodeState.current;
                ByteDecodeState.position = 1;
                while (ByteDecodeState.position < count) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte encoded = bytes[ByteDecodeState.index--];
                        // Each character is the previous one plus a delta. The delta is the table
                        // entry plus offset, narrowed to byte and XORed with key. For example, a
                        // previous 'a' (97) and a delta of 1 give 'b' (98). The char cast wraps
                        // the sum modulo 65536.
                        ByteDecodeState.current = (char) (ByteDecodeState.previous + ((byte) (encoded + offset) ^ ByteDecodeState.key));
                    } else {
                        short encoded = encodedShorts[ByteDecodeState.index--];
                        // Same delta step as the byte branch, but the entry is narrowed to short.
                        ByteDecodeState.current = (char) (ByteDecodeState.previous + ((short) (encoded + offset) ^ ByteDecodeState.key));
                    }
                    builder.append(ByteDecodeState.current);
                    ByteDecodeState.previous = ByteDecodeState.current;
                    ByteDecodeState.position++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
