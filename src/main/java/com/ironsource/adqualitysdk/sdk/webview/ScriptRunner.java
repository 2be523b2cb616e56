package com.ironsource.adqualitysdk.sdk.webview;

import java.util.ArrayList;
import java.util.List;

/**
 * The script parser's side: turns tokens into script values and collects what it reports as
 * errors. A subclass turns the tokens into a value.
 */
public abstract class ScriptRunner {
    /**
     * Errors are only appended, in the order reported. Nothing in this class reads or clears them.
     */
    private final List<String> errors = new ArrayList<>();

    /** A step of the parse that turns the tokens it is handed into a value. */
    public interface Processor {
        Object process(List args);
    }

    public abstract ScriptValue evaluate(List<Token> tokens);

    static void addError(ScriptRunner runner, String error) {
        runner.errors.add(error);
    }
}
