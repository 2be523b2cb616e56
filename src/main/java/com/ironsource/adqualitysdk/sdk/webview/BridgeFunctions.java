/*
 * Exposes entry points that script code reaches through a bridge. Each takes a ScriptContext, a
 * positional argument list or nothing, and either forwards to the context or reads from SDK
 * singletons such as AdQuality, ActivityTracker, SdkSettings and ViewWatcher. Arguments are pulled
 * from the List<Object> by index through getArg and getListArg. The touch-related getters share
 * one snapshot source, getSessionInfo, and the create methods return fresh objects. Most methods
 * also update the shared counter and phase fields.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class BridgeFunctions extends BaseFunction {

    /**
     * Key used by decode, both directly and multiplied by each character's position in the XOR
     * step.
     */
    private static long xorKey = -3803541065540165864L;
    // Scrambled state that every call updates; it never affects any result.
    private static int counter = 1;
    private static int phase;

    /**
     * Forwards an event to the bridge, taking the event type from argument 0 and a JSON payload
     * from argument 1; it always returns null.
     */
    public static Object dispatchEvent(final ScriptContext bridge, List<Object> args) {

        phase = (counter + 91) % 128;

        String type = getArg(args, 0, String.class);
        JSONObject payload = getArg(args, 1, JSONObject.class);
        bridge.dispatchEvent(type, payload);

        counter = (phase + 13) % 128;

        return null;
    }

    /**
     * Schedules the script callback in argument 0 through bridge.execute, wrapped so that the
     * result it receives is passed back through bridge.invoke together with the captured scope.
     */
    public final Object createActionHandler(final ScriptContext bridge, List<Object> args, final ScopedMap scope) {

        counter = (phase + 83) % 128;

        final ActionHandler callback = getArg(args, 0, ActionHandler.class);
        // Without a callback nothing is scheduled, phase is left unchanged, and the call still
        // returns null.
        if (callback != null) {

            ActionHandler wrapped = new ActionHandler() {
                @Override
                public void handle(Object result) {
                    // Runs when the bridge executes the wrapper; the null third argument is passed
                    // to invoke as is.
                    bridge.invoke(callback, result, null, scope);
                }
            };

            bridge.execute(wrapped);

            phase = (counter + 81) % 128;
        }

        return null;
    }

    public static Object getAdEvent(final ScriptContext bridge) {

        counter = (phase + 109) % 128;

        AdEvent event = bridge.getAdEvent();

        counter = (phase + 83) % 128;

        return event;
    }

    public static Object getContext(final ScriptContext bridge) {

        phase = (counter + 13) % 128;

        Context context = bridge.getContext();

        counter = (phase + 49) % 128;

        return context;
    }

    public static long getTimestamp() {

        phase = (counter + 81) % 128;

        long timestamp = JsonTimestamp.now();

        counter = (phase + 105) % 128;

        return timestamp;
    }

    /**
     * Builds the JSON from one snapshot, so x, y, down time and event time all describe the same
     * touch state.
     */
    public static JSONObject getSessionJson() {

        counter = (phase + 91) % 128;

        TouchSession info = getSessionInfo();
        return JsonUtils.buildSessionJson(info.getX(), info.getY(), info.getDownTime(), info.getEventTime());
    }

    public static long getSessionStart() {

        phase = (counter + 7) % 128;

        // Uses the down time of the last touch state as the session start, the same value
        // getSessionJson reports.
        long start = getSessionInfo().getDownTime();

        phase = (counter + 39) % 128;

        return start;
    }

    public static Activity getActivity() {

        phase = (counter + 17) % 128;

        return ActivityTracker.getInstance().getCurrentActivity();
    }

    public static PendingDataStore createPendingDataStore() {

        PendingDataStore store = new PendingDataStore();

        counter = (phase + 85) % 128;

        return store;
    }

    public static SessionInfo createTypeRef() {

        SessionInfo typeRef = new SessionInfo();

        phase = (counter + 103) % 128;

        return typeRef;
    }

    public static DeviceInfo createDeviceInfo() {

        DeviceInfo deviceInfo = new DeviceInfo();

        phase = (counter + 79) % 128;

        return deviceInfo;
    }

    public static EventPayload createEventPayload() {

        EventPayload payload = new EventPayload();

        counter = (phase + 105) % 128;

        return payload;
    }

    public static String getEventId(final ScriptContext bridge) {

        counter = (phase + 17) % 128;

        String id = bridge.getAdEvent().getId();

        counter = (phase + 67) % 128;

        return id;
    }

    public static String getEventType(final ScriptContext bridge) {

        counter = (phase + 69) % 128;

        String type = bridge.getAdEvent().getType();

        phase = (counter + 95) % 128;

        return type;
    }

    public static String getSdkVersion() {

        counter = (phase + 107) % 128;

        String sdkVersion = IronSourceAdQuality.getSDKVersion();

        counter = (phase + 79) % 128;

        return sdkVersion;
    }

    public static JSONObject getAdQualityJson() {

        phase = (counter + 71) % 128;

        JSONObject json = AdQuality.getInstance().toJson();

        phase = (counter + 21) % 128;

        return json;
    }

    /**
     * Logs a named event, with its parameter list taken from argument 1.
     */
    public final Object logEvent(List<Object> args) {

        phase = (counter + 7) % 128;

        String eventName = getArg(args, 0, String.class);
        List<Object> params = getListArg(args, 1);
        EventLogger tracker = SdkSettings.getInstance().getEventLogger();
        // When no event logger is configured, the event is dropped silently and null is still
        // returned.
        if (tracker != null) {
            phase = (counter + 105) % 128;
            tracker.logEvent(eventName, params);
        }
        return null;
    }

    public static JSONObject getEventJson(final ScriptContext bridge) {

        phase = (counter + 71) % 128;

        JSONObject json = bridge.getJson();

        phase = (counter + 115) % 128;

        return json;
    }

    public static String getEventName(final ScriptContext bridge) {

        phase = (counter + 73) % 128;

        return bridge.getAdEvent().getName();
    }

    public static Object logMessage(List<Object> args) {

        counter = (phase + 39) % 128;

        // Logs argument 0 at info level, under a tag string produced by decode.
        Logger.logInfo(decode("", Drawable.resolveOpacity(0, 0)).intern(), getArg(args, 0, String.class));

        counter = (phase + 101) % 128;

        return null;
    }

    public static boolean isReady() {

        counter = (phase + 109) % 128;

        boolean ready = AdQuality.getInstance().isReady();

        counter = (phase + 85) % 128;

        return ready;
    }

    /**
     * Maps the integer in argument 0 to its ISAdQualityAdType constant and returns the constant's
     * name in lower case.
     */
    public static String getAdTypeName(List<Object> args) {

        phase = (counter + 33) % 128;

        int typeInt = getArg(args, 0, Integer.class);
        String name = ISAdQualityAdType.fromInt(typeInt).name().toLowerCase(Locale.ENGLISH);

        phase = (counter + 97) % 128;

        return name;
    }

    public static String getEventLabel(final ScriptContext bridge) {

        phase = (counter + 33) % 128;

        String label = bridge.getAdEvent().getLabel();

        counter = (phase + 17) % 128;

        return label;
    }

    public static String getEventSource(final ScriptContext bridge) {

        counter = (phase + 51) % 128;

        // Reads the name from bridge.getSource(), not from the ad event used by the other event
        // getters.
        String source = bridge.getSource().getName();

        counter = (phase + 71) % 128;

        return source;
    }

    public static boolean isEnabled() {

        phase = (counter + 5) % 128;

        return AdQuality.getInstance().isEnabled();
    }

    public static double getAdQualityValue() {

        phase = (counter + 37) % 128;

        double value = AdQuality.getInstance().getValue();

        phase = (counter + 13) % 128;

        return value;
    }

    /**
     * Shared by getSessionJson and getSessionStart; it returns ViewWatcher's last recorded touch
     * state.
     */
    private static TouchSession getSessionInfo() {

        phase = (counter + 99) % 128;

        return ViewWatcher.getInstance().getLastState();
    }

    // Decodes an obfuscated string literal; the first four chars are the key block.
    private static String decode(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // CipherState.index and CipherState.shift are static and shared, so the lock keeps
        // concurrent decodes from overwriting each other's loop state.
        synchronized (CipherState.lock) {
            char[] decoded = CipherState.prepare(xorKey, chars, offset);
            CipherState.index = 4;
            // The first four characters are only read, as the key block, and never rewritten.
            while (CipherState.index < decoded.length) {
                CipherState.shift = CipherState.index - 4;
                // Each character is XORed with the key character at index % 4 and with its offset
                // times xorKey, narrowed to a char; at index 5, for example, it uses key character
                // 1 and a shift of 1.
                decoded[CipherState.index] = (char) (decoded[CipherState.index] ^ decoded[CipherState.index % 4] ^ CipherState.shift * xorKey);
                CipherState.index++;
            }
            // Drops the four key characters, so the result is four characters shorter than the
            // prepared array.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
