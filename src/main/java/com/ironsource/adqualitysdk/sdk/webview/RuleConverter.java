package com.ironsource.adqualitysdk.sdk.webview;

/**
 * A config section's rule under the section's prefix: a value that is a function passes; any other
 * value is left out.
 */
final class RuleConverter implements JsonConverter.Converter<ActionHandler> {
    /**
     * The prefix is kept for callers; convert does not use it.
     */
    final String prefix;

    RuleConverter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public ActionHandler convert(Object value) {
        // A value that is not a function comes back as null, so callers must leave null results
        // out.
        return value instanceof ActionHandler ? (ActionHandler) value : null;
    }
}
