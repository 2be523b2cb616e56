package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload extends BaseFunction implements Bridge {
    private static char tableWidth = '\u0006';
    private static char teaKey0 = '\uf420';
    private static char teaKey3 = '\udb01';
    private static char teaKey2 = '\ud1a8';
    private static char teaKey1 = '\ue9d6';
    private static char[] substitutionTable = {};
    private String clientKey;
    private String name;
    private boolean ready;
    private String label = "";
    private double value = -1.0;
    private boolean enabled = false;

    public final void setName(String name) {
        this.name = name;
    }

    private String getName() {
        return this.name;
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private String getLabel() {
        return this.label;
    }

    public final void setValue(Double value) {
        this.value = value.doubleValue();
    }

    private Double getValue() {
        return this.value;
    }

    private void setReady(boolean ready) {
        this.ready = ready;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private boolean isReady() {
        return this.ready;
    }

    public final void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    private String getClientKey() {
        return this.clientKey;
    }

    private String buildKey() {
        String suffix;
        if (isReady()) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            suffix = decodeBlocks("",
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9).intern();
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            suffix = decodeTable((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5,
                    (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 93),
                    "").intern();
        }
        return new StringBuilder()
                .append(decodeTable((android.os.Process.getThreadPriority(0) + 20 >> 6) + 10,
                        (byte) (2 - KeyEvent.getDeadChar(0, 0)), "").intern())
                .append(label)
                .append(decodeBlocks("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern())
                .append(suffix)
                .toString();
    }

    public final JSONObject toJson() {
        JSONObject payload = new JSONObject();
        JSONObject actions = new JSONObject();
        try {
            actions.put(JsonKeys.NAME, name);
            if (value > -1.0) {
                actions.put(JsonKeys.VALUE, value);
            }
            actions.put(JsonKeys.CLIENT_KEY, clientKey);
        } catch (JSONException ignored) {
            // remaining fields are skipped
        }
        try {
            if (actions.length() > 0) {
                if (enabled) {
                    actions.put(JsonKeys.ENABLED, true);
                }
                payload.put(JsonKeys.PAYLOAD, actions);
            }
        } catch (JSONException e) {
            return payload;
        }
        return payload;
    }

    @Override
    public final Object invoke(String method, List<Object> args, CallContext context) {
        int index;
        switch (method.hashCode()) {
            case -2010356102: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (method.equals(decodeBlocks("",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            }
            case -1679773410:
                if (method.equals(decodeTable(Color.green(0) + 14,
                        (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 119), "").intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case -1457409854:
                if (method.equals(decodeBlocks("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 16).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1033133001:
                if (method.equals(decodeTable(12 - View.MeasureSpec.getSize(0),
                        (byte) (82 - TextUtils.getOffsetAfter("", 0)), "").intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -869156349: {
                float length = PointF.length(0.0F, 0.0F);
                if (method.equals(decodeTable((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6,
                        (byte) (AndroidCharacter.getMirror('0') - 31), "").intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case -303276684:
                if (method.equals(decodeBlocks("",
                        TextUtils.indexOf("", "") + 22).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 91962794: {
                float minVolume = AudioTrack.getMinVolume();
                if (method.equals(decodeBlocks("",
                        14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case 701278346:
                if (method.equals(decodeTable(17 - TextUtils.getCapsMode("", 0, 0),
                        (byte) (40 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), "").intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1006114614:
                if (method.equals(decodeTable(ExpandableListView.getPackedPositionChild(0L) + 17,
                        (byte) (KeyEvent.keyCodeFromString("") + 86), "").intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 1009851624:
                if (method.equals(decodeTable(22 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 59), "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 1314266045:
                if (method.equals(decodeBlocks("", Color.red(0) + 11).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 1402845873: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (method.equals(decodeTable((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10,
                        (byte) ((android.os.Process.myPid() >> 22) + 111), "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case 1641431166:
                if (method.equals(decodeTable((ViewConfiguration.getKeyRepeatDelay() >> 16) + 17,
                        (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 125), "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1712841667:
                if (method.equals(decodeBlocks("", Color.red(0) + 12).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                setName(getArg(args, 0, String.class));
                break;
            case 1:
                return getName();
            case 2:
                setLabel(getArg(args, 0, String.class));
                break;
            case 3:
                return getLabel();
            case 4:
                setValue(getArg(args, 0, Double.class));
                break;
            case 5:
                return getValue();
            case 6:
                setReady(getArg(args, 0, Boolean.class).booleanValue());
                break;
            case 7:
                return isReady();
            case 8:
                setClientKey(getArg(args, 0, String.class));
                break;
            case 9:
                return getClientKey();
            case 10:
                setEnabled(getArg(args, 0, Boolean.class).booleanValue());
                // falls through
            case 11:
                return isEnabled();
            case 12:
                return buildKey();
            case 13:
                return toJson();
            default:
                break;
        }
        return null;
    }

    // Decodes an obfuscated string by reversing a TEA-style cipher over pairs of chars.
    private static String decodeBlocks(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (BlockDecoderState.LOCK) {
            char[] decoded = new char[chars.length];
            BlockDecoderState.index = 0;
            char[] block = new char[2];
            while (BlockDecoderState.index < chars.length) {
                block[0] = chars[BlockDecoderState.index];
                block[1] = chars[BlockDecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey2 ^ (block[0] >>> 5) + teaKey3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey0 ^ (block[1] >>> 5) + teaKey1;
                    sum -= 40503;
                }
                decoded[BlockDecoderState.index] = block[0];
                decoded[BlockDecoderState.index + 1] = block[1];
                BlockDecoderState.index += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

    // Decodes an obfuscated string with a digraph substitution over a square char table.
    private static String decodeTable(int length, byte shift, String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (TableDecoderState.LOCK) {
            char[] table = substitutionTable;
            char width = tableWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                TableDecoderState.index = 0;
                while (TableDecoderState.index < length) {
                    TableDecoderState.first = chars[TableDecoderState.index];
                    TableDecoderState.second = chars[TableDecoderState.index + 1];
                    if (TableDecoderState.first == TableDecoderState.second) {
                        decoded[TableDecoderState.index] = (char) (TableDecoderState.first - shift);
                        decoded[TableDecoderState.index + 1] = (char) (TableDecoderState.second - shift);
                    } else {
                        TableDecoderState.firstRow = TableDecoderState.first / width;
                        TableDecoderState.firstColumn = TableDecoderState.first % width;
                        TableDecoderState.secondRow = TableDecoderState.second / width;
                        TableDecoderState.secondColumn = TableDecoderState.second % width;
                        if (TableDecoderState.firstColumn == TableDecoderState.secondColumn) {
                            TableDecoderState.firstRow = (TableDecoderState.firstRow + width - 1) % width;
                            TableDecoderState.secondRow = (TableDecoderState.secondRow + width - 1) % width;
                            int firstPosition = TableDecoderState.firstRow * width + TableDecoderState.firstColumn;
                            int secondPosition = TableDecoderState.secondRow * width + TableDecoderState.secondColumn;
                            decoded[TableDecoderState.index] = table[firstPosition];
                            decoded[TableDecoderState.index + 1] = table[secondPosition];
                        } else if (TableDecoderState.firstRow == TableDecoderState.secondRow) {
                            TableDecoderState.firstColumn = (TableDecoderState.firstColumn + width - 1) % width;
                            TableDecoderState.secondColumn = (TableDecoderState.secondColumn + width - 1) % width;
                            int firstPosition = TableDecoderState.firstRow * width + TableDecoderState.firstColumn;
                            int secondPosition = TableDecoderState.secondRow * width + TableDecoderState.secondColumn;
                            decoded[TableDecoderState.index] = table[firstPosition];
                            decoded[TableDecoderState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = TableDecoderState.firstRow * width + TableDecoderState.secondColumn;
                            int secondPosition = TableDecoderState.secondRow * width + TableDecoderState.firstColumn;
                            decoded[TableDecoderState.index] = table[firstPosition];
                            decoded[TableDecoderState.index + 1] = table[secondPosition];
                        }
                    }
                    TableDecoderState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
