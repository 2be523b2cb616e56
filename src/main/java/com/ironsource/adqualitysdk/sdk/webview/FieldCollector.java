package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Lists the instance fields of a class by reflection. */
public final class FieldCollector {

    /**
     * The instance fields declared by {@code type} and, when {@code inherited}, by its superclasses
     * ({@code maxLevels} of them, all when negative). When {@code names} is not empty, only the fields
     * so named.
     */
    public static Field[] collectFields(Class<?> type, boolean inherited, int maxLevels, List<String> names) {
        List<Field> fields = new ArrayList<>();
        // Level 0 is always read. Superclasses count from 1, so maxLevels 2 reads the type plus
        // two superclasses. The walk ends at Object's null superclass.
        for (int level = 0; type != null && (level == 0 || (inherited && (maxLevels < 0 || level <= maxLevels))); level++) {
            for (Field field : type.getDeclaredFields()) {
                // Static fields are always skipped. A null or empty names list keeps every
                // instance field.
                if (!Modifier.isStatic(field.getModifiers()) && (names == null || names.isEmpty() || names.contains(field.getName()))) {
                    fields.add(field);
                }
            }
            type = type.getSuperclass();
        }
        return fields.toArray(new Field[0]);
    }
}
