package com.ironsource.adqualitysdk.sdk.webview;

/**
 * A config section's rule: script text under the section's prefix, which the parser would turn into
 * a function. The code holds no grammar, so only a value that already is a function passes; any
 * other value is left out.
 */
final class DkClosure3 implements JsonConverter.Converter<ActionHandler> {
    final String prefix;

    DkClosure3(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public ActionHandler convert(Object value) {
        return value instanceof ActionHandler ? (ActionHandler) value : null;
    }
}
