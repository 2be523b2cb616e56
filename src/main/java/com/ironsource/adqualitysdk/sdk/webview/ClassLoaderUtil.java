package com.ironsource.adqualitysdk.sdk.webview;

/** Loads classes by name for scripts. */
public final class ClassLoaderUtil {

    /** The class of that name; initializes it when asked to. */
    public static Class load(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, ClassLoaderUtil.class.getClassLoader());
    }
}
