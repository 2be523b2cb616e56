package com.ironsource.adqualitysdk.sdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reporting rules the SDK runs under: whether it is ready, whether repeated events are sent
 * again, how events are sampled, and how long reports wait. By default every event is sent once and
 * none is sampled out.
 */
public final class AdQuality {
    private static final AdQuality INSTANCE = new AdQuality();
    private static final Settings SETTINGS = new Settings();

    /**
     * These fields are private and nothing in this class changes them. They keep these values: not
     * forced, fixed sampling, 100 percent.
     */
    private boolean forceSend;
    private boolean fixedSampling = true;
    private double samplingPercentage = 100.0D;
    private final RemoteConfig config = new RemoteConfig();

    public static AdQuality getInstance() {
        return INSTANCE;
    }

    public static Settings getSettings() {
        return SETTINGS;
    }

    /** Whether the SDK has finished its init flow. */
    public boolean isReady() {
        // Reads the shared SdkSettings on every call; nothing is cached here.
        return SdkSettings.isControllerReady(SdkSettings.getInstance());
    }

    /** Whether an event already sent is sent again. */
    public boolean isForceSend() {
        return forceSend;
    }

    /** Whether every event is reported (no sampling). */
    public boolean hasFixedSampling() {
        return fixedSampling;
    }

    /** The percentage of events reported when sampling applies. */
    public double getSamplingPercentage() {
        return samplingPercentage;
    }

    /** Another name for {@link #hasFixedSampling()}. */
    public boolean isEnabled() {
        return hasFixedSampling();
    }

    /** Another name for {@link #getSamplingPercentage()}. */
    public double getValue() {
        return getSamplingPercentage();
    }

    /** The rules as JSON, for scripts. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Keys are the field names. put throws only for a non-finite double, and
            // samplingPercentage stays at 100.0 here.
            json.put("forceSend", forceSend).put("fixedSampling", fixedSampling).put("samplingPercentage", samplingPercentage);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** How the SDK finds WebView clients. */
    public RemoteConfig getConfig() {
        return config;
    }

    /** Timing of the reports. */
    public static final class Settings {
        /**
         * Private, with no setter in this class, so it stays 0 and reports wait no time.
         */
        private long reportDelay;

        /** Milliseconds a report waits before it is sent. */
        public long getReportDelay() {
            return reportDelay;
        }
    }
}
