/*
 * Tests two base types of the script runtime: how Task reports an exception, and how a named event
 * reaches the handler bound to that name.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseTypesTest {

    @Test
    public void taskHandsWhatItThrowsToOnError() {
        List<Throwable> errors = new ArrayList<>();
        IllegalStateException thrown = new IllegalStateException();
        // run() must catch what execute() throws and pass that same object to onError, which
        // records it.
        new Task() {
            @Override
            public void execute() {
                throw thrown;
            }

            @Override
            public void onError(Throwable t) {
                errors.add(t);
            }
        }.run();

        assertEquals(Arrays.asList(thrown), errors);
    }

    @Test
    public void hostEventRunsScriptFunctionBoundToItsName() {
        ScriptContext runtime = new EventReporter(RuntimeEnvironment.getApplication(), "test");
        List<Object> calls = new ArrayList<>();
        // The fallback handler under onStart records the context it receives, then its arguments.
        runtime.getFallbacks().put("onStart", new ActionHandler() {
            @Override
            public Value handle(ScopedMap scope, ScriptContext context, List<Object> args) {
                calls.add(context);
                calls.addAll(args);
                return new Value(null);
            }
        });

        runtime.registerListener("onStart", Arrays.asList("a", 1));
        // A name with no bound handler must reach nothing, so the list holds only the registered
        // call: the runtime, then a and 1.
        ScriptContext.dispatch(runtime, "unbound", false, false, Arrays.asList("b"));

        assertEquals(Arrays.asList(runtime, "a", 1), calls);
    }
}
