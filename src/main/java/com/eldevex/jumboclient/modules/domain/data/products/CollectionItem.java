package com.eldevex.jumboclient.modules.domain.data.products;

import com.eldevex.framework.parsing.gson.NotNull;

/**
 * Type-safe wrapper for one item of a Collection: the parsed item travels in data, typed by the
 * result that holds the collection (for example Product).
 */
public class CollectionItem<T> {

    @NotNull
    private T data;

    public T getData() {
        return data;
    }
}
