// Stand-in for the Google Analytics v4 tracker (com.google.android.gms.analytics.Tracker).
package com.google.android.gms.analytics

/**
 * Keeps the values set on it (e.g. "&cd" screen name, "&uid", "&cu") and adds them to every hit it
 * sends; hits wait in [GoogleAnalytics] until dispatch.
 */
class Tracker internal constructor(
    private val analytics: GoogleAnalytics,
    val trackingId: String
) {

    private val params = LinkedHashMap<String, String>().apply { put("&tid", trackingId) }

    fun set(key: String, value: String?) {
        synchronized(params) { if (value == null) params.remove(key) else params[key] = value }
    }

    fun get(key: String): String? = synchronized(params) { params[key] }

    fun setScreenName(screenName: String?) = set("&cd", screenName)

    fun send(hit: Map<String, String>) {
        val merged = synchronized(params) { LinkedHashMap(params) }
        merged.putAll(hit)
        analytics.enqueue(merged)
    }
}
