package com.eldevex.jumboclient.application.date.dao.synchronization;

import com.eldevex.framework.parsing.gson.BaseGSonParser;
import com.eldevex.jumboclient.application.synchronization.data.JumboSyncField;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Parser for data synchronized with the server. Reading takes every field of the answer; writing
 * sends only the fields marked with {@link JumboSyncField}, at every level of the object.
 */
public class JumboSyncGsonParser<T> extends BaseGSonParser<T> {

    private final Gson syncGson = new GsonBuilder()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(JumboSyncField.class) == null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    public JumboSyncGsonParser(final Type type) {
        super(type);
    }

    @Override
    public JsonElement writeTo(final T source) {
        return syncGson.toJsonTree(source);
    }
}
