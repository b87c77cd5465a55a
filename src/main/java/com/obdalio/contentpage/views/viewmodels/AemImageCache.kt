/*
 * Keeps Bitmaps in memory by string key, with a capacity sized from the device's per-app memory
 * class.
 */
package com.obdalio.contentpage.views.viewmodels

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap

class AemImageCache(context: Context) {
    private val cache: AemLruCache

    init {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // 1024 KB on a MB
        val maxMemory = MB * am.memoryClass / MAX_RAM_DIVIDER

        // maxMemory is in KB, for example a memoryClass of 256 gives 1024 * 256 / 8 = 32768 KB, an
        // eighth of the limit, matching the KB units of AemLruCache.sizeOf.
        cache = AemLruCache(maxMemory)
    }

    fun saveImage(resource: Bitmap, key: String) {
        cache.put(key, resource)
    }

    fun removeImage(key: String) {
        cache.remove(key)
    }

    /**
     * Returns null when the key was never saved or has been evicted.
     */
    fun getImage(key: String) = cache.get(key)
}

private const val MAX_RAM_DIVIDER = 8
private const val MB = 1024
