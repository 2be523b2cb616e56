/*
 * Exposes a set of device-description strings (platform, OS and SDK version, model, name,
 * manufacturer, brand, connection type, language, country code, timezone, user agent) to callers
 * that address it by function name through the Bridge interface. invoke turns the incoming name
 * into a numeric case, first by its hash and then by an exact match against a string built at run
 * time by decodeString or decryptString. A second switch then runs the matching setter, getter or
 * JSON export on the instance fields. Each helper also advances the shared static counters
 * opCounter and opIndex, so call order changes their values.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds one device's values; instances share the static counters and decode tables,
 * but not the stored strings.
 */
public class DeviceInfo extends BaseFunction implements Bridge {
    // Counters behind the inserted parity checks; some branches deliberately throw
    // (null dereference or division by zero) depending on their values.
    private static int opCounter = 1;
    /**
     * Paired with opCounter, and written only as some sum modulo 128. Both counters start at 0 or
     * 1 and only ever have positive constants added before the reduction, so they stay in the
     * range 0 to 127.
     */
    private static int opIndex;
    private static short[] shortTable;
    private static boolean useByteKey = true;
    private static boolean useStringKey = true;
    /**
     * Subtracted from every character that decryptString reads out of charTable.
     */
    private static int charOffset = 83;
    private static char[] charTable = {};
    /**
     * seedA is added to a caller's source index to turn it into a position in byteTable or
     * shortTable. seedC is added to the caller's first argument to form the first output character
     * of decodeString.
     */
    private static int seedA = -1548335494;
    /**
     * Added to decodeString's count argument to give the output length. A count of -100 gives 16
     * characters, and a count of -117 gives -1, which tells decodeString to read the length from
     * the table instead.
     */
    private static int seedB = 116;
    private static int seedC = -1112475792;
    private static byte[] byteTable = {};

    /**
     * Returns the stored value for getter names, the JSON object for the export name, and null for
     * setters and for any name that matches no case.
     */
    @Override
    public final Object invoke(String functionName, List<Object> args, CallContext context) {
        // Stays -1 unless a name passes both the hash check and the exact equals check, so an
        // unknown name falls through the second switch to the null return.
        int caseIndex = -1;
        // Switching on hashCode first narrows the choice to one candidate, and the equals call
        // inside each case confirms it. Two different names with the same hash still fail the
        // exact comparison and leave caseIndex unset.
        switch (functionName.hashCode()) {
            case -2118395364: {
                int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1112475895;
                short offset = (short) (-31 - (ViewConfiguration.getLongPressTimeout() >> 16));
                int source = 1548335526 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                float minVolume = AudioTrack.getMinVolume();
                // The comparison string is built on every call from the five computed arguments.
                // intern returns the canonical instance, and equals compares contents, so the
                // match does not depend on string identity.
                if (functionName.equals(decodeString(first, offset, source,
                        (byte) (118 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        TextUtils.lastIndexOf("", '0', 0) - 100).intern())) {
                    caseIndex = 7;
                }
                break;
            }
            case -2061646392: {
                int first = 1112475907 - (android.os.Process.myTid() >> 22);
                short offset = (short) (-39 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (functionName.equals(decodeString(first, offset,
                        1548335571 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 89),
                        -105 - android.os.Process.getGidForName("")).intern())) {
                    caseIndex = 12;
                }
                break;
            }
            case -1670022962:
                // In each decryptString call the first two arguments are null and the last is
                // empty, so only the offset argument varies between cases.
                if (functionName.equals(decryptString(null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, "").intern())) {
                    int next = opCounter + 37;
                    opIndex = next % 128;
                    caseIndex = 20;
                }
                break;
            case -1616003519:
                if (functionName.equals(decryptString(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern())) {
                    caseIndex = 3;
                }
                break;
            case -1585083924:
                if (functionName.equals(decryptString(null, null, 127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    caseIndex = 4;
                }
                break;
            case -1581443134:
                if (functionName.equals(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 1112475895,
                        (short) ((ViewConfiguration.getPressedStateDuration() >> 16) + 68),
                        ImageFormat.getBitsPerPixel(0) + 1548335637,
                        (byte) (75 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), Color.red(0) - 105).intern())) {
                    caseIndex = 21;
                }
                break;
            case -1448564938: {
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (functionName.equals(decryptString(null, null,
                        127 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1), "").intern())) {
                    int next = opCounter + 45;
                    opIndex = next % 128;
                    caseIndex = next % 2 != 0 ? 126 : 19;
                }
                break;
            }
            case -1295434132: {
                int first = 1112475907 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                short offset = (short) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) - 124);
                int source = 1548335646 - TextUtils.getTrimmedLength("");
                byte key = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 10);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (functionName.equals(decodeString(first, offset, source, key,
                        -102 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    int next = opIndex + 23;
                    opCounter = next % 128;
                    caseIndex = 22;
                }
                break;
            }
            case -1207642840:
                if (functionName.equals(decryptString(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16), "").intern())) {
                    int next = opCounter + 59;
                    opIndex = next % 128;
                    caseIndex = 6;
                }
                break;
            case -1027873480: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (functionName.equals(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1112475906,
                        (short) (33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        1548335552 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (byte) (87 - TextUtils.lastIndexOf("", '0', 0)),
                        (ViewConfiguration.getPressedStateDuration() >> 16) - 106).intern())) {
                    caseIndex = 10;
                }
                break;
            }
            case -869156349: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (functionName.equals(decryptString(null, null,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, "").intern())) {
                    int next = opIndex + 119;
                    opCounter = next % 128;
                    caseIndex = next % 2 == 0 ? 122 : 24;
                }
                break;
            }
            case -841872307:
                if (functionName.equals(decodeString(ExpandableListView.getPackedPositionChild(0L) + 1112475908,
                        (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 54),
                        TextUtils.lastIndexOf("", '0') + 1548335501, (byte) (TextUtils.getOffsetBefore("", 0) - 10),
                        TextUtils.lastIndexOf("", '0', 0, 0) - 102).intern())) {
                    caseIndex = 2;
                }
                break;
            case -587837303:
                if (functionName.equals(decodeString(1112475906 - TextUtils.indexOf("", '0', 0, 0),
                        (short) (-13 - TextUtils.indexOf("", "", 0)),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 1548335606, (byte) (117 - Color.green(0)),
                        (byte) KeyEvent.getModifierMetaStateMask() - 99).intern())) {
                    caseIndex = 16;
                }
                break;
            case -75693804: {
                int first = 1112475894 - TextUtils.lastIndexOf("", '0', 0, 0);
                short offset = (short) (-32 - Color.red(0));
                int source = 1548335494 - TextUtils.getOffsetAfter("", 0);
                byte key = (byte) (Color.argb(0, 0, 0, 0) + 116);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (functionName.equals(decodeString(first, offset, source, key,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 110).intern())) {
                    int next = opIndex + 105;
                    opCounter = next % 128;
                    // The same name can select either the setter or the getter for platform,
                    // depending on the parity of the updated counter.
                    caseIndex = next % 2 == 0 ? 0 : 1;
                }
                break;
            }
            case 476302072: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (functionName.equals(decryptString(null, null,
                        128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "").intern())) {
                    caseIndex = 23;
                }
                break;
            }
            case 684328276: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (functionName.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1112475894,
                        (short) ((ViewConfiguration.getTapTimeout() >> 16) + 31),
                        TextUtils.indexOf("", '0') + 1548335582, (byte) (KeyEvent.getDeadChar(0, 0) - 79),
                        -104 - View.MeasureSpec.getMode(0)).intern())) {
                    caseIndex = 13;
                }
                break;
            }
            case 1014959530:
                if (functionName.equals(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 1112475907,
                        (short) (View.getDefaultSize(0, 0) - 102), Drawable.resolveOpacity(0, 0) + 1548335621,
                        (byte) (66 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        ExpandableListView.getPackedPositionGroup(0L) - 100).intern())) {
                    caseIndex = 18;
                }
                break;
            case 1076166944:
                if (functionName.equals(decodeString(Color.rgb(0, 0, 0) + 1129253111, (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 116),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1548335540,
                        (byte) (-112 - ExpandableListView.getPackedPositionGroup(0L)),
                        -104 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    int next = opIndex + 61;
                    opCounter = next % 128;
                    caseIndex = next % 2 == 0 ? 26 : 9;
                }
                break;
            case 1243605525: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (functionName.equals(decryptString(null, null,
                        128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), "").intern())) {
                    caseIndex = 17;
                }
                break;
            }
            case 1330288580:
                if (functionName.equals(decodeString(1112475895 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (short) (-82 - View.MeasureSpec.getSize(0)),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1548335561,
                        (byte) (AndroidCharacter.getMirror('0') + 5), -106 - TextUtils.indexOf("", "")).intern())) {
                    caseIndex = 11;
                }
                break;
            case 1390601082: {
                int first = 1112475907 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                short offset = (short) (96 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                int source = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1548335592;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (functionName.equals(decodeString(first, offset, source,
                        (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 26),
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 109).intern())) {
                    caseIndex = 14;
                }
                break;
            }
            case 1799130848: {
                int first = 1112475895 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (functionName.equals(decodeString(first, (short) (-75 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1548335512,
                        (byte) (View.MeasureSpec.getMode(0) - 31), -101 - KeyEvent.normalizeMetaState(0)).intern())) {
                    caseIndex = 5;
                }
                break;
            }
            case 1850298156:
                if (functionName.equals(decryptString(null, null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern())) {
                    caseIndex = 8;
                }
                break;
            case 1951713542:
                if (functionName.equals(decodeString(TextUtils.indexOf("", "", 0) + 1112475895,
                        (short) (TextUtils.lastIndexOf("", '0', 0) + 70),
                        1548335599 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (byte) (77 - (ViewConfiguration.getTouchSlop() >> 8)), -108 - Color.argb(0, 0, 0, 0)).intern())) {
                    caseIndex = 15;
                }
                break;
            case 1984415776:
                if (functionName.equals(decryptString(null, null, android.os.Process.getGidForName("") + 128, "").intern())) {
                    caseIndex = 0;
                }
                break;
            default:
                break;
        }
        // Even-numbered cases store the first argument of args into a field and fall through to
        // the null return; odd-numbered cases return a field, and case 24 returns the JSON export.
        switch (caseIndex) {
            case 0:
                setPlatform(getArg(args, 0, String.class));
                break;
            case 1: {
                String platformValue = getPlatform();
                int next = opIndex + 63;
                opCounter = next % 128;
                return platformValue;
            }
            case 2:
                setOsVersion(getArg(args, 0, String.class));
                break;
            case 3:
                return getOsVersion();
            case 4:
                setDeviceModel(getArg(args, 0, String.class));
                break;
            case 5:
                return getDeviceModel();
            case 6:
                setSdkVersion(getArg(args, 0, String.class));
                break;
            case 7:
                return getSdkVersion();
            case 8:
                setDeviceName(getArg(args, 0, String.class));
                break;
            case 9:
                return getDeviceName();
            case 10:
                setManufacturer(getArg(args, 0, String.class));
                break;
            case 11:
                return getManufacturer();
            case 12:
                setBrand(getArg(args, 0, String.class));
                break;
            case 13:
                return getBrand();
            case 14:
                setConnectionType(getArg(args, 0, String.class));
                break;
            case 15:
                return getConnectionType();
            case 16:
                setLanguage(getArg(args, 0, String.class));
                break;
            case 17:
                return getLanguage();
            case 18:
                setCountryCode(getArg(args, 0, String.class));
                break;
            case 19:
                return getCountryCode();
            case 20: {
                setTimezone(getArg(args, 0, String.class));
                int next = opIndex + 67;
                opCounter = next % 128;
                break;
            }
            case 21:
                return getTimezone();
            case 22:
                setUserAgent(getArg(args, 0, String.class));
                break;
            case 23:
                return getUserAgent();
            case 24:
                return toJson();
            default:
                break;
        }
        // Reached after every setter, and for any case number the second switch does not list.
        return null;
    }

    /**
     * Stores the value, then moves opCounter and opIndex forward. The other setters and getters
     * follow the same pattern of a field access wrapped in counter updates, each with its own
     * constants.
     */
    private void setPlatform(String platform) {
        int i = opIndex + 69;
        int i1 = opCounter = i % 128;
        this.platform = platform;
        int i3 = i1 + 45;
        opIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int quotient = 81 / 0;
        }
    }

    /**
     * Reads opIndex once into a local, so both updates to opCounter are based on the value at
     * entry and not on each other.
     */
    private String getPlatform() {
        int i = opIndex;
        opCounter = (i + 23) % 128;
        String str = this.platform;
        int i3 = i + 55;
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((DeviceInfo) null).superHashCode();
        }
        return str;
    }

    private void setSdkVersion(String sdkVersion) {
        int i = opIndex;
        opCounter = (i + 23) % 128;
        this.sdkVersion = sdkVersion;
        int i3 = i + 43;
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int quotient = 6 / 0;
        }
    }

    private String getSdkVersion() {
        int i = opCounter + 61;
        opIndex = i % 128;
        String str = this.sdkVersion;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Takes two parity checks, one on opCounter + 13 and one on opCounter + 45, both based on the
     * entry value of opCounter.
     */
    private void setOsVersion(String osVersion) {
        int i = opCounter;
        int i1 = i + 13;
        opIndex = i1 % 128;
        boolean odd = i1 % 2 != 0;
        this.osVersion = osVersion;
        if (odd) {
            int length = ((Object[]) null).length;
        }
        i += 45;
        opIndex = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Both counter updates use the entry value of opCounter. Only the second result stays in
     * opIndex; the first is overwritten before the method returns.
     */
    private String getOsVersion() {
        int i = opCounter;
        opIndex = (i + 37) % 128;
        String str = this.osVersion;
        opIndex = (i + 55) % 128;
        return str;
    }

    private void setDeviceName(String deviceName) {
        int i = opIndex;
        opCounter = (i + 123) % 128;
        this.deviceName = deviceName;
        int i3 = i + 5;
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private String getDeviceName() {
        int i = opCounter;
        opIndex = (i + 59) % 128;
        String str = this.deviceName;
        int i3 = i + 89;
        opIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    private void setDeviceModel(String deviceModel) {
        int i = opCounter + 119;
        opIndex = i % 128;
        boolean odd = i % 2 != 0;
        this.deviceModel = deviceModel;
        if (odd) {
            int quotient = 94 / 0;
        }
    }

    /**
     * Chains its updates: opIndex gets (opCounter + 79) % 128, and opCounter is then derived from
     * that new opIndex plus 61. For example, an entry opCounter of 60 gives opIndex 11 and then
     * opCounter 72.
     */
    private Object getDeviceModel() {
        int i = opCounter + 79;
        int i1 = opIndex = i % 128;
        String str = this.deviceModel;
        opCounter = (i1 + 61) % 128;
        return str;
    }

    private void setManufacturer(String manufacturer) {
        int i = opCounter + 37;
        opIndex = i % 128;
        boolean odd = i % 2 != 0;
        this.manufacturer = manufacturer;
        if (odd) {
            ((DeviceInfo) null).superHashCode();
        }
    }

    private String getManufacturer() {
        int i = opCounter;
        opIndex = (i + 75) % 128;
        String str = this.manufacturer;
        opIndex = (i + 125) % 128;
        return str;
    }

    /**
     * The second step adds 91 to the already reduced value i1, not to the raw sum, so the parity
     * it checks comes from the modulo result.
     */
    private void setBrand(String brand) {
        int i = opIndex + 41;
        int i1 = i % 128;
        opCounter = i1;
        boolean even = i % 2 == 0;
        this.brand = brand;
        if (even) {
            int quotient = 76 / 0;
        }
        i1 += 91;
        opIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private String getBrand() {
        int i = opIndex + 69;
        int i1 = i % 128;
        opCounter = i1;
        String str = this.brand;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        i1 += 97;
        opIndex = i1 % 128;
        return str;
    }

    private void setConnectionType(String connectionType) {
        int i = opCounter + 125;
        opIndex = i % 128;
        boolean odd = i % 2 != 0;
        this.connectionType = connectionType;
        if (odd) {
            ((DeviceInfo) null).superHashCode();
        }
    }

    private String getConnectionType() {
        int i = opIndex + 65;
        opCounter = i % 128;
        String str = this.connectionType;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * Leaves both counters changed: opIndex becomes (opCounter + 109) % 128, and opCounter is then
     * set from that new opIndex plus 27.
     */
    private void setLanguage(String language) {
        int i = opCounter + 109;
        int i1 = opIndex = i % 128;
        this.language = language;
        opCounter = (i1 + 27) % 128;
    }

    private String getLanguage() {
        int i = opCounter;
        opIndex = (i + 45) % 128;
        String str = this.language;
        opIndex = (i + 99) % 128;
        return str;
    }

    /**
     * The final update adds 45 to the entry value of opCounter and overwrites the opIndex set
     * earlier in the method.
     */
    private void setCountryCode(String countryCode) {
        int i = opCounter;
        int i1 = i + 113;
        opIndex = i1 % 128;
        boolean odd = i1 % 2 != 0;
        this.countryCode = countryCode;
        if (odd) {
            int length = ((Object[]) null).length;
        }
        i += 45;
        opIndex = i % 128;
    }

    private String getCountryCode() {
        int i = opCounter;
        opIndex = (i + 125) % 128;
        String str = this.countryCode;
        int i3 = i + 105;
        opIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    /**
     * The second check reads opCounter again after the first update has set it, so it depends on
     * opIndex at entry plus 59, and then plus 77.
     */
    private void setTimezone(String timezone) {
        int i = opIndex + 59;
        opCounter = i % 128;
        boolean even = i % 2 == 0;
        this.timezone = timezone;
        if (even) {
            ((DeviceInfo) null).superHashCode();
        }
        int i2 = opCounter + 77;
        opIndex = i2 % 128;
        if (i2 % 2 != 0) {
            ((DeviceInfo) null).superHashCode();
        }
    }

    private Object getTimezone() {
        int i = opCounter + 97;
        opIndex = i % 128;
        String str = this.timezone;
        if (i % 2 != 0) {
            int quotient = 74 / 0;
        }
        return str;
    }

    private void setUserAgent(String userAgent) {
        int i = opIndex + 3;
        opCounter = i % 128;
        boolean even = i % 2 == 0;
        this.userAgent = userAgent;
        if (even) {
            ((DeviceInfo) null).superHashCode();
        }
    }

    private Object getUserAgent() {
        int i = opCounter + 41;
        opIndex = i % 128;
        String str = this.userAgent;
        if (i % 2 != 0) {
            int quotient = 49 / 0;
        }
        return str;
    }

    /**
     * Each of these fields is written only by its own setter and read by its getter. Nine of the
     * twelve are also read by toJson.
     */
    private String platform;
    private String sdkVersion;
    private String osVersion;
    private String deviceName;
    private String manufacturer;
    private String brand;
    private String connectionType;
    private String language;
    private String countryCode;
    private String timezone;
    private String userAgent;
    private String deviceModel;

    /**
     * Builds a new JSON object on each call, from nine of the stored fields. timezone, userAgent
     * and deviceModel are not included.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt adds nothing when the value is null, so fields that were never set are left
            // out of the object instead of appearing as JSON null.
            json.putOpt(SharedStrings.platformKey, this.platform);
            json.putOpt(SharedStrings.sdkVersionKey, this.sdkVersion);
            json.putOpt(SharedStrings.osVersionKey, this.osVersion);
            json.putOpt(SharedStrings.deviceNameKey, this.deviceName);
            json.putOpt(SharedStrings.manufacturerKey, this.manufacturer);
            json.putOpt(SharedStrings.brandKey, this.brand);
            json.putOpt(SharedStrings.connectionTypeKey, this.connectionType);
            json.putOpt(SharedStrings.languageKey, this.language);
            json.putOpt(SharedStrings.countryCodeKey, this.countryCode);
        } catch (JSONException e) {
            return json;
        }
        int i = opCounter + 35;
        opIndex = i % 128;
        return json;
    }

    /**
     * Builds a string by reading codes in reverse order and using each one as a position in
     * charTable. The code source is chosen by flags: with useByteKey set, as it is at declaration,
     * the bytes of byteSource are used; otherwise the characters of charSource or the codes array
     * are used.
     */
    private static String decryptString(String charSource, int[] codes, int offset, String byteSource) {
        try {
            // The conversions are done before taking the lock, so the lock covers only the table
            // lookups.
            byte[] byteCodes = byteSource != null ? byteSource.getBytes("") : null;
            char[] charCodes = charSource != null ? charSource.toCharArray() : null;
            String result;
            // The loop index and length are kept in the static fields of ReversedTableState rather
            // than in locals, so the whole loop runs under its lock to stop concurrent calls from
            // overwriting them.
            synchronized (ReversedTableState.lock) {
                char[] cArr = charTable;
                int shift = charOffset;
                if (useByteKey) {
                    char[] cArr2 = new char[ReversedTableState.length = byteCodes.length];
                    ReversedTableState.index = 0;
                    while (ReversedTableState.index < ReversedTableState.length) {
                        // Output position i reads input position length - 1 - i, which reverses
                        // the order. For three codes, output 0 comes from the last code and output
                        // 2 from the first. The byte path adds offset to get the table position,
                        // while the other two paths subtract it.
                        cArr2[ReversedTableState.index] = (char) (cArr[byteCodes[ReversedTableState.length - 1 - ReversedTableState.index] + offset] - shift);
                        ReversedTableState.index++;
                    }
                    return new String(cArr2);
                }
                if (useStringKey) {
                    char[] cArr3 = new char[ReversedTableState.length = charCodes.length];
                    ReversedTableState.index = 0;
                    while (ReversedTableState.index < ReversedTableState.length) {
                        cArr3[ReversedTableState.index] = (char) (cArr[charCodes[ReversedTableState.length - 1 - ReversedTableState.index] - offset] - shift);
                        ReversedTableState.index++;
                    }
                    return new String(cArr3);
                }
                char[] cArr4 = new char[ReversedTableState.length = codes.length];
                ReversedTableState.index = 0;
                while (ReversedTableState.index < ReversedTableState.length) {
                    cArr4[ReversedTableState.index] = (char) (cArr[codes[ReversedTableState.length - 1 - ReversedTableState.index] - offset] - shift);
                    ReversedTableState.index++;
                }
                result = new String(cArr4);
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Produces a string whose first character is index + seedC. Each later character is the
     * previous one plus the value (table entry + offset) XOR key, with table entries read
     * backwards from a computed start position. byteTable is used when it is not null, and
     * shortTable otherwise.
     */
    private static String decodeString(int index, short offset, int sourceIndex, byte key, int count) {
        String result;
        // The decode position, key, current and previous characters, and loop counter all live in
        // the static fields of CharDecodeState, so the lock must be held for the whole build.
        synchronized (CharDecodeState.lock) {
            StringBuilder sb2 = new StringBuilder();
            int base = seedB;
            // For example, a count of -101 and seedB of 116 give 15 characters. Only the value -1
            // triggers the table lookup below.
            int length = count + base;
            boolean fromTable = length == -1;
            if (fromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The length entry is stored at position seedA + sourceIndex, and seedB is
                    // added to it, as it is to a caller's count. The sum is narrowed to byte or
                    // short before it is used.
                    length = (byte) (bytes[seedA + sourceIndex] + base);
                } else {
                    length = (short) (shortTable[seedA + sourceIndex] + base);
                }
            }
            // A zero or negative length skips the loop, and the method returns an empty string.
            if (length > 0) {
                // The read position starts at the far end of the data and moves down by one for
                // each character. When the length came from the table, one is added to the start
                // position, which changes where reading begins.
                CharDecodeState.index = sourceIndex + length - 2 + seedA + (fromTable ? 1 : 0);
                CharDecodeState.computeValue = key;
                // The first character comes straight from the caller's first argument and does not
                // use the tables. That is why the loop counter starts at 1.
                CharDecodeState.set = (char) (index + seedC);
                sb2.append(CharDecodeState.set);
                CharDecodeState.previous = CharDecodeState.set;
                CharDecodeState.different = 1;
                // Runs length - 1 times. Each new character depends on the one before it, so the
                // characters can only be produced in order.
                while (CharDecodeState.different < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[CharDecodeState.index--];
                        // The sum of the entry and offset is narrowed to byte before the XOR, so
                        // any overflow wraps within a byte. The result is then added to the
                        // previous character, and the total wraps within the char range when cast.
                        CharDecodeState.set = (char) (CharDecodeState.previous + ((byte) (value + offset) ^ CharDecodeState.computeValue));
                    } else {
                        short value = shortTable[CharDecodeState.index--];
                        CharDecodeState.set = (char) (CharDecodeState.previous + ((short) (value + offset) ^ CharDecodeState.computeValue));
                    }
                    sb2.append(CharDecodeState.set);
                    CharDecodeState.previous = CharDecodeState.set;
                    CharDecodeState.different++;
                }
            }
            // Built and returned under the lock, so the result does not depend on state that
            // another call may change later.
            result = sb2.toString();
        }
        return result;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none.
     * The RuntimeException return type lets callers write "throw rethrow(e)" so the compiler sees
     * that the statement ends the method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Calls the superclass hashCode directly, skipping any override that DeviceInfo might add.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
