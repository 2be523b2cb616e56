/*
 * Holds state for a web-view bridge: five de-duplicated string lists, two optional config values
 * and a JSON payload whose string fields live under fixed keys. Callers reach all of it through
 * invoke, which matches the requested operation name against names decoded at run time and then
 * runs one getter, adder, setter or the JSON export. Every adder goes through addUnique, so each
 * list keeps insertion order, skips empty values and holds a string at most once. toJson gathers
 * the non-empty parts into one object. The instance methods take no locks, and getters hand out
 * the live lists and payload rather than snapshots.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingDataStore extends BaseFunction implements Bridge {

    /**
     * The pending lists are filled only through addUnique, so each holds distinct non-empty
     * strings in first-added order; invoke returns them by reference, so a caller that changes a
     * returned list changes the stored state too.
     */
    private final List<String> pendingAds = new ArrayList<>();
    private final List<String> pendingUrls = new ArrayList<>();
    private final List<String> pendingNames = new ArrayList<>();
    private final List<String> pendingHosts = new ArrayList<>();
    private final List<String> pendingKeys = new ArrayList<>();
    /**
     * Starts as an empty object; single string fields are written by the setStored methods, or the
     * whole object is replaced by setPayload, and toJson emits it only when it holds at least one
     * key.
     */
    private JSONObject payload = new JSONObject();
    /**
     * Both configs stay null until a non-null value is set; the setters ignore null, so once set a
     * config can be replaced but not cleared.
     */
    private ConfigType primaryConfig;
    private ConfigType secondaryConfig;

    private List<String> getPendingAds() {
        return pendingAds;
    }

    private List<String> getPendingUrls() {
        return pendingUrls;
    }

    private List<String> getPendingNames() {
        return pendingNames;
    }

    private List<String> getPendingHosts() {
        return pendingHosts;
    }

    private List<String> getPendingKeys() {
        return pendingKeys;
    }

    /**
     * Single-value and list adders differ only in the target list; all route through addUnique, so
     * addAds(["a", "", "a", "b"]) on an empty list leaves ["a", "b"].
     */
    private void addAd(String value) {
        addUnique(value, getPendingAds());
    }

    private void addAds(List<String> list) {
        addAllUnique(list, getPendingAds());
    }

    private void addUrl(String value) {
        addUnique(value, getPendingUrls());
    }

    private void addUrls(List<String> list) {
        addAllUnique(list, getPendingUrls());
    }

    private void addName(String value) {
        addUnique(value, getPendingNames());
    }

    private void addNames(List<String> list) {
        addAllUnique(list, getPendingNames());
    }

    private void addHost(String value) {
        addUnique(value, getPendingHosts());
    }

    private void addHosts(List<String> list) {
        addAllUnique(list, getPendingHosts());
    }

    private void addKey(String value) {
        addUnique(value, getPendingKeys());
    }

    private void addKeys(List<String> list) {
        addAllUnique(list, getPendingKeys());
    }

    private ConfigType getSecondaryConfig() {
        return secondaryConfig;
    }

    /**
     * Null is ignored rather than stored, so when invoke passes a null result of
     * ConfigType.fromInt, the earlier config stays in place.
     */
    private void setSecondaryConfig(ConfigType jsConfig) {
        if (jsConfig != null) {
            secondaryConfig = jsConfig;
        }
    }

    private ConfigType getPrimaryConfig() {
        return primaryConfig;
    }

    private void setPrimaryConfig(ConfigType config) {
        if (config != null) {
            primaryConfig = config;
        }
    }

    private String getStoredAds() {
        // optString gives an empty string, not null, when the key is absent, so an unset field
        // reads back as empty through invoke.
        return payload.optString(JsonKeys.ADS);
    }

    private void setStoredAds(String value) {
        // A JSONException from put is swallowed, so a failed write leaves the earlier value and
        // the caller is not told; the other setStored methods behave the same way.
        try {
            payload.put(JsonKeys.ADS, value);
        } catch (JSONException e) {
        }
    }

    private String getStoredKeys() {
        return payload.optString(JsonKeys.KEYS);
    }

    private void setStoredKeys(String value) {
        try {
            payload.put(JsonKeys.KEYS, value);
        } catch (JSONException e) {
        }
    }

    private String getStoredUrls() {
        return payload.optString(JsonKeys.URLS);
    }

    private void setStoredUrls(String value) {
        try {
            payload.put(JsonKeys.URLS, value);
        } catch (JSONException e) {
        }
    }

    private String getStoredHosts() {
        return payload.optString(JsonKeys.HOSTS);
    }

    private void setStoredHosts(String value) {
        try {
            payload.put(JsonKeys.HOSTS, value);
        } catch (JSONException e) {
        }
    }

    private String getStoredNames() {
        return payload.optString(JsonKeys.NAMES);
    }

    private void setStoredNames(String value) {
        try {
            payload.put(JsonKeys.NAMES, value);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns the live object, so edits made by the caller show up in later getStored calls and in
     * toJson.
     */
    private JSONObject getPayload() { return payload; }

    /**
     * Replaces the whole payload with what JsonUtils.copyOf returns, so fields written earlier by
     * the setStored methods are dropped unless the argument holds them.
     */
    private void setPayload(JSONObject payload) {
        this.payload = JsonUtils.copyOf(payload);
    }

    private void setStoredId(String value) {
        try {
            payload.put(JsonKeys.ID, value);
        } catch (JSONException e) {
        }
    }

    private String getStoredId() {
        return payload.optString(JsonKeys.ID);
    }

    /**
     * The flag i records whether dest is non-null; a null list, a null or empty value, or a value
     * already present all leave dest unchanged. Example: dest ["x"] with value "x" or "" stays
     * ["x"], with "y" becomes ["x", "y"]. contains is a linear scan, so adding n values costs up
     * to about n squared comparisons.
     */
    private static void addUnique(String value, List<String> dest) {
        int i = 0;

        if (dest != null) {
            i = 1;
        }
        if (i != 0) {
            if (!TextUtils.isEmpty(value)) {
                if (!dest.contains(value)) {
                    dest.add(value);
                }
            }
        }
    }

    /**
     * A null source is a no-op; each element goes through addUnique, so repeats inside the source
     * collapse as well as repeats against what dest already holds.
     */
    private static void addAllUnique(List<String> src, List<String> dest) {
        if (src != null) {
            for (String value : src) {
                addUnique(value, dest);
            }
        }
    }

    /**
     * The result is a boxed Boolean that looks only at ads, urls and keys; a store holding only
     * names or hosts reports false.
     */
    private Object hasPendingItems() {
        return this.pendingAds.size() > 0 || this.pendingUrls.size() > 0 || this.pendingKeys.size() > 0;
    }

    /**
     * Builds a new object on each call; configs go in as their value(), non-empty lists are
     * wrapped in JSONArray from their current contents, and empty lists or null configs are left
     * out, so an untouched store yields an empty object. Because the catch covers all puts, an
     * exception partway leaves the keys written before it.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.secondaryConfig != null) {
                json.put(JsonKeys.SECONDARY_CONFIG, this.secondaryConfig.value());
            }
            if (this.primaryConfig != null) {
                json.put(JsonKeys.PRIMARY_CONFIG, this.primaryConfig.value());
            }
            if (this.pendingAds.size() > 0) {
                json.put(JsonKeys.ADS, new JSONArray(this.pendingAds));
            }
            if (this.pendingUrls.size() > 0) {
                json.put(JsonKeys.URLS, new JSONArray(this.pendingUrls));
            }
            if (this.pendingNames.size() > 0) {
                json.put(JsonKeys.NAMES, new JSONArray(this.pendingNames));
            }
            if (this.pendingHosts.size() > 0) {
                json.put(JsonKeys.HOSTS, new JSONArray(this.pendingHosts));
            }
            if (this.pendingKeys.size() > 0) {
                json.put(JsonKeys.KEYS, new JSONArray(this.pendingKeys));
            }
            if (this.payload.length() > 0) {
                // The payload goes in as its string form rather than a nested object, so a reader
                // must parse that value again to get its fields.
                json.putOpt(JsonKeys.PAYLOAD, this.payload.toString());
            }
        } catch (JSONException e) {
        }

        return json;
    }

    /**
     * Dispatch has two stages: the first switch turns the name into an action index and the second
     * runs that action. Arguments are read with getArg at position 0, so each action uses only the
     * first argument.
     */
    @Override
    public final Object invoke(String method, List<Object> args, CallContext ctx) {
        // Maps the requested operation name to an action index; unknown names yield null.
        int i = 0;
        // hashCode only picks a candidate case; the equals check against the decoded name is still
        // needed because different strings can share a hash, and a mismatch sets the index to -1.
        switch (method.hashCode()) {
            case -1836320845:
                if (method.equals(decryptString(null, null, 127 - ExpandableListView.getPackedPositionGroup(0L), "").intern())) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case -1833890347:
                if (method.equals(decryptWithKey(true, 11 - (KeyEvent.getMaxKeyCode() >> 16), "", 4 - (KeyEvent.getMaxKeyCode() >> 16), 230 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1))).intern())) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case -1803337567:
                if (method.equals(decryptWithKey(true, KeyEvent.normalizeMetaState(0) + 19, "", Gravity.getAbsoluteGravity(0, 0) + 8, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 233).intern())) {
                    i = 27;
                    break;
                }
                i = -1;
                break;
            case -1712168770:
                if (method.equals(decryptWithKey(false, ExpandableListView.getPackedPositionChild(0L) + 12, "", 11 - Color.green(0), ImageFormat.getBitsPerPixel(0) + 234).intern())) {
                    i = 14;
                    break;
                }
                i = -1;
                break;
            case -1409157227:
                if (method.equals(decryptString(null, null, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, "").intern())) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case -1362450249:
                if (method.equals(decryptWithKey(false, 14 - TextUtils.indexOf("", '0'), "", 15 - TextUtils.getOffsetAfter("", 0), 235 - (SystemClock.currentThreadTimeMillis() < -1 ? -1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : 1))).intern())) {
                    i = 33;
                    break;
                }
                i = -1;
                break;
            case -1273813711:
                if (method.equals(decryptString(null, null, View.getDefaultSize(0, 0) + 127, "").intern())) {
                    i = 23;
                    break;
                }
                i = -1;
                break;
            case -1249364341:
                if (method.equals(decryptWithKey(false, (ViewConfiguration.getTouchSlop() >> 8) + 6, "", 4 - (ViewConfiguration.getFadingEdgeLength() >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 234).intern())) {
                    i = 31;
                    break;
                }
                i = -1;
                break;
            case -1245993915:
                if (method.equals(decryptWithKey(false, 17 - View.combineMeasuredStates(0, 0), "", 1 - View.MeasureSpec.getSize(0), 234 + Color.blue(0)).intern())) {
                    i = 22;
                    break;
                }
                i = -1;
                break;
            case -1190960472:
                if (method.equals(decryptWithKey(false, 21 - View.MeasureSpec.getSize(0), "", 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 236 - (Process.getElapsedCpuTime() < 0 ? -1 : (Process.getElapsedCpuTime() == 0 ? 0 : 1))).intern())) {
                    i = 29;
                    break;
                }
                i = -1;
                break;
            case -1099149698:
                if (method.equals(decryptWithKey(false, 22 + Color.red(0), "", 18 - (SystemClock.currentThreadTimeMillis() < -1 ? -1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : 1)), 280 - AndroidCharacter.getMirror('0')).intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case -1091371232:
                if (method.equals(decryptString(null, null, 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case -1016025794:
                if (method.equals(decryptString(null, null, View.resolveSize(0, 0) + 127, "").intern())) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case -924327250:
                if (method.equals(decryptString(null, null, 127 - View.combineMeasuredStates(0, 0), "").intern())) {
                    i = 12;
                    break;
                }
                i = -1;
                break;
            case -905814529:
                if (method.equals(decryptString(null, null, 126 - Process.getGidForName(""), "").intern())) {
                    i = 32;
                    break;
                }
                i = -1;
                break;
            case -890333697:
                if (method.equals(decryptWithKey(true, 15 - View.MeasureSpec.getSize(0), "", 4 + (ViewConfiguration.getZoomControlsTimeout() < 0 ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : 1)), 235 - (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1))).intern())) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case -887729623:
                if (method.equals(decryptString(null, null, 127 - TextUtils.indexOf("", ""), "").intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case -869156349:
                if (method.equals(decryptWithKey(true, 6 - Color.argb(0, 0, 0, 0), "", 5 - ExpandableListView.getPackedPositionType(0L), 238 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    i = 34;
                    break;
                }
                i = -1;
                break;
            case -747967915:
                if (method.equals(decryptWithKey(false, (ViewConfiguration.getFadingEdgeLength() >> 16) + 10, "", 7 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)), 231 - View.resolveSize(0, 0)).intern())) {
                    i = 13;
                    break;
                }
                i = -1;
                break;
            case -333660891:
                if (method.equals(decryptString(null, null, View.getDefaultSize(0, 0) + 127, "").intern())) {
                    i = 24;
                    break;
                }
                i = -1;
                break;
            case -259609707:
                if (method.equals(decryptWithKey(true, 19 - ExpandableListView.getPackedPositionGroup(0L), "", KeyEvent.getDeadChar(0, 0) + 5, (KeyEvent.getMaxKeyCode() >> 16) + 232).intern())) {
                    i = 28;
                    break;
                }
                i = -1;
                break;
            case -140869031:
                if (method.equals(decryptString(null, null, 126 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1)), "").intern())) {
                    i = 20;
                    break;
                }
                i = -1;
                break;
            case 20418827:
                if (method.equals(decryptWithKey(true, View.resolveSize(0, 0) + 15, "", 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 236 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    i = 17;
                    break;
                }
                i = -1;
                break;
            case 108267695:
                if (method.equals(decryptString(null, null, 127 - (Process.myPid() >> 22), "").intern())) {
                    i = 25;
                    break;
                }
                i = -1;
                break;
            case 177098421:
                if (method.equals(decryptWithKey(false, 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "", 3 - (ViewConfiguration.getJumpTapTimeout() >> 16), 232 - View.combineMeasuredStates(0, 0)).intern())) {
                    i = 15;
                    break;
                }
                i = -1;
                break;
            case 213978610:
                if (method.equals(decryptWithKey(true, 22 - (ViewConfiguration.getLongPressTimeout() >> 16), "", 15 + Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 233).intern())) {
                    i = 18;
                    break;
                }
                i = -1;
                break;
            case 779164621:
                if (method.equals(decryptWithKey(false, 18 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), "", (ViewConfiguration.getWindowTouchSlop() >> 8) + 16, ExpandableListView.getPackedPositionType(0L) + 236).intern())) {
                    i = 19;
                    break;
                }
                i = -1;
                break;
            case 801466981:
                if (method.equals(decryptString(null, null, 127 + Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                    i = 11;
                    break;
                }
                i = -1;
                break;
            case 1195083870:
                if (method.equals(decryptWithKey(false, 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", 13 + TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 233).intern())) {
                    i = 16;
                    break;
                }
                i = -1;
                break;
            case 1323380041:
                if (method.equals(decryptString(null, null, 126 - ImageFormat.getBitsPerPixel(0), "").intern())) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case 1340011123:
                if (method.equals(decryptWithKey(true, Process.getGidForName("") + 12, "", 3 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 235 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case 1345250484:
                if (method.equals(decryptString(null, null, 127 + ExpandableListView.getPackedPositionType(0L), "").intern())) {
                    i = 30;
                    break;
                }
                i = -1;
                break;
            case 1939710523:
                if (method.equals(decryptWithKey(false, 16 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", 11 - ExpandableListView.getPackedPositionGroup(0L), 234 - View.MeasureSpec.getSize(0)).intern())) {
                    i = 26;
                    break;
                }
                i = -1;
                break;
            case 2108820561:
                if (method.equals(decryptWithKey(false, 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", (KeyEvent.getMaxKeyCode() >> 16) + 15, 234 - (Process.myPid() >> 22)).intern())) {
                    i = 21;
                    break;
                }
                i = -1;
                break;
            case 2109208793:
                if (method.equals(decryptString(null, null, (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) + 126, "").intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        // Indexes 0 to 6 read lists or config values, 7 to 16 add to lists, 17 and 18 set configs
        // from integer codes, 19 to 32 read or write payload fields, 33 reports pending items and
        // 34 exports JSON; -1 and any other index fall to default and return null.
        switch (i) {
            case 0:
                return getPendingAds();
            case 1:
                return getPendingUrls();
            case 2:
                return getPendingKeys();
            case 3:
                return getPendingHosts();
            case 4:
                return getPendingNames();
            case 5:
                // A config is returned as its value() rather than the ConfigType itself, and as
                // null while unset.
                return getSecondaryConfig() != null ? getSecondaryConfig().value() : null;
            case 6:
                return getPrimaryConfig() != null ? getPrimaryConfig().value() : null;
            case 7:
                // Mutating actions return null, so a caller cannot tell from the result whether
                // the value was added or skipped as empty or duplicate.
                addAd(getArg(args, 0, String.class));
                return null;
            case 8:
                // The list arrives as a raw List; addAllUnique treats its elements as strings.
                addAds(getArg(args, 0, List.class));
                return null;
            case 9:
                addUrl(getArg(args, 0, String.class));
                return null;
            case 10:
                addUrls(getArg(args, 0, List.class));
                return null;
            case 11:
                addName(getArg(args, 0, String.class));
                return null;
            case 12:
                addNames(getArg(args, 0, List.class));
                return null;
            case 13:
                addHost(getArg(args, 0, String.class));
                return null;
            case 14:
                addHosts(getArg(args, 0, List.class));
                return null;
            case 15:
                addKey(getArg(args, 0, String.class));
                return null;
            case 16:
                addKeys(getArg(args, 0, List.class));
                return null;
            case 17:
                // The integer code is turned into a ConfigType before the setter, which ignores a
                // null result and keeps the earlier config.
                setSecondaryConfig(ConfigType.fromInt(getArg(args, 0, Integer.class)));
                return null;
            case 18:
                setPrimaryConfig(ConfigType.fromInt(getArg(args, 0, Integer.class)));
                return null;
            case 19:
                setStoredAds(getArg(args, 0, String.class));
                return null;
            case 20:
                return getStoredAds();
            case 21:
                setStoredUrls(getArg(args, 0, String.class));
                return null;
            case 22:
                return getStoredUrls();
            case 23:
                setStoredKeys(getArg(args, 0, String.class));
                return null;
            case 24:
                return getStoredKeys();
            case 25:
                setStoredHosts(getArg(args, 0, String.class));
                return null;
            case 26:
                return getStoredHosts();
            case 27:
                setStoredNames(getArg(args, 0, String.class));
                return null;
            case 28:
                return getStoredNames();
            case 29:
                return getPayload();
            case 30:
                // The incoming object goes through setPayload, so every earlier stored field is
                // replaced, not merged.
                setPayload(getArg(args, 0, JSONObject.class));
                return null;
            case 31:
                return getStoredId();
            case 32:
                setStoredId(getArg(args, 0, String.class));
                return null;
            case 33:
                return hasPendingItems();
            case 34:
                return toJson();
            default:
                return null;
        }
    }

    /**
     * Static state for the two decoders: decodeTable and decodeShift feed decryptString,
     * encodeOffset feeds decryptWithKey, and the two flags choose which decryptString branch runs.
     */
    private static int decodeShift = 4;
    private static char[] decodeTable = {};
    private static boolean useForwardDecode = true;
    private static boolean useReverseDecode = true;
    private static int encodeOffset = 132;

    // Decodes a string by reading table entries in reverse order from one of the three inputs.
    private static String decryptString(String s, int[] iArr, int n, String s1) {
        try {
            // bytes feeds the first branch, chars the second and iArr the third; only the input of
            // the chosen branch is read.
            byte[] bytes = s1 != null ? s1.getBytes("") : null;
            char[] chars = s != null ? s.toCharArray() : null;
            String stringBuilder;
            // The loop counters live in static fields of ReversedTableState, so the lock keeps
            // concurrent calls from overwriting each other's index and length.
            synchronized (ReversedTableState.lock) {
                char[] table = decodeTable;
                int shift = decodeShift;

                // useReverseDecode is tested first; the char input is read only when it is false
                // and useForwardDecode is true, otherwise the int array is read.
                if (useReverseDecode) {
                    char[] data = new char[ReversedTableState.length = bytes.length];
                    ReversedTableState.index = 0;

                    while (ReversedTableState.index < ReversedTableState.length) {
                        // Output position i reads input position length - 1 - i, so with length 3
                        // output 0 comes from input 2 and output 2 from input 0; the input value
                        // plus n indexes the table, and shift is subtracted from the entry.
                        data[ReversedTableState.index] = (char) (table[bytes[(ReversedTableState.length - 1) - ReversedTableState.index] + n] - shift);
                        ReversedTableState.index++;
                    }

                    stringBuilder = new String(data);
                } else if (useForwardDecode) {
                    char[] data = new char[ReversedTableState.length = chars.length];
                    ReversedTableState.index = 0;

                    while (ReversedTableState.index < ReversedTableState.length) {
                        // Unlike the first branch, this one subtracts n from the char code to form
                        // the table index.
                        data[ReversedTableState.index] = (char) (table[chars[(ReversedTableState.length - 1) - ReversedTableState.index] - n] - shift);
                        ReversedTableState.index++;
                    }

                    stringBuilder = new String(data);
                } else {
                    char[] data = new char[ReversedTableState.length = iArr.length];
                    ReversedTableState.index = 0;

                    while (ReversedTableState.index < ReversedTableState.length) {
                        // Same reversed walk as the char branch, over the int array.
                        data[ReversedTableState.index] = (char) (table[iArr[(ReversedTableState.length - 1) - ReversedTableState.index] - n] - shift);
                        ReversedTableState.index++;
                    }

                    stringBuilder = new String(data);
                }
            }
            return stringBuilder;
        } catch (Throwable thrown) {
            // Any throwable, including a checked one from getBytes, leaves unwrapped; the throw
            // keyword only tells the compiler the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Shifts each char by an offset, rotates the result left and optionally reverses it.
    private static String decryptWithKey(boolean reverse, int length, String s, int shift, int rawOffset) {
        String stringBuilder;
        // index, temp and shift are static fields of DecodeState, so the lock keeps concurrent
        // calls from sharing them midway.
        synchronized (DecodeState.lock) {
            char[] data = new char[length];
            DecodeState.index = 0;

            while (DecodeState.index < length) {
                // Each character is raised by rawOffset and lowered by encodeOffset, so with
                // rawOffset 234 and encodeOffset 132 every char moves up by 102; toCharArray makes
                // a fresh array on each pass, and s must be at least length characters long.
                DecodeState.temp = s.toCharArray()[DecodeState.index];
                data[DecodeState.index] = (char) (DecodeState.temp + rawOffset);
                data[DecodeState.index] = (char) (data[DecodeState.index] - encodeOffset);
                DecodeState.index++;
            }
            // Rotates left by shift: with length 5 and shift 2, [a, b, c, d, e] becomes [c, d, e,
            // a, b], the first copy placing the leading two at the end and the second moving the
            // rest to the front; shift must not exceed length or arraycopy throws.
            if (shift > 0) {
                DecodeState.shift = shift;
                char[] byteBuffer = new char[length];

                System.arraycopy(data, 0, byteBuffer, 0, length);
                System.arraycopy(byteBuffer, 0, data, length - DecodeState.shift, DecodeState.shift);
                System.arraycopy(byteBuffer, DecodeState.shift, data, 0, length - DecodeState.shift);
            }
            char[] outValue = data;
            // Reversal runs after the rotation, so the example above ends as [b, a, e, d, c].
            if (reverse) {
                char[] byteBuffer = new char[length];

                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    byteBuffer[DecodeState.index] = data[(length - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                outValue = byteBuffer;
            }
            stringBuilder = new String(outValue);
        }
        return stringBuilder;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
