package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * The native functions that scripts call by name: the public methods of the function libraries.
 * A method gets the runtime, the call's arguments and the caller's scope where its parameters ask
 * for a {@link ScriptContext}, a {@link List} and a {@link ScopedMap}.
 */
public final class FunctionRegistry implements Invoker {
    private final BaseFunction[] libraries = {new ArrayFunctions(), new EventFunctions(),
            new ReflectionFunctions(), new WebViewFunctions(), new SystemFunctions(), new BridgeFunctions()};

    @Override
    public Object invoke(ScriptContext context, String name, List<Object> args, ScopedMap scope) {
        // Libraries are tried in array order, and the first public method with the name wins.
        // Argument count and types never take part in the choice. Among same-named methods in one
        // library, the order follows getDeclaredMethods, which is unspecified.
        for (BaseFunction library : libraries) {
            for (Method method : library.getClass().getDeclaredMethods()) {
                if (!method.getName().equals(name) || !Modifier.isPublic(method.getModifiers())) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // Any parameter not typed ScriptContext or ScopedMap gets the whole argument
                    // list.
                    values[i] = types[i] == ScriptContext.class ? context : types[i] == ScopedMap.class ? scope : args;
                }
                try {
                    return method.invoke(library, values);
                } catch (InvocationTargetException e) {
                    // Unwraps the method's own exception. Runtime errors pass through as they are;
                    // checked ones are wrapped once.
                    throw e.getCause() instanceof RuntimeException
                            ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Reached only when no library has a public method of this name.
        throw new IllegalArgumentException("No native function " + name);
    }
}
