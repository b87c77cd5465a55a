package com.obdalio.ads

import android.content.Context
import android.os.Looper
import android.util.LruCache
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * Keeps a small number of ad views, keyed by uuid, so they can be reused when views are recreated.
 *
 * Note: ads Views instantiation and usage (including setContent) MUST be done in the UI thread
 *
 * @param fallbackContext is passed when no view context has been registered.
 */
class AdsCache(private val fallbackContext: Context) {

    /**
     * Holds at most three views; a view evicted by put is only dropped, destroy runs only in
     * clearCache.
     */
    private val adManagerAdViewCache = LruCache<String, AdManagerAdView>(LRU_CACHE_SIZE)

    var context: Context? = null
        set(value) {
            // Only swapped on the UI thread, where views are created from it.
            checkThread()
            field = value
        }

    fun getAdManagerAdView(uuid: String, factory: (context: Context) -> AdManagerAdView): AdManagerAdView {
        checkThread()
        val cachedView = adManagerAdViewCache.get(uuid)
        return when {
            cachedView != null -> cachedView
            else -> {
                // Uses the registered context when set, otherwise the fallback; later calls with
                // this uuid return this view until it is evicted.
                val newView = factory(context ?: fallbackContext)
                adManagerAdViewCache.put(uuid, newView)
                newView
            }
        }
    }

    private fun checkThread() {
        // A thread without a looper gets null here and also throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("The Ads cache can only be used from the UI thread")
        }
    }

    // flush the cache
    fun clearCache() {
        // Keys come from a snapshot, so the live map is not iterated while views are destroyed.
        adManagerAdViewCache.snapshot().keys.forEach { uuid ->
            adManagerAdViewCache.get(uuid)?.destroy()
        }
        adManagerAdViewCache.evictAll()
    }

    companion object {
        private const val LRU_CACHE_SIZE = 3
    }
}
