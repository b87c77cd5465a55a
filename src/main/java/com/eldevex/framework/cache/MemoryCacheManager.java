package com.eldevex.framework.cache;

import android.app.ActivityManager;
import android.content.Context;

import androidx.collection.LruCache;

import com.obdalio.base.logger.Log;

/** Stores cached items in an in-memory LRU cache. */
public abstract class MemoryCacheManager<Key, T> implements CacheManager<Key, T> {
    private static final String TAG = "MemoryCacheManager";

    private static final double MEM_CLASS_CACHE_USAGE = 0.125;

    private final LruCache<Key, T> memoryCache;

    protected MemoryCacheManager(final Context context) {
        // The capacity is in the same unit that getItemSize returns, not an entry count. Entries
        // are evicted least-recently-used first once the summed sizes exceed it.
        this.memoryCache = new LruCache<Key, T>(getSuitableCacheSize(context)) {
            @Override
            protected int sizeOf(final Key key, final T data) {
                return getItemSize(data);
            }
        };
    }

    /**
     * @param key
     * @return true when key is not null and the cache contains a entry for the given key.
     */
    public boolean contains(final Key key) {
        // This goes through LruCache.get, so a hit also counts as an access and moves the entry to
        // most-recently-used.
        return key != null && this.memoryCache.get(key) != null;
    }

    public T get(final Key key) {
        if (key == null) {
            return null;
        }
        return this.memoryCache.get(key);
    }

    public void put(final Key key, final T data) {
        // A null key or value is only logged and never stored. A get for that key then still
        // returns null.
        if (key != null && data != null) {
            this.memoryCache.put(key, data);
        } else {
            Log.w(TAG, "Trying to put key == null || value == null. Check if JSON contains correct URLs");
        }
    }

    public void remove(final Key key) {
        if (key != null) {
            this.memoryCache.remove(key);
        }
    }

    /** Clear the memory cache. */
    public void empty() {
        this.memoryCache.evictAll();
    }

    /** @return The size in memory of the cached item. */
    protected abstract int getItemSize(T data);

    /**
     * Calculates the best cache size.
     * 
     * @param context
     * @return An integer corresponding to the best cache size
     */
    protected int getSuitableCacheSize(final Context context) {
        // getMemoryClass is the per-app heap limit in megabytes. Then 1/8 of it is converted to
        // bytes, e.g. 64 MB gives 8 * 1024 * 1024 = 8388608.
        final int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        return (int) (1024 * 1024 * memClass * MEM_CLASS_CACHE_USAGE);
    }
}
