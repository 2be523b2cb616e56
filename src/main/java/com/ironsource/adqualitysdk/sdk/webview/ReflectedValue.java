package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectedValue<T> extends BaseFunction implements Bridge, FieldValue<T> {
    private static char tableSize = '\u0005';
    private static char[] decodeTable = {};
    private Field field;
    private Object target;
    private FieldValue parent;
    private Collection collection;
    private Map map;

    ReflectedValue(Field field, Object target, FieldValue parent) {
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    ReflectedValue(Collection collection, Object target, FieldValue parent) {
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    ReflectedValue(Map map, Object target, FieldValue parent) {
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    // Dispatches a call by its encoded method name to the matching accessor.
    @Override
    public final Object invoke(String name, List<Object> args, CallContext context) {
        int c = -1;
        switch (name.hashCode()) {
            case -2039060844:
                if (name.equals(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 13, (byte) (62 - (ViewConfiguration.getTouchSlop() >> 8)), "").intern())) {
                    c = 5;
                }
                break;
            case -1249356250:
                if (name.equals(decodeString(5 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 68), "").intern())) {
                    c = 7;
                }
                break;
            case 100472786: {
                int length = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                float complexValue = TypedValue.complexToFloat(0);
                if (name.equals(decodeString(length, (byte) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 11), "").intern())) {
                    c = 6;
                }
                break;
            }
            case 429960040: {
                float maxVolume = AudioTrack.getMaxVolume();
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11, (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 96), "").intern())) {
                    c = 4;
                }
                break;
            }
            case 700591008:
                if (name.equals(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 9, (byte) (Color.argb(0, 0, 0, 0) + 35), "").intern())) {
                    c = 8;
                }
                break;
            case 1406685743:
                if (name.equals(decodeString(7 - MotionEvent.axisFromString(""), (byte) (123 - View.MeasureSpec.makeMeasureSpec(0, 0)), "").intern())) {
                    c = 1;
                }
                break;
            case 1953253188:
                if (name.equals(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8, (byte) (View.resolveSize(0, 0) + 99), "").intern())) {
                    c = 3;
                }
                break;
            case 1967798203:
                if (name.equals(decodeString(8 - Color.argb(0, 0, 0, 0), (byte) (85 - (android.os.Process.myPid() >> 22)), "").intern())) {
                    c = 0;
                }
                break;
            case 2058833392:
                if (name.equals(decodeString(Color.alpha(0) + 7, (byte) Long.signum(ExpandableListView.getPackedPositionForGroup(0)), "").intern())) {
                    c = 2;
                }
                break;
            default:
                break;
        }
        switch (c) {
            case 0:
                return getValue();
            case 1:
                setValue((T) getArg(args, 0, Object.class));
                return null;
            case 2:
                return Boolean.valueOf(hasField());
            case 3:
                return getField();
            case 4:
                return Boolean.valueOf(hasCollection());
            case 5:
                return getCollection();
            case 6:
                return Boolean.valueOf(hasMap());
            case 7:
                return getMap();
            case 8:
                return getParent();
            default:
                return null;
        }
    }

    @Override
    public final T getValue() {
        if (hasField()) {
            try {
                return (T) field.get(target);
            } catch (Exception e) {
                return null;
            }
        } else if (hasCollection()) {
            return (T) target;
        } else {
            return hasMap() ? (T) target : null;
        }
    }

    private void setValue(T value) {
        if (hasField()) {
            try {
                field.set(target, value);
            } catch (Exception e) {
                // the field keeps its old value when it cannot be written
            }
        }
    }

    @Override
    public final Field getField() {
        return field;
    }

    private boolean hasField() {
        return field != null;
    }

    private boolean hasCollection() {
        if (collection == null) {
            return false;
        }
        return true;
    }

    private boolean hasMap() {
        return map != null;
    }

    private Collection getCollection() {
        return collection;
    }

    private Map getMap() {
        return map;
    }

    private FieldValue getParent() {
        return parent;
    }

    // Decodes a string encoded pairwise against a square substitution table.
    private static String decodeString(int length, byte shift, String str) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (CipherLock.lock) {
            char[] table = decodeTable;
            char width = tableSize;
            char[] result = new char[length];
            int remainder = length % 2;
            int last = length - 1;
            int pairsEnd = remainder == 0 ? length : last;
            if (remainder != 0) {
                result[last] = (char) (chars[last] - shift);
            }
            if (pairsEnd > 1) {
                CipherLock.pos = 0;
                while (CipherLock.pos < pairsEnd) {
                    CipherLock.first = chars[CipherLock.pos];
                    CipherLock.second = chars[CipherLock.pos + 1];
                    if (CipherLock.first == CipherLock.second) {
                        result[CipherLock.pos] = (char) (CipherLock.first - shift);
                        result[CipherLock.pos + 1] = (char) (CipherLock.second - shift);
                    } else {
                        CipherLock.row1 = CipherLock.first / width;
                        CipherLock.col1 = CipherLock.first % width;
                        CipherLock.row2 = CipherLock.second / width;
                        CipherLock.col2 = CipherLock.second % width;
                        if (CipherLock.col1 == CipherLock.col2) {
                            CipherLock.row1 = ((CipherLock.row1 + width) - 1) % width;
                            CipherLock.row2 = ((CipherLock.row2 + width) - 1) % width;
                            result[CipherLock.pos] = table[(CipherLock.row1 * width) + CipherLock.col1];
                            result[CipherLock.pos + 1] = table[(CipherLock.row2 * width) + CipherLock.col2];
                        } else if (CipherLock.row1 == CipherLock.row2) {
                            CipherLock.col1 = ((CipherLock.col1 + width) - 1) % width;
                            CipherLock.col2 = ((CipherLock.col2 + width) - 1) % width;
                            result[CipherLock.pos] = table[(CipherLock.row1 * width) + CipherLock.col1];
                            result[CipherLock.pos + 1] = table[(CipherLock.row2 * width) + CipherLock.col2];
                        } else {
                            result[CipherLock.pos] = table[(CipherLock.row1 * width) + CipherLock.col2];
                            result[CipherLock.pos + 1] = table[(CipherLock.row2 * width) + CipherLock.col1];
                        }
                    }
                    CipherLock.pos += 2;
                }
            }
            return new String(result);
        }
    }
}
