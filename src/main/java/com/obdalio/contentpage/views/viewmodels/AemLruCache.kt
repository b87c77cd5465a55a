/*
 * An LRU cache of Bitmaps whose size is measured in KB, so bitmaps under 1024 bytes count as zero.
 */
package com.obdalio.contentpage.views.viewmodels

import android.graphics.Bitmap
import android.util.LruCache
import com.obdalio.base.extensions.orZero

class AemLruCache(maxSize: Int) : LruCache<String?, Bitmap?>(maxSize) {
    // Size in KB
    override fun sizeOf(key: String?, value: Bitmap?) = value?.byteCount.orZero() / 1024
}
