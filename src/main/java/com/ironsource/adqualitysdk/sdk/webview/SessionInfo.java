/*
 * Holds one session's identity (session id, state, token, client id and a tag list) and a separate
 * JSON object of stored values, and exposes them to scripted callers through invoke. invoke hashes
 * the incoming name, confirms the match with equals against a decoded string, turns it into an
 * action number, and then runs the matching getter, setter or helper. Setters just assign fields
 * or write into extras, and toJson reads all of them back into one snapshot. The two static
 * decoders share the character table and key fields, and each guards its static loop counter with
 * a lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only invoke is public here, so scripted code can reach these fields only through that dispatch.
 */
public class SessionInfo extends BaseFunction implements Bridge {
    // Counters that drive the opaque branch conditions throughout this class.
    private static int pathIndex;
    /**
     * Every update has the form (counter + constant) % 128 on non-negative values, so both
     * counters stay in 0..127.
     */
    private static int pathSeed = 1;

    /**
     * decryptString copies a slice of this table, picked by offset and length in its params array.
     */
    private static char[] charTable = {};
    /**
     * key0 to key3 are the four key words that each round of decodeLookup mixes in.
     */
    private static char key0 = '\ud144';
    private static char key1 = '\u6e62';
    private static char key2 = '\ub3cd';
    private static char key3 = '\u4b3f';

    /**
     * Read back through getCode and written through SessionState.fromCode, so scripts only ever
     * see the integer code.
     */
    private SessionState state;
    private String sessionId;
    private String clientId;
    private String token;
    /**
     * Holds the stored copies under JsonKeys constants, kept apart from the plain fields above;
     * final, so getExtras always hands out this same live object.
     */
    private final JSONObject extras = new JSONObject();
    /**
     * addTag is the only method here that adds to this list, and it skips empty and duplicate
     * values, so entries keep first-insertion order.
     */
    private final List<String> tags = new ArrayList<>();

    /**
     * Returns the field as it is, so the result is null until setSessionId has run.
     */
    private String getSessionId() {
        pathIndex = (pathSeed + 77) % 128;
        String str = this.sessionId;
        pathIndex = (pathSeed + 99) % 128;
        if (pathIndex % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }

    /**
     * Stores without any check; null and empty values are accepted, but toJson writes the id only
     * while state is also non-null.
     */
    private void setSessionId(String str) {
        pathIndex = (pathSeed + 29) % 128;
        int i = pathIndex % 2 != 0 ? ')' : 'B';
        this.sessionId = str;
        if (i == ')') {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * May return null; invoke action 2 turns that into a null result instead of calling getCode.
     */
    private SessionState getState() {
        pathIndex = (pathSeed + 123) % 128;
        int i = pathIndex % 2;
        SessionState sessionState = this.state;
        pathSeed = (pathIndex + 55) % 128;
        if ((pathSeed % 2 == 0 ? '=' : 21) != '=') {
            return sessionState;
        }
        int i2 = 92 / 0;
        return sessionState;
    }

    private void setState(SessionState sessionState) {
        pathSeed = (pathIndex + 47) % 128;
        int i = pathSeed % 2 == 0 ? '`' : (char) 2;
        this.state = sessionState;
        if (i == '`') {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Returns the plain field, not the TOKEN entry in extras; the two are set independently.
     */
    private String getToken() {
        pathSeed = (pathIndex + 89) % 128;
        String str = this.token;
        pathSeed = (pathIndex + 109) % 128;
        return str;
    }

    /**
     * Assigns without validation; toJson leaves the token out while it is null.
     */
    private void setToken(String str) {
        pathIndex = (pathSeed + 77) % 128;
        int i = pathIndex % 2 != 0 ? 'E' : '\t';
        this.token = str;
        if (i != '\t') {
            int i2 = 35 / 0;
        }
    }

    /**
     * Plain field, independent of the CLIENT_ID value kept in extras.
     */
    private String getClientId() {
        pathIndex = (pathSeed + 85) % 128;
        String str = this.clientId;
        pathIndex = (pathSeed + 45) % 128;
        return str;
    }

    private void setClientId(String str) {
        pathIndex = (pathSeed + 27) % 128;
        int i = (pathIndex % 2 != 0 ? 'W' : 'Q') == 'W' ? (char) 2 : 31;
        this.clientId = str;
        if (i != 31) {
            throw null;
        }
    }

    /**
     * Hands back the live list, not a copy, so changes made through the result show up in toJson.
     */
    private List<String> getTags() {
        pathIndex = (pathSeed + 27) % 128;
        if ((pathIndex % 2 == 0 ? 'c' : 'X') == 'c') {
            return this.tags;
        }
        Object obj = null;
        obj.hashCode();
        return this.tags;
    }

    private void addTag(String str) {
        // Each ternary yields 25 when its rejecting condition holds, so both checks must differ
        // from 25: the value is non-empty (TextUtils.isEmpty counts null and "" as empty) and not
        // already present. Example: with tags ["a"], adding "a" or "" changes nothing, and adding
        // "b" gives ["a","b"].
        if ((TextUtils.isEmpty(str) ? (char) 25 : 'T') != 25 && (this.tags.contains(str) ? 25 : 'X') != 25) {
            pathSeed = (pathIndex + 67) % 128;
            int i = pathSeed % 2;
            this.tags.add(str);
            pathSeed = (pathIndex + 125) % 128;
            int i2 = pathSeed % 2;
        }
    }

    /**
     * Delegates each element to addTag, so bulk adds follow the same empty and duplicate
     * filtering; each element must be a String, or the cast on next() throws.
     */
    private void addTags(List<String> list) {
        pathSeed = (pathIndex + 121) % 128;
        int i = pathSeed % 2 == 0 ? 22 : 30;
        Iterator<String> it = list.iterator();
        if (i != 30) {
            Object obj = null;
            obj.hashCode();
        }
        while (it.hasNext()) {
            pathSeed = (pathIndex + 103) % 128;
            int i2 = pathSeed % 2;
            addTag(it.next());
        }
    }

    private String getStoredSessionId() {
        pathSeed = (pathIndex + 75) % 128;
        int i = pathSeed % 2;
        // optString gives an empty string, not null, when the key is absent, so callers cannot
        // tell "never stored" from "stored empty".
        String optString = this.extras.optString(JsonKeys.SESSION_ID);
        pathIndex = (pathSeed + 59) % 128;
        int i2 = pathIndex % 2;
        return optString;
    }

    private void setStoredSessionId(String str) {
        pathSeed = (pathIndex + 71) % 128;
        int i = pathSeed % 2;
        try {
            // org.json removes the mapping when the value is null; a JSONException is swallowed,
            // which leaves extras unchanged.
            this.extras.put(JsonKeys.SESSION_ID, str);
        } catch (JSONException unused) {
            return;
        }
        pathIndex = (pathSeed + 93) % 128;
        int i2 = pathIndex % 2;
    }

    private String getStoredToken() {
        pathSeed = (pathIndex + 111) % 128;
        int i = pathSeed % 2;
        // Reads only extras, never the token field.
        String optString = this.extras.optString(JsonKeys.TOKEN);
        pathIndex = (pathSeed + 59) % 128;
        int i2 = pathIndex % 2;
        return optString;
    }

    private void setStoredToken(String str) {
        pathSeed = (pathIndex + 21) % 128;
        int i = pathSeed % 2;
        try {
            // Writes only into extras; the token field and its toJson output are not affected.
            this.extras.put(JsonKeys.TOKEN, str);
        } catch (JSONException unused) {
            return;
        }
        pathIndex = (pathSeed + 71) % 128;
        if (pathIndex % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * The declared type is Object, but the value is always the String from optString.
     */
    private Object getStoredClientId() {
        pathSeed = (pathIndex + 7) % 128;
        int i = pathSeed % 2;
        String optString = this.extras.optString(JsonKeys.CLIENT_ID);
        pathSeed = (pathIndex + 121) % 128;
        int i2 = pathSeed % 2;
        return optString;
    }

    private void setStoredClientId(String str) {
        pathIndex = (pathSeed + 45) % 128;
        try {
            // Like the other stored setters, a null value removes the key and a JSONException is
            // ignored.
            this.extras.put(JsonKeys.CLIENT_ID, str);
        } catch (JSONException unused) {
            return;
        }
        if (pathIndex % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        pathSeed = (pathIndex + 67) % 128;
        int i = pathSeed % 2;
    }

    private String getStoredTags() {
        pathSeed = (pathIndex + 73) % 128;
        int i = pathSeed % 2;
        // Tags are kept here as one string, separate from the tags list that addTag fills.
        String optString = this.extras.optString(JsonKeys.TAGS);
        pathIndex = (pathSeed + 9) % 128;
        int i2 = pathIndex % 2;
        return optString;
    }

    private void setStoredTags(String str) {
        pathIndex = (pathSeed + 65) % 128;
        int i = pathIndex % 2;
        try {
            // The string is stored as given; nothing here parses it into the tags list or joins it
            // with that list.
            this.extras.put(JsonKeys.TAGS, str);
        } catch (JSONException unused) {
            return;
        }
        pathSeed = (pathIndex + 47) % 128;
        int i2 = pathSeed % 2;
    }

    private JSONObject getExtras() {
        pathSeed = (pathIndex + 21) % 128;
        int i = pathSeed % 2;
        // Returns the live object, so a caller's puts change what toJson serialises later.
        JSONObject jSONObject = this.extras;
        pathIndex = (pathSeed + 59) % 128;
        int i2 = pathIndex % 2;
        return jSONObject;
    }

    // True when a session id, token, client id or at least one tag is set.
    private Object hasIdentity() {
        // The result is autoboxed to a Boolean. A non-empty session id skips all other checks.
        // Otherwise the token, client id and tag count are each tested. Example: sessionId null,
        // token "", clientId null and no tags gives false; adding one tag gives true.
        boolean z = false;
        if (TextUtils.isEmpty(this.sessionId)) {
            pathSeed = (pathIndex + 31) % 128;
            boolean hasToken;
            if (pathSeed % 2 == 0) {
                hasToken = !TextUtils.isEmpty(this.token);
                int i = 84 / 0;
            } else {
                hasToken = !TextUtils.isEmpty(this.token);
            }
            // TextUtils.isEmpty treats null and "" the same, so a blank token or client id does
            // not count as identity.
            if (!hasToken && TextUtils.isEmpty(this.clientId) && this.tags.size() <= 0) {
                return z;
            }
        }
        z = true;
        pathSeed = (pathIndex + 93) % 128;
        int i2 = pathSeed % 2;
        return z;
    }

    private JSONObject toJson() {
        // A new object is built on every call, so the result is a snapshot that later setter calls
        // do not change.
        JSONObject jSONObject = new JSONObject();
        try {
            // Session id and state go in together or not at all; an id without a state, or a state
            // without an id, leaves both keys out.
            if (this.sessionId != null && this.state != null) {
                jSONObject.putOpt(JsonKeys.SESSION_ID, this.sessionId);
                jSONObject.putOpt(JsonKeys.STATE, this.state.getCode());
            }
            // putOpt skips null values, so an unset token or client id is missing from the result
            // rather than present as null.
            jSONObject.putOpt(JsonKeys.TOKEN, this.token);
            jSONObject.putOpt(JsonKeys.CLIENT_ID, this.clientId);
            if (this.tags.size() > 0) {
                // Tags become a JSON array only when at least one exists; with no tags the key is
                // absent.
                jSONObject.putOpt(JsonKeys.TAGS, new JSONArray(this.tags));
            }
            if (this.extras.length() > 0) {
                // Extras go in as serialized JSON text, not as a nested object, and only when they
                // have at least one key.
                jSONObject.putOpt(JsonKeys.EXTRAS, this.extras.toString());
                pathSeed = (pathIndex + 119) % 128;
                int i = pathSeed % 2;
            }
            pathSeed = (pathIndex + 83) % 128;
            int i2 = pathSeed % 2;
        } catch (JSONException unused) {
        }
        pathIndex = (pathSeed + 11) % 128;
        if (pathIndex % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return jSONObject;
    }

    // Dispatches a scripted call to the member matching the given name.
    @Override
    public final Object invoke(String name, List<Object> args, CallContext context) {
        // name must not be null. The hash only narrows the choice; the equals check inside each
        // case confirms the match, because different strings can share a hash.
        int hashCode = name.hashCode();
        int i = 12;
        // -1 means no match; it falls to the default branch below and yields a null result.
        int action;
        switch (hashCode) {
            case -2118395364:
                if (name.equals(decryptString("", true, new int[]{}).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case -1836320845:
                action = 9;
                if (name.equals(decodeLookup("",
                        (byte) KeyEvent.getModifierMetaStateMask() + 13).intern())) {
                    pathIndex = (pathSeed + 47) % 128;
                    break;
                }
                action = -1;
                break;
            case -1700761801:
                if (name.equals(decryptString("", true, new int[]{}).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1409157227:
                if (name.equals(decodeLookup("",
                        ExpandableListView.getPackedPositionChild(0L) + 14).intern())) {
                    action = 8;
                    break;
                }
                action = -1;
                break;
            case -1296571754:
                if (name.equals(decodeLookup("",
                        16 - TextUtils.indexOf("", '0', 0)).intern())) {
                    pathSeed = (pathIndex + 9) % 128;
                    action = pathSeed % 2 == 0 ? 127 : 16;
                    break;
                }
                action = -1;
                break;
            case -1247838300:
                if (name.equals(decodeLookup("",
                        23 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    action = 19;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                if (name.equals(decodeLookup("",
                        (android.os.Process.myPid() >> 22) + 15).intern())) {
                    pathSeed = (pathIndex + 23) % 128;
                    action = 1;
                    break;
                }
                action = -1;
                break;
            case -1091371232:
                if (name.equals(decodeLookup("",
                        ExpandableListView.getPackedPositionChild(0L) + 14).intern())) {
                    pathIndex = (pathSeed + 69) % 128;
                    action = (pathIndex % 2 != 0 ? 6 : i) != 6 ? 10 : 48;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                if (name.equals(decodeLookup("", 6 - View.MeasureSpec.getSize(0)).intern())) {
                    action = 21;
                    break;
                }
                action = -1;
                break;
            case -772930430:
                if (name.equals(decodeLookup("",
                        TextUtils.indexOf("", '0', 0) + 20).intern())) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -407028174:
                if (name.equals(decryptString("", false, new int[]{}).intern())) {
                    pathIndex = (pathSeed + 71) % 128;
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case -356418934:
                if (!name.equals(decodeLookup("",
                        Drawable.resolveOpacity(0, 0) + 17).intern())) {
                    action = -1;
                    break;
                }
                pathIndex = (pathSeed + 79) % 128;
                action = 15;
                break;
            case -140869031:
                if (name.equals(decryptString("", true, new int[]{}).intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 205499235: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeLookup("",
                        21 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    pathIndex = (pathSeed + 33) % 128;
                    action = 12;
                    break;
                }
                action = -1;
                break;
            }
            case 236043435:
                if (name.equals(decryptString("", false, new int[]{}).intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case 770797430:
                if (!name.equals(decryptString("", true, new int[]{}).intern())) {
                    action = -1;
                    break;
                }
                action = 2;
                break;
            case 779164621:
                if (name.equals(decodeLookup("",
                        17 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    action = 18;
                    break;
                }
                action = -1;
                break;
            case 1308044955:
                if (name.equals(decodeLookup("",
                        TextUtils.lastIndexOf("", '0') + 12).intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            case 1396624783:
                if (name.equals(decryptString("", true, new int[]{}).intern())) {
                    pathSeed = (pathIndex + 81) % 128;
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 1924460979: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeLookup("",
                        16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                    pathSeed = (pathIndex + 17) % 128;
                    action = pathSeed % 2 == 0 ? 122 : 20;
                    break;
                }
                action = -1;
                break;
            }
            case 1964255575:
                if (name.equals(decryptString("", true, new int[]{}).intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 2056496294: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeLookup("",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 15).intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            }
            default:
                action = -1;
                break;
        }
        // Setter actions break out with this null, so every write returns null to the script.
        Object result = null;
        switch (action) {
            case 0:
                result = getSessionId();
                break;
            case 1:
                // Takes the first script argument as a String through getArg; extra arguments are
                // ignored.
                setSessionId(getArg(args, 0, String.class));
                break;
            case 2:
                // Returns the state's integer code, or null when no state has been set.
                if (getState() != null) {
                    pathSeed = (pathIndex + 93) % 128;
                    if (pathSeed % 2 == 0) {
                        Integer integer = getState().getCode();
                        Object obj = null;
                        obj.hashCode();
                        return integer;
                    }
                    result = getState().getCode();
                }
                return result;
            case 3:
                // The argument is unboxed before fromCode, so a null coming back from getArg would
                // throw here.
                setState(SessionState.fromCode(getArg(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getToken();
            case 5:
                setToken(getArg(args, 0, String.class));
                break;
            case 6:
                return getClientId();
            case 7:
                setClientId(getArg(args, 0, String.class));
                break;
            case 8:
                return getTags();
            case 9:
                addTag(getArg(args, 0, String.class));
                break;
            case 10:
                // Passes the raw list on; addTags then filters each element through addTag.
                addTags(getArg(args, 0, List.class));
                break;
            case 11:
                return getStoredSessionId();
            case 12:
                setStoredSessionId(getArg(args, 0, String.class));
                break;
            case 13:
                return getStoredToken();
            case 14:
                setStoredToken(getArg(args, 0, String.class));
                break;
            case 15:
                return getStoredClientId();
            case 16:
                setStoredClientId(getArg(args, 0, String.class));
                break;
            case 17:
                return getStoredTags();
            case 18:
                setStoredTags(getArg(args, 0, String.class));
                break;
            case 19:
                return getExtras();
            case 20:
                // Boolean result from the identity check above.
                return hasIdentity();
            case 21:
                // Each call returns a new snapshot object.
                return toJson();
            default:
                break;
        }
        return result;
    }

    // Rebuilds a string from the shared character table: optional bit unpacking,
    // rotation, reversal and a constant shift, as selected by the parameters.
    private static String decryptString(String str, boolean reverse, int[] params) {
        try {
            // When present, these bytes act as one flag per position for the unpacking step below.
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            // DecryptState.index is a shared static loop counter; the lock keeps concurrent calls
            // from overwriting each other's position.
            synchronized (DecryptState.lock) {
                int offset = params[0];
                // params holds offset, length, shift and rotation, in that order.
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Copies length chars from the table, starting at offset.
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    DecryptState.index = 0;
                    char previous = '\0';
                    while (DecryptState.index < length) {
                        if (bytes[DecryptState.index] == 1) {
                            // Each output is twice the input plus the flag bit, minus the previous
                            // output. Example: chars [3,5] with flags [1,0] give 6+1-0=7, then
                            // 10-7=3.
                            unpacked[DecryptState.index] = (char) ((chars[DecryptState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[DecryptState.index] = (char) ((chars[DecryptState.index] << 1) - previous);
                        }
                        previous = unpacked[DecryptState.index];
                        DecryptState.index++;
                    }
                    chars = unpacked;
                }
                // Rotates left by rotation positions. Example: length 5, rotation 2 turns "abcde"
                // into "cdeab", because the first two chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so the order of these steps changes the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecryptState.index = 0;
                    while (DecryptState.index < length) {
                        reversed[DecryptState.index] = chars[length - DecryptState.index - 1];
                        DecryptState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecryptState.index = 0;
                    while (DecryptState.index < length) {
                        // Subtracts the shift (params[2]) from each char; the result wraps within
                        // the 16-bit char range.
                        chars[DecryptState.index] = (char) (chars[DecryptState.index] - params[2]);
                        DecryptState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts character pairs with a TEA-style block cipher and keeps the first
    // {@code length} characters.
    private static String decodeLookup(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        // LookupState.index is shared static state, so the lock serialises callers.
        synchronized (LookupState.lock) {
            char[] decoded = new char[chars.length];
            LookupState.index = 0;
            char[] pair = new char[2];
            // Works on two chars at a time, so the input length must be even; an odd length reads
            // past the end.
            while (LookupState.index < chars.length) {
                pair[0] = chars[LookupState.index];
                pair[1] = chars[LookupState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Because + binds tighter than ^, each term is (v + sum) ^ ((v << 4) + key) ^
                    // ((v >>> 5) + key); the compound assignment narrows the result back to char,
                    // so it wraps mod 65536.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key2 ^ (pair[0] >>> 5) + key3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key0 ^ (pair[1] >>> 5) + key1;
                    // The running sum moves by a fixed step over the 16 rounds, in reverse order
                    // to the matching encryption.
                    sum -= 40503;
                }
                decoded[LookupState.index] = pair[0];
                decoded[LookupState.index + 1] = pair[1];
                LookupState.index += 2;
            }
            // Keeps only the first length chars; a length larger than the decoded array throws.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable escapes as it is;
        // the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
