// Stand-in for Google Analytics v4 for Android (com.google.android.gms.analytics.GoogleAnalytics); hits go nowhere.
package com.google.android.gms.analytics

import android.content.Context
import android.util.Log

/**
 * Hands out trackers and holds their hits until dispatch. The Google Analytics v4 service is not
 * reached: a dispatch writes the hits to the debug log and drops them.
 */
class GoogleAnalytics private constructor(context: Context) {

    private val appContext = context.applicationContext
    private val pendingHits = mutableListOf<Map<String, String>>()

    var localDispatchPeriod: Int = DEFAULT_DISPATCH_PERIOD
        private set

    fun newTracker(trackingId: String): Tracker = Tracker(this, trackingId)

    /** Seconds between automatic dispatches. */
    fun setLocalDispatchPeriod(dispatchPeriodInSeconds: Int) {
        localDispatchPeriod = dispatchPeriodInSeconds
    }

    fun dispatchLocalHits() {
        val hits = synchronized(pendingHits) { pendingHits.toList().also { pendingHits.clear() } }
        hits.forEach { Log.d(TAG, "dispatch (no analytics service): $it") }
    }

    internal fun enqueue(hit: Map<String, String>) {
        synchronized(pendingHits) { pendingHits.add(hit) }
    }

    companion object {
        private const val TAG = "GAv4"
        private const val DEFAULT_DISPATCH_PERIOD = 1800

        @Volatile
        private var instance: GoogleAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): GoogleAnalytics =
            instance ?: synchronized(this) { instance ?: GoogleAnalytics(context).also { instance = it } }
    }
}
