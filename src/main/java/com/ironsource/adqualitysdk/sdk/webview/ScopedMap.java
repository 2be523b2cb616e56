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
        // Assigning a name that no scope binds creates it in this scope, not in the outermost one.
        ScopedMap scope = binding(name);
        (scope != null ? scope : this).values.put(name, value);
    }

    /** Binds the variable in this scope, whether or not a scope around it binds the name. */
    public void declare(String name, Object value) {
        // This shadows any outer binding and leaves the outer value untouched.
        values.put(name, value);
    }

    /** The variable's value; throws NoSuchElementException where no scope binds it. */
    public Object get2(String name) {
        ScopedMap scope = binding(name);
        if (scope == null) {
            throw new NoSuchElementException(name);
        }
        // A name bound to null gives null; only a name that no scope binds throws.
        return scope.values.get(name);
    }

    /** The variable's value, or null where no scope binds it. */
    public Object lookup(String name) {
        ScopedMap scope = binding(name);
        return scope == null ? null : scope.values.get(name);
    }

    /** The nearest scope, from this one outwards, that binds the name, or null. */
    private ScopedMap binding(String name) {
        // The walk goes from this scope out to the root, so its cost grows with the nesting depth.
        for (ScopedMap scope = this; scope != null; scope = scope.parent) {
            // This uses containsKey, not a null check on get, so a variable bound to null still
            // shadows outer ones.
            if (scope.values.containsKey(name)) {
                return scope;
            }
        }
        return null;
    }
}
