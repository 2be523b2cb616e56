/*
 * Carries a response body as raw JSON text together with a status code, message and timestamp; the
 * code and message live in the nested Info object built by the constructor.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class Payload {
    private String data;
    private Info info;
    private long timestamp;

    public static final class Info {
        private int code;
        private String message;

        public Info(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }
    }

    public Payload(String data, int code, String message, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
        info = new Info(code, message);
    }

    public final String getData() {
        return data;
    }

    /**
     * Parses data anew on every call; null or empty text gives an empty object, while malformed
     * text throws JSONException.
     */
    public final JSONObject toJson() throws JSONException {
        if (!TextUtils.isEmpty(data)) {
            return new JSONObject(data);
        }
        return new JSONObject();
    }

    public final Info getInfo() {
        return info;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
