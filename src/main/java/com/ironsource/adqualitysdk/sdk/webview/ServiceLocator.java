package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** The SDK's reflection services. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final FieldSearcher fieldSearcher = new FieldSearcher();
    private final FieldCollector fieldCollector = new FieldCollector();
    private final Config config = new Config();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public FieldSearcher getFieldSearcher() {
        return fieldSearcher;
    }

    public FieldCollector getFieldCollector() {
        return fieldCollector;
    }

    /** Reads the static fields of SDK classes. */
    public Config getConfig() {
        return config;
    }

    /** Finds, among the fields of an object and of the objects they hold, the first one a filter accepts. */
    public static final class FieldSearcher {

        /**
         * Looks at the fields that {@code provider} lists for {@code source}, then, level by level up to
         * {@code depth} levels down, at the fields of the objects they hold. Returns the first field that
         * {@code filter} accepts, with its value, or null.
         */
        @SuppressWarnings("unchecked")
        public <T> FieldValue<T> search(Object source, FieldFilter filter, FieldProvider provider, List<String> names, int depth) {
            // Identity, not equals, decides whether a holder was seen, so distinct but equal
            // objects are each searched and a cycle of references is walked only once.
            Map<Object, Boolean> seen = new IdentityHashMap<>();
            List<Object> level = new ArrayList<>();
            level.add(source);
            // Breadth first: depth 0 looks only at the source's own fields, so a match nearer the
            // source wins over a deeper one. A negative depth searches nothing and returns null,
            // and the loop stops early once a level queues nothing.
            for (int d = 0; d <= depth && !level.isEmpty(); d++) {
                List<Object> next = new ArrayList<>();
                for (Object holder : level) {
                    // put returns the earlier mapping, so a non-null result means this holder was
                    // already searched.
                    if (holder == null || seen.put(holder, true) != null) {
                        continue;
                    }
                    for (Field field : provider.getFields(holder)) {
                        try {
                            field.setAccessible(true);
                            Object value = field.get(holder);
                            // The cast isn't checked here; a wrong T shows up as a
                            // ClassCastException where the caller uses the value.
                            FieldValue<T> found = new Found<>((T) value, field);
                            // The filter sees every readable field, null values included, before
                            // anything below it is queued.
                            if (filter.accept(found)) {
                                return found;
                            }
                            // Values of primitive fields come back as fresh boxes and are not
                            // walked into.
                            if (value != null && !field.getType().isPrimitive()) {
                                next.add(value);
                            }
                        } catch (Exception | LinkageError ignored) {
                            // a field that can't be read is passed over
                        }
                    }
                }
                level = next;
            }
            return null;
        }
    }

    private static final class Found<T> implements FieldValue<T> {
        private final T value;
        private final Field field;

        Found(T value, Field field) {
            this.value = value;
            this.field = field;
        }

        @Override
        public T getValue() {
            return value;
        }

        @Override
        public Field getField() {
            return field;
        }
    }
}
