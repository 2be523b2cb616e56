package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;

/** A value read from a field, with the field it came from. */
public interface FieldValue<T> {
    /**
     * The value as read through getField() on the searched object.
     */
    T getValue();

    Field getField();

    /** Another name for {@link #getField()}. */
    default Field getFieldInfo() {
        return getField();
    }
}
