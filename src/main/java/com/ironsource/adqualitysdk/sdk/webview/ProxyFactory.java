package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Makes objects that implement an interface for scripts: each call of one of its methods goes to a
 * handler. The object is also a {@link BridgeObject} that hands out the value it was made for.
 */
public final class ProxyFactory {

    public interface MethodInvocationHandler {
        void invoke(Object proxy, Method method, Object[] args);
    }

    public static Object create(Class<?> type, final Object value, final MethodInvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type, BridgeObject.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == BridgeObject.class) {
                        // Any BridgeObject method returns the wrapped value, whatever its name.
                        return value;
                    }
                    if (method.getDeclaringClass() == Object.class) {
                        // Equality and hash use identity, so two proxies are never equal, even
                        // when made for the same value.
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                : type.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                    // The handler's result is dropped and null returned. A method of type with a
                    // primitive return type therefore throws NullPointerException.
                    handler.invoke(proxy, method, args);
                    return null;
                });
    }

    public static boolean isProxy(Object object) {
        return object instanceof BridgeObject && Proxy.isProxyClass(object.getClass());
    }
}
