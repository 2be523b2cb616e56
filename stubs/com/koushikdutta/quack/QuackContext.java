/*
 * Stand-in for the embedded JavaScript engine's com.koushikdutta.quack.QuackContext; not that
 * engine. It hands each call on to Mozilla Rhino: create() makes a fresh global scope,
 * evaluate(script) runs a script in it and gives back its value (JavaScript undefined as null,
 * strings as java.lang.String, wrapped Java objects unwrapped), getGlobalObject().set(name, value)
 * puts a Java value (or null) on the global object, and close() drops the scope.
 */
package com.koushikdutta.quack;

import java.io.Closeable;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

public class QuackContext implements Closeable {
    private ScriptableObject scope;

    private QuackContext() {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static QuackContext create() {
        return new QuackContext();
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setLanguageVersion(Context.VERSION_ES6);
        cx.setOptimizationLevel(-1);
        return cx;
    }

    /** Runs the script in the global scope; a script error is thrown as Rhino's RhinoException. */
    public Object evaluate(String script) {
        Context cx = enter();
        try {
            return toJava(cx.evaluateString(scope, script, "script", 1, null));
        } finally {
            Context.exit();
        }
    }

    private static Object toJava(Object value) {
        if (value instanceof Wrapper) {
            value = ((Wrapper) value).unwrap();
        }
        if (value == null || value instanceof Undefined) {
            return null;
        }
        return value instanceof CharSequence ? value.toString() : value;
    }

    public GlobalObject getGlobalObject() {
        return new GlobalObject();
    }

    @Override
    public void close() {
        scope = null;
    }

    /** The global object of this context. */
    public class GlobalObject {
        public void set(String name, Object value) {
            Context cx = enter();
            try {
                ScriptableObject.putProperty(scope, name, Context.javaToJS(value, scope));
            } finally {
                Context.exit();
            }
        }
    }
}
