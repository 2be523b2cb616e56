package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the JSON of a {@link RecordSource}; records are ordered by timestamp, then by priority.
 */
public final class ConfigRecord implements Comparable {
    private static char cipherKey = '\u0004';
    private static char[] decodeTable = {
        't', 's', 'e', 'n', 'p', 'l', 'g', 'u',
        'i', 'd', 'v', 'w', 'x', 'y', 'z', '{'
    };

    private final RecordSource source;

    public ConfigRecord(RecordSource source) {
        this.source = source;
    }

    public final synchronized JSONObject getJson() {
        return source.getJsonObject();
    }

    public final synchronized void report(int record) {
        if (source.getJsonObject() != null) {
            JsonUtils.truncate(source.getJsonObject(), record, getKeyList());
        }
    }

    private static List<String> getKeyList() {
        return Arrays.asList(SharedStrings.decodedString37);
    }

    public final RecordSource getSource() {
        return source;
    }

    private long getTimestamp() {
        return getJson().optLong(
                decode(2 - TextUtils.indexOf("", "", 0, 0), (byte) (38 - TextUtils.getTrimmedLength("")), "\u0001\u0002").intern());
    }

    private long getPriority() {
        return getJson().optInt(
                decode(2 + (ViewConfiguration.getWindowTouchSlop() >> 8), (byte) (Color.green(0) + 90), "\u0003\0")
                        .intern());
    }

    private String getSourceId() {
        return source.getId();
    }

    public final String getLabel() {
        return getJson()
                .optString(decode(4 - KeyEvent.getDeadChar(0, 0), (byte) (30 - Gravity.getAbsoluteGravity(0, 0)),
                        "\u0005\u0006\u0007\u0002").intern());
    }

    public final String getValue() {
        return getJson().optString(
                decode(3 + TextUtils.indexOf("", "", 0), (byte) (Long.signum(ViewConfiguration.getZoomControlsTimeout()) + 59),
                        "\u0004\u000b\u00a0").intern(), null);
    }

    public final void setLabel(String label) {
        try {
            getJson().put(
                    decode(2 - TextUtils.indexOf("", '0', 0, 0), (byte) (60 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), "\u0004\u000b\u00a0").intern(), label);
        } catch (final JSONException ignored) {
        }
    }

    @Override
    public final String toString() {
        return getJson().toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigRecord that = (ConfigRecord) o;
        return getSourceId().equals(that.getSourceId());
    }

    @Override
    public final int hashCode() {
        if (getSourceId() != null) {
            return getSourceId().hashCode();
        }
        return 0;
    }

    @Override
    public final int compareTo(Object o) {
        return compareByTimestamp((ConfigRecord) o);
    }

    private int compareByTimestamp(ConfigRecord o) {
        final long timestamp = getTimestamp();
        final long anotherTimestamp = o.getTimestamp();
        if (timestamp < anotherTimestamp) {
            return -1;
        }
        if (timestamp == anotherTimestamp) {
            return compareByPriority(o);
        }
        return 1;
    }

    private int compareByPriority(ConfigRecord o) {
        final long priority = getPriority();
        final long anotherPriority = o.getPriority();
        if (priority < anotherPriority) {
            return -1;
        }
        if (priority == anotherPriority) {
            return 0;
        }
        return 1;
    }

    // Decodes an encoded key: characters are handled in pairs and substituted through decodeTable.
    private static String decode(int length, byte offset, String header) {
        char[] array = header != null ? header.toCharArray() : null;
        synchronized (CipherLock.lock) {
            final char[] decodeTable = ConfigRecord.decodeTable;
            final char cipherKey = ConfigRecord.cipherKey;
            final char[] data = new char[length];
            if (length % 2 != 0) {
                length--;
                data[length] = (char) (array[length] - offset);
            }
            if (length > 1) {
                CipherLock.index = 0;
                while (CipherLock.index < length) {
                    CipherLock.first = array[CipherLock.index];
                    CipherLock.second = array[CipherLock.index + 1];
                    if (CipherLock.first == CipherLock.second) {
                        data[CipherLock.index] = (char) (CipherLock.first - offset);
                        data[CipherLock.index + 1] = (char) (CipherLock.second - offset);
                    } else {
                        CipherLock.firstRow = CipherLock.first / cipherKey;
                        CipherLock.firstColumn = CipherLock.first % cipherKey;
                        CipherLock.secondRow = CipherLock.second / cipherKey;
                        CipherLock.secondColumn = CipherLock.second % cipherKey;
                        if (CipherLock.firstColumn == CipherLock.secondColumn) {
                            CipherLock.firstRow = (CipherLock.firstRow + cipherKey - 1) % cipherKey;
                            CipherLock.secondRow = (CipherLock.secondRow + cipherKey - 1) % cipherKey;
                            final int firstIndex = tableIndex(cipherKey, CipherLock.firstRow, CipherLock.firstColumn);
                            final int secondIndex = tableIndex(cipherKey, CipherLock.secondRow, CipherLock.secondColumn);
                            data[CipherLock.index] = decodeTable[firstIndex];
                            data[CipherLock.index + 1] = decodeTable[secondIndex];
                        } else if (CipherLock.firstRow == CipherLock.secondRow) {
                            CipherLock.firstColumn = (CipherLock.firstColumn + cipherKey - 1) % cipherKey;
                            CipherLock.secondColumn = (CipherLock.secondColumn + cipherKey - 1) % cipherKey;
                            final int firstIndex = tableIndex(cipherKey, CipherLock.firstRow, CipherLock.firstColumn);
                            final int secondIndex = tableIndex(cipherKey, CipherLock.secondRow, CipherLock.secondColumn);
                            data[CipherLock.index] = decodeTable[firstIndex];
                            data[CipherLock.index + 1] = decodeTable[secondIndex];
                        } else {
                            final int firstIndex = tableIndex(cipherKey, CipherLock.firstRow, CipherLock.secondColumn);
                            final int secondIndex = tableIndex(cipherKey, CipherLock.secondRow, CipherLock.firstColumn);
                            data[CipherLock.index] = decodeTable[firstIndex];
                            data[CipherLock.index + 1] = decodeTable[secondIndex];
                        }
                    }
                    CipherLock.index += 2;
                }
            }
            return new String(data);
        }
    }

    private static int tableIndex(int size, int row, int column) {
        int index = row * size + column;
        return index;
    }
}
