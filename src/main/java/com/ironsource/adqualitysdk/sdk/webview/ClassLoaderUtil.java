package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/** Reflection for the scripts: finds constructors and methods that take given arguments. */
public final class ClassLoaderUtil {

    /** A new instance through the first public constructor that takes the arguments. */
    public static Object createInstance(Class<?> type, List<Object> args) throws Exception {
        // getConstructors has no fixed order, so where several constructors take the arguments,
        // which one is used is not fixed.
        for (Constructor<?> constructor : type.getConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                return constructor.newInstance(args.toArray());
            }
        }
        throw new NoSuchMethodException(type.getName() + ".<init>" + args);
    }

    /** A new instance through the public constructor with the given parameter types. */
    public static Object createInstanceWithTypes(Class<?> type, List<Object> args, Class<?>[] types) throws Exception {
        // Exact parameter types pick the constructor where the arguments alone are ambiguous, such
        // as with a null argument.
        return type.getConstructor(types).newInstance(args.toArray());
    }

    /**
     * The first public method of that name that takes the arguments, on the class itself where the
     * target is a Class, else on the target's class; null where there is none.
     */
    public static Method findMethod(Object target, String name, List<Object> args) {
        // A Class target finds that class's public and static methods. Any other target searches
        // its runtime class.
        Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    /** Another name for {@link #findMethod(Object, String, List)}. */
    public static Method getMethod(Object target, String name, List<Object> args) {
        return findMethod(target, name, args);
    }

    /** The class of that name, or null where there is none ({@code log} tells to log the miss). */
    public static Class<?> findClass(String name, boolean log) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            if (log) {
                Logger.logErrorChecked(ClassLoaderUtil.class.getSimpleName(), name, e);
            }
            return null;
        }
    }

    /** Another name for {@link #findClass(String, boolean)}. */
    public static Class<?> load(String name, boolean log) {
        return findClass(name, log);
    }

    private static boolean accepts(Class<?>[] types, List<Object> args) {
        // A differing argument count rules the candidate out before any type check.
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            // Boxes a primitive type, so an int parameter accepts an Integer argument.
            Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
            // Null fits any reference parameter but no primitive one.
            if (arg == null ? types[i].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }
}
