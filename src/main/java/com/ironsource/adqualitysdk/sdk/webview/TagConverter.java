package com.ironsource.adqualitysdk.sdk.webview;

/** A config section's tag: a string. */
final class TagConverter implements JsonConverter.Converter<String> {

    @Override
    public String convert(Object value) {
        // Any non-string, including null, gives null. Strings come back trimmed.
        return value instanceof String ? StringSanitizer.sanitize((String) value) : null;
    }
}
