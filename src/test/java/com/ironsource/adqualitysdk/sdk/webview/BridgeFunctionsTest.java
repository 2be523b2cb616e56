/*
 * Checks the natives that expose host data to scripts: the ad event, the touch session, the app
 * context, ad-quality values, event dispatch, script callbacks and event logging. Each test calls
 * a native by name through the call helper. The helper binds the arguments in a child scope of a
 * fresh runtime and resolves a function call node, so lookup falls through to the native registry.
 * Some natives read process-wide singletons such as the view watcher's last state and the
 * settings' logger, so tests set those first and tearDown clears the logger.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host-data natives of {@link BridgeFunctions}, called from script through the native registry. */
@RunWith(RobolectricTestRunner.class)
public class BridgeFunctionsTest {
    /**
     * Fresh runtime for each test; its scope holds the globals.
     */
    private ScriptContext context;
    /**
     * Child scope of the runtime's globals, where call puts its argN bindings.
     */
    private ScopedMap scope;

    @Before
    public void setUp() {
        context = new ScriptContext(RuntimeEnvironment.getApplication(), "test");
        scope = new ScopedMap(context.getScope());
    }

    @After
    public void tearDown() {
        // The settings object is a singleton, so the logger set by the logging test is cleared
        // here so that later tests don't see it.
        SdkSettings.getInstance().eventLogger = null;
    }

    /**
     * A call node takes expression nodes rather than values, so each argument is bound as arg0,
     * arg1, ... and passed as a reference. For example, call("getAdTypeName", 1) binds arg0 = 1
     * and resolves getAdTypeName(arg0).
     */
    private Object call(String name, Object... args) {
        List<ExpressionNode> refs = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            scope.put("arg" + i, args[i]);
            refs.add(new VariableReference("arg" + i, null));
        }
        return new FunctionCall(name, refs, null).resolve(scope, context).getValue();
    }

    @Test
    public void readsTheAdEventTheSessionAndTheSdkState() throws Exception {
        JSONObject json = new JSONObject().put("id", "e1").put("type", "shown").put("name", "banner").put("label", "top");
        context.adEvent = new AdEvent(json);
        assertEquals(Arrays.asList("e1", "shown", "banner", "top"), Arrays.asList(call("getEventId"),
                call("getEventType"), call("getEventName"), call("getEventLabel")));
        // The native returns the same JSON object the event was built from, not an equal one.
        assertSame(json, call("getEventJson"));

        // The session natives read the view watcher's shared last state, so one is set first. The
        // test expects the third constructor value (10) as the start, and the fourth (20) under
        // EXTRAS in the session JSON.
        ViewWatcher.getInstance().setLastState(new TouchSession(3, 4, 10L, 20L));
        assertEquals(10L, call("getSessionStart"));
        JSONObject session = (JSONObject) call("getSessionJson");
        assertEquals(3, session.get(JsonKeys.SESSION_ID));
        assertEquals(20L, session.get(JsonKeys.EXTRAS));

        assertSame(RuntimeEnvironment.getApplication(), call("getContext"));
        // The test expects type code 1 to map to "interstitial".
        assertEquals("interstitial", call("getAdTypeName", 1));
        assertEquals(100.0, call("getAdQualityValue"));
        assertEquals(true, ((JSONObject) call("getAdQualityJson")).get("fixedSampling"));
    }

    @Test
    public void dispatchesTheScriptsEventOut() throws Exception {
        final List<JSONObject> sent = new ArrayList<>();
        context.setJsonEventListener(new JsonEventListener() {
            @Override
            public void onEventReceived(JSONObject event) {
                sent.add(event);
            }
        });
        JSONObject payload = new JSONObject().put("k", 1);
        // dispatchEvent returns null to the script and hands the payload to the runtime's JSON
        // event listener once.
        assertNull(call("dispatchEvent", "click", payload));
        assertEquals(Collections.singletonList(payload), sent);
    }

    @Test
    public void callsTheScriptFunctionBackThroughTheRuntime() {
        context.getScope().put("result", "none");
        VariableReference result = new VariableReference("result", null);
        call("createActionHandler", new ScriptFunction("back", Collections.singletonList("r"),
                new AssignNode(result, new VariableReference("r", null), null)));
        // result starts as "none" in the globals. The test expects it to read null after
        // createActionHandler, which is the value the assignment gives when the function body runs
        // with r holding null.
        assertNull(context.getScope().get2("result"));
    }

    @Test
    public void logsNamedEventsToTheSettingsLogger() {
        final List<Object> logged = new ArrayList<>();
        // Only the two-argument logEvent records anything, so the assertion shows that the native
        // uses that overload and passes the params list through.
        SdkSettings.getInstance().eventLogger = new EventLogger() {
            @Override
            public void logEvent(String name) {
            }

            @Override
            public void logEvent(String name, List<Object> params) {
                logged.add(name);
                logged.add(params);
            }
        };
        List<Object> params = new ArrayList<Object>(Collections.singletonList(5));
        call("logEvent", "opened", params);
        assertEquals(Arrays.asList("opened", params), logged);
    }
}
