package com.eldevex.framework.parsing.gson;

import com.google.gson.JsonElement;

/**
 * Interface to declare how single objects of some type can be converted to or from a {@link JsonElement}.
 */
public interface GSonParser<T> {

    /**
     * Convert the {@link JsonElement} into a result object.
     * 
     * @param source The JsonElement to convert.
     * @return The result object.
     */
    T readFrom( JsonElement source);

    /**
     * Indicate, how to serialize the result object.
     * 
     * @param source The object to serialize.
     * @return The resulting {@link JsonElement}
     */
    JsonElement writeTo( T source);
}
