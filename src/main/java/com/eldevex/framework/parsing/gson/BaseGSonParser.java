/*
 * Converts between a JsonElement and one fixed Type using a Gson instance built in the
 * constructor. The only extra rule is that IgnoreSerialize fields are skipped when writing.
 * readFrom deserializes and then validates the result by reflection: validate walks the annotated
 * fields of the object and its superclasses. validateContent descends into collection items and
 * nested objects only where a NotNull field asks for EXTENDED_DETAILS. Violations are gathered in
 * one list shared by the whole walk. Either the first null under OVERVIEW throws at once, or
 * readFrom throws at the end with the full list.
 */
package com.eldevex.framework.parsing.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * {@link GSonParser} for one type, bound to it by reflection through {@link Gson}.
 * <p>
 * After reading, the fields marked {@link NotNull} must be set and those marked {@link NotEmpty} must not be empty,
 * otherwise a {@link JsonParseException} names the violations (as the {@link NotNull#strictness()} asks).
 * Fields marked {@link IgnoreSerialize} are left out when writing.
 */
public class BaseGSonParser<T> implements GSonParser<T> {

    /** Gson instance used for the (de-)serialization. */
    protected final Gson gson;

    /** The type to read. */
    private final Type type;

    public BaseGSonParser(final Type type) {
        this.type = type;
        this.gson = new GsonBuilder()
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // The exclusion applies to serialization only, so IgnoreSerialize fields
                        // are still filled in when reading.
                        return f.getAnnotation(IgnoreSerialize.class) != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();
    }

    @Override
    public T readFrom(final JsonElement source) {
        // A null result, for example from a JSON null, is returned without validation.
        final T result = gson.fromJson(source, type);
        if (result != null) {
            final List<String> violations = new ArrayList<>();
            // The root path is the result's simple class name, so a message reads like "Order.id
            // is null".
            validate(result, result.getClass().getSimpleName(), violations);
            if (!violations.isEmpty()) {
                throw new JsonParseException("Invalid content: " + violations);
            }
        }
        return result;
    }

    @Override
    public JsonElement writeTo(final T source) {
        return gson.toJsonTree(source);
    }

    /**
     * Collects the violations of the object's annotated fields. An {@link NotNull.STRICTNESS#OVERVIEW} violation ends
     * the check at once; {@link NotNull.STRICTNESS#EXTENDED_DETAILS} also checks the field's own content.
     */
    private void validate(final Object object, final String path, final List<String> violations) {
        // Walks up the superclass chain, so annotated inherited fields are checked too. It stops
        // before Object.
        for (Class<?> clazz = object.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                final NotNull notNull = field.getAnnotation(NotNull.class);
                final NotEmpty notEmpty = field.getAnnotation(NotEmpty.class);
                // Fields with neither annotation are never read, so only annotated fields pay the
                // reflection cost.
                if (notNull == null && notEmpty == null) {
                    continue;
                }
                final Object value = read(field, object);
                final String fieldPath = path + "." + field.getName();
                if (value == null) {
                    violations.add(fieldPath + " is null");
                    // A null NotEmpty field without NotNull, or a NotNull field with OVERVIEW
                    // strictness, aborts the whole check with the violations gathered so far. Any
                    // other strictness records the null and moves on to the next field.
                    if (notNull == null || notNull.strictness() == NotNull.STRICTNESS.OVERVIEW) {
                        throw new JsonParseException("Invalid content: " + violations);
                    }
                    continue;
                }
                // Emptiness is checked only for NotEmpty, and only once the value is known to be
                // non-null.
                if (notEmpty != null && isEmpty(value)) {
                    violations.add(fieldPath + " is empty");
                }
                // Only EXTENDED_DETAILS descends into the value. Other strictness levels check
                // just the field itself.
                if (notNull != null && notNull.strictness() == NotNull.STRICTNESS.EXTENDED_DETAILS) {
                    validateContent(value, fieldPath, violations);
                }
            }
        }
    }

    private void validateContent(final Object value, final String path, final List<String> violations) {
        // Each non-null element is checked with its index in the path, for example
        // "Order.items[2]". Null elements are skipped, but they still advance the index.
        if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                if (item != null) {
                    validateContent(item, path + "[" + index + "]", violations);
                }
                index++;
            }
        } else if (!isPlainValue(value)) {
            validate(value, path, violations);
        }
    }

    private static boolean isPlainValue(final Object value) {
        final Class<?> clazz = value.getClass();
        return clazz.isPrimitive() || clazz.isEnum() || clazz.isArray() || value instanceof CharSequence
                || value instanceof Number || value instanceof Boolean || value instanceof Character
                || value instanceof Map || clazz.getName().startsWith("java.");
    }

    private static boolean isEmpty(final Object value) {
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        // Strings, collections, maps and arrays can be empty. Any other value, such as a number or
        // a nested object, never counts as empty.
        return value.getClass().isArray() && Array.getLength(value) == 0;
    }

    private static Object read(final Field field, final Object object) {
        try {
            // Needed to read private fields. An IllegalAccessException is rethrown as
            // JsonParseException, so callers see one exception type.
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new JsonParseException("Cannot read " + field.getName(), e);
        }
    }
}
