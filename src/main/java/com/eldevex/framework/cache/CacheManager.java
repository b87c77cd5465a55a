/*
 * Contract for a keyed cache: lookup, insert, single removal and clearing all entries.
 */
package com.eldevex.framework.cache;

public interface CacheManager<Key, T> {

    boolean contains(Key key);

    T get(Key key);

    void put(Key key, T data);

    void remove(Key key);
    
    void empty();
}
