package com.ironsource.adqualitysdk.sdk.webview;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/** The variables of one script scope, falling back to the scope around it. */
public class ScopedMap {
    private final ScopedMap parent;
    private final Map<String, Object> values = new HashMap<>();

    public ScopedMap(ScopedMap parent) {
        this.parent = parent;
    }

    public ScopedMap() {
        this(null);
    }

    public final ScopedMap getParent() {
        return parent;
    }

    /** Sets the variable where it is already bound, else in this scope. */
    public void put(String name, Object value) {
        for (ScopedMap scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                scope.values.put(name, value);
                return;
            }
        }
        values.put(name, value);
    }

    /** Binds the variable in this scope, whether or not a scope around it binds the name. */
    public void declare(String name, Object value) {
        values.put(name, value);
    }

    /** The variable's value; throws NoSuchElementException where no scope binds it. */
    public Object get2(String name) {
        for (ScopedMap scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        throw new NoSuchElementException(name);
    }

    /** The variable's value, or null where no scope binds it. */
    public Object lookup(String name) {
        for (ScopedMap scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        return null;
    }
}
