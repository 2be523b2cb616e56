/*
 * Groups in one place the key strings that the bridge objects use to read and write JSON, so that
 * a reader and a writer of the same field spell the key alike.
 */
package com.ironsource.adqualitysdk.sdk.webview;

/** Keys of the JSON that the script bridge objects read and write. */
final class JsonKeys {
    static final String ADS = "ads";
    static final String CLIENT_ID = "clientId";
    static final String CLIENT_KEY = "clientKey";
    static final String ENABLED = "enabled";
    static final String EXTRAS = "extras";
    static final String HOSTS = "hosts";
    static final String ID = "id";
    static final String KEYS = "keys";
    static final String LABEL = "label";
    static final String NAME = "name";
    static final String NAMES = "names";
    static final String PAYLOAD = "payload";
    static final String PRIMARY_CONFIG = "primaryConfig";
    static final String SECONDARY_CONFIG = "secondaryConfig";
    /**
     * Used with NAME, TOKEN and EXTRAS by JsonUtils.buildSessionJson to build the session part of
     * an event.
     */
    static final String SESSION_ID = "sessionId";
    static final String STATE = "state";
    static final String TAGS = "tags";
    static final String TOKEN = "token";
    static final String TYPE = "type";
    static final String URLS = "urls";
    static final String VALUE = "value";
}
