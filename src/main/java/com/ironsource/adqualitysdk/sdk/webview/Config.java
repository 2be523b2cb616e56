package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;

/** Reads the static fields of classes, such as the version constants of an SDK. */
public final class Config {

    /** The value of the static String field of that name. */
    public String readString(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        // Lets private fields be read. getDeclaredField finds only fields this class declares, not
        // inherited ones.
        field.setAccessible(true);
        // With no instance, only static fields can be read. A non-String value throws
        // ClassCastException.
        return (String) field.get(null);
    }

    /** Other names for {@link #readString(Class, String)}. */
    public String getValue(Class<?> owner, String name) throws ReflectiveOperationException {
        return readString(owner, name);
    }

    public String getFieldValue(Class<?> owner, String name) throws ReflectiveOperationException {
        return readString(owner, name);
    }

    public String lookup(Class<?> owner, String name) throws ReflectiveOperationException {
        return readString(owner, name);
    }

    /** The first field that the class declares with that type, or null. */
    public Field findFieldOfType(Class<?> owner, Class<?> type) {
        // An exact type match only, so a field of a subtype or supertype is not found.
        for (Field field : owner.getDeclaredFields()) {
            if (field.getType() == type) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }
}
