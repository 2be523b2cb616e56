/*
 * Routes named function calls from a script environment to handler objects, and resolves class
 * names to Class objects, including primitive types. registerHandlers must run before invoke: it
 * copies the subclass's handler map and adds three built-in handlers for setting the name,
 * querying it and resolving a class. invoke looks up the handler by name, logs a missing handler
 * or a thrown exception, and returns null in those cases. getName falls back to a token that the
 * subclass computes and getToken caches. Class lookups run through resolveClass, and its default
 * path uses the subclass's loadClassInternal; string literals come from two static decoders, each
 * serialized on its own lock.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the handler map, the token and the real class loading; this class wires them
 * into one dispatch table keyed by function name.
 */
public abstract class ScriptBridge extends BaseFunction implements Bridge {

    /**
     * Key words mixed into every round of decryptBlock; changing any of the four changes every
     * string that method yields.
     */
    private static char cipherKeyB = 49721;
    private static char cipherKeyA = 19695;
    /**
     * Stays null until setName runs; while it is null, getName returns the token instead.
     */
    private String scriptName;
    /**
     * Null until registerHandlers runs; invoke calls get on it outside any try block, so a call
     * made earlier fails with a NullPointerException.
     */
    private Map<String, FunctionHandler> handlers;
    /**
     * Written only inside the synchronized getToken, so it is guarded by the instance monitor.
     */
    private String cachedToken;
    /**
     * Only the low 32 bits reach decryptXor, through its int cast.
     */
    private static long cipherSeed = -7441894875472354277L;

    /**
     * Static, so one pair of counters is shared by every instance; each write reduces the value
     * modulo 128, so both stay in 0..127.
     */
    private static int stateIndex = 1;
    private static int guardIndex = 0;
    private static char cipherKeyD = '\u878d';
  
    private static char cipherKeyC = '\ub15a';
    private String logTag;

    /**
     * The tag is passed to every Logger call this instance makes.
     */
    public ScriptBridge(String tag) {
        this.logTag = tag;
    }

    /**
     * The copy means the built-ins never modify the subclass's own map, and because they are put
     * after the copy they replace any subclass entry under the same key.
     */
    public final void registerHandlers() {
        this.handlers = new java.util.HashMap<String, FunctionHandler>(this.getHandlers());
        // Built-in handler: reads argument 0 as a String through getArg, stores it as the name and
        // returns the stored value.
        this.handlers.put(decryptXor("", 62459 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), new FunctionHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                ScriptBridge.this.setName((String) getArg(args, 0, String.class));
                return ScriptBridge.this.scriptName;
            }
        });
        // Built-in handler: reports only whether a name was set, without falling back to the
        // token.
        this.handlers.put(decryptXor("", 49843 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new FunctionHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return ScriptBridge.this.hasName();
            }
        });
        // Built-in handler: resolves argument 0 with logging off; an empty argument list throws
        // here, and invoke catches it, logs it and returns null.
        this.handlers.put(decryptBlock("", 8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new FunctionHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext callback) {
                return ScriptBridge.this.resolveClass((String) args.get(0), false);
            }
        });

        int next = guardIndex + 37;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int unused = 57 / 0;
        }
    }

    /**
     * A cached token is reused only if it is non-empty and differs from a decoded marker string;
     * otherwise computeToken runs again, so a subclass that keeps returning an empty value is
     * called on every request.
     */
    public final synchronized String getToken() {
        if (!TextUtils.isEmpty(this.cachedToken)) {
            int next = guardIndex + 51;
            stateIndex = next % 128;
            if (!this.cachedToken.equals(decryptBlock("", Color.blue(0) + 7).intern())) {
                return this.cachedToken;
            }
        }

        this.cachedToken = this.computeToken();
        int next = stateIndex + 117;
        guardIndex = next % 128;
        return this.cachedToken;
    }

    /**
     * Called only from getToken while the instance lock is held.
     */
    abstract String computeToken();

    /**
     * Never signals "unset": with no name it returns the token, so callers that need to know
     * whether a name exists use hasName.
     */
    public String getName() {
        int state = stateIndex;
        int next = state + 65;
        guardIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 87 / 0;
        }

        if (this.scriptName == null) {
            return this.getToken();
        }

        String name = this.scriptName;
        state += 63;
        guardIndex = state % 128;
        if (state % 2 != 0) {
            int unused = ((Object[]) null).length;
        }

        return name;
    }

    /**
     * The name is stored unchanged; a null argument makes getName fall back to the token again.
     */
    public final void setName(String name) {
        int state = stateIndex;
        int next = state + 77;
        guardIndex = next % 128;
        this.scriptName = name;
        next = state + 65;
        guardIndex = next % 128;
        if (next % 2 != 0) {
            int unused = ((Object[]) null).length;
        }
    }

    /**
     * True exactly when setName last stored a non-null value.
     */
    public final boolean hasName() {
        int state = stateIndex;
        int next = state + 115;
        guardIndex = next % 128;
        if (this.scriptName != null) {
            state += 11;
            guardIndex = state % 128;
            return true;
        }

        state += 103;
        guardIndex = state % 128;
        if (state % 2 != 0) {
            int unused = ((Object[]) null).length;
        }

        return false;
    }

    /**
     * The result is the parity of stateIndex + 113, for example stateIndex 1 gives 114 and returns
     * false; it reflects no other object state.
     */
    public boolean isReady() {
        int next = stateIndex + 113;
        guardIndex = next % 128;
        return next % 2 != 0;
    }

    /**
     * Only Exception is caught around the handler, so an Error thrown by a handler leaves this
     * method.
     */
    @Override
    public final Object invoke(String function, List<Object> args, CallContext callback) {
        int next = stateIndex + 29;
        guardIndex = next % 128;
        FunctionHandler handler = this.handlers.get(function);
        Exception error = null;
        if (handler != null) {
            next = stateIndex + 99;
            guardIndex = next % 128;

            try {
                return handler.handle(args, callback);
            } catch (Exception e) {
                error = e;
            }
        } else {
            try {
                // Unknown function: the error message is a decoded prefix, then the function name,
                // then a decoded suffix; no exception is attached.
                String prefix = decryptBlock("", android.os.Process.getGidForName("") + 32).intern();
                Logger.logErrorChecked(this.logTag, (new StringBuilder(prefix)).append(function).append(decryptBlock("", 22 - TextUtils.lastIndexOf("", '0')).intern()).toString(), null);
            } catch (Exception e) {
                error = e;
            }
        }

        // error is set only when a handler threw or when logging the unknown function threw, and
        // the message again carries the function name.
        if (error != null) {
            Logger.logErrorChecked(this.logTag, (new StringBuilder(decryptBlock("", (KeyEvent.getMaxKeyCode() >> 16) + 31).intern())).append(function).append(decryptBlock("", 1 - KeyEvent.keyCodeFromString("")).intern()).toString(), error);
        }

        next = stateIndex + 105;
        guardIndex = next % 128;
        return null;
    }

    /**
     * When ShrinkProbe.isShrunk() is true, the subclass loader is used directly; otherwise
     * resolveClass runs with logging off. Any Throwable in either path becomes a null result.
     */
    public final Class loadClass(String name) {
        int next = guardIndex + 55;
        stateIndex = next % 128;
        int parity = next % 2;
        try {
            if (parity == 0) {
                boolean enabled = ShrinkProbe.isShrunk();
                int unused = ((Object[]) null).length;
                if (enabled) {
                    return this.loadClassInternal(name);
                }
            } else if (ShrinkProbe.isShrunk()) {
                return this.loadClassInternal(name);
            }
        } catch (Throwable error) {
            return null;
        }

        next = guardIndex + 35;
        stateIndex = next % 128;
        try {
            return this.resolveClass(name, false);
        } catch (Throwable error) {
            return null;
        }
    }

    /**
     * Unlike loadClass, nothing is caught here; whether failures are logged depends on the parity
     * of guardIndex + 35.
     */
    public final Class findClass(String name) {
        int next = guardIndex + 35;
        stateIndex = next % 128;
        return this.resolveClass(name, next % 2 != 0);
    }

    /**
     * Returns null on any Throwable, logging it only when logFailure is true.
     */
    private Class resolveClass(String className, boolean logFailure) {
        try {
            // Names containing the decoded marker skip the primitive lookup and go to
            // ClassLoaderUtil, with the same logging flag.
            if (className.contains(decryptXor("", MotionEvent.axisFromString("") + 57638).intern())) {
                return ClassLoaderUtil.load(className, logFailure);
            }

            int kind = -1;
            int next;
            // The hash only narrows the candidate and equals confirms it, so a different name with
            // a colliding hash keeps kind at -1 and reaches the subclass loader.
            switch (className.hashCode()) {
                case 3029738:
                    if (className.equals(decryptBlock("", (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : (PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1)) + 4).intern())) {
                        kind = 4;
                    }
                    break;
                case 3039496:
                    if (className.equals(decryptXor("", TextUtils.indexOf("", '0', 0) + 54438).intern())) {
                        kind = 6;
                    }
                    break;
                case 3052374:
                    if (className.equals(decryptBlock("", 4 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        next = guardIndex + 59;
                        stateIndex = next % 128;
                        kind = 5;
                    }
                    break;
                case 3327612:
                    if (className.equals(decryptXor("", (ViewConfiguration.getTapTimeout() >> 16) + 16981).intern())) {
                        next = stateIndex + 23;
                        guardIndex = next % 128;
                        kind = 1;
                    }
                    break;
                case 3625364:
                    if (className.equals(decryptBlock("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4).intern())) {
                        next = guardIndex + 27;
                        int state = next % 128;
                        stateIndex = state;
                        kind = next % 2 == 0 ? 0 : 7;
                        state += 101;
                        guardIndex = state % 128;
                    }
                    break;
                case 104431:
                    if (className.equals(decryptBlock("", TextUtils.lastIndexOf("", '0', 0) + 4).intern())) {
                        next = guardIndex + 5;
                        stateIndex = next % 128;
                        kind = 0;
                    }
                    break;
                case 97526364:
                    if (className.equals(decryptBlock("", 4 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0L ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : 1))).intern())) {
                        kind = 3;
                    }
                    break;
                case 109413500:
                    if (className.equals(decryptBlock("", 5 - (ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1))).intern())) {
                        kind = 8;
                    }
                    break;
                case -1325958191:
                    long uptime = SystemClock.elapsedRealtime();
                    if (className.equals(decryptXor("", (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 47458).intern())) {
                        next = stateIndex + 37;
                        guardIndex = next % 128;
                        kind = 2;
                    }
                    break;
                default:
                    break;
            }

            // kind maps the matched name to a primitive Class object.
            switch (kind) {
                case 0:
                    return Integer.TYPE;
                case 1:
                    return Long.TYPE;
                case 2:
                    return Double.TYPE;
                case 3:
                    return Float.TYPE;
                case 4:
                    return Boolean.TYPE;
                case 5:
                    return Character.TYPE;
                case 6:
                    // This case leaves the try and ends at the Byte.TYPE return below.
                    break;
                case 7:
                    return Void.TYPE;
                case 8:
                    return Short.TYPE;
                default:
                    // Every unmatched name goes to the subclass, and its
                    // UnsupportedEncodingException lands in the catch below.
                    return this.loadClassInternal(className);
            }
        } catch (Throwable error) {
            if (logFailure) {
                Logger.logErrorChecked(this.logTag, (new StringBuilder(decryptXor("", 20431 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())).append(className).append(decryptBlock("", 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern()).toString(), error);
            }

            return null;
        }

        int next = guardIndex + 103;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int unused = ((Object[]) null).length;
        }

        return Byte.TYPE;
    }

    abstract Class loadClassInternal(String name) throws UnsupportedEncodingException;

    /**
     * Sends function to the callback with recipient placed first, followed by args.
     */
    final void dispatch(BridgeObject recipient, CallContext callback, String function, Object... args) {
        try {
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before
            // recipient is inserted at index 0.
            ArrayList callArgs = new ArrayList(Arrays.asList(args));
            callArgs.add(0, recipient);
            callback.call(function, callArgs);
        } catch (Throwable error) {
            // Any Throwable from the callback is logged with this object's toString and swallowed,
            // so the caller gets no sign that delivery failed.
            String prefix = decryptXor("", 1930 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
            Logger.logErrorChecked(this.logTag, (new StringBuilder(prefix)).append(this).toString(), error);
            return;
        }

        int next = guardIndex + 87;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int unused = 0 / 0;
        }
    }

    /**
     * Read once by registerHandlers; later changes to the returned map are not seen by invoke.
     */
    abstract Map<String, ? extends FunctionHandler> getHandlers();

    // Decodes an obfuscated string with a position-dependent XOR key.
    private static String decryptXor(String encoded, int key) {
        char[] chars;
        if (encoded == null) {
            chars = null;
        } else {
            chars = encoded.toCharArray();
        }

        // The key and the loop index are static fields, so the lock keeps concurrent decodes from
        // overwriting each other's position.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] output = new char[chars.length];
            XorCipherState.index = 0;

            String result;
            while (XorCipherState.index < chars.length) {
                // Output char i is input char i XOR (i * key) XOR the low bits of cipherSeed, cut
                // to 16 bits; at i = 0 the key term is zero, so only the seed acts.
                output[XorCipherState.index] = (char) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ (int) cipherSeed);
                XorCipherState.index = XorCipherState.index + 1;
            }

            result = new String(output);
            return result;
        }
    }

    // Decodes an obfuscated string two chars at a time with a 16-round block cipher.
    private static String decryptBlock(String encoded, int length) {
        char[] chars;
        if (encoded == null) {
            chars = null;
        } else {
            chars = encoded.toCharArray();
        }

        // index is a static field shared by all decodes, hence the lock.
        synchronized (BlockCipherState.lock) {
            char[] output = new char[chars.length];
            BlockCipherState.index = 0;
            char[] pair = new char[2];

            // Chars are handled in pairs and index + 1 is read, so the input length must be even.
            while (BlockCipherState.index < chars.length) {
                pair[0] = chars[BlockCipherState.index];
                pair[1] = chars[BlockCipherState.index + 1];
                // Sixteen rounds undo a Feistel-style mix: sum starts at 58224 and drops by 40503
                // each round, and char subtraction wraps modulo 65536.
                int sum = 58224;

                for (int round = 0; round < 16; ++round) {
                    pair[1] -= (pair[0] + sum ^ (pair[0] << 4) + cipherKeyB ^ (pair[0] >>> 5) + cipherKeyC);
                    pair[0] -= (pair[1] + sum ^ (pair[1] << 4) + cipherKeyA ^ (pair[1] >>> 5) + cipherKeyD);
                    sum -= 40503;
                }

                output[BlockCipherState.index] = pair[0];
                output[BlockCipherState.index + 1] = pair[1];
                BlockCipherState.index += 2;
            }

            // length trims the decoded output, so it must not exceed the input length; any pad
            // char past it is dropped.
            final String result = new String(output, 0, length);
            return result;
        }
    }

    /**
     * The handler's return value becomes invoke's result; the context is passed through from the
     * caller.
     */
    interface FunctionHandler {
        Object handle(List<Object> args, CallContext context);
    }

    /** Another name for {@link FunctionHandler}. */
    interface Handler extends FunctionHandler {
    }

    /** Another name for {@link FunctionHandler}. */
    interface Handler2 extends FunctionHandler {
    }

}
