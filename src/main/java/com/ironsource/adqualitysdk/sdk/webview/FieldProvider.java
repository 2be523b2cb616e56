package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;

/** Lists the fields of an object that a field search looks at. */
public interface FieldProvider {
    /**
     * Returns the fields to read from this instance during a search.
     */
    Field[] getFields(Object instance);
}
