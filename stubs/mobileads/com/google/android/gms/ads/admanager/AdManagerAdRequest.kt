// Stand-in for the Google Ad Manager ad request (com.google.android.gms.ads.admanager.AdManagerAdRequest).
package com.google.android.gms.ads.admanager

/**
 * Keeps only custom targeting, unlike Google Ad Manager, whose request also takes keywords and
 * content URLs.
 */
class AdManagerAdRequest private constructor(val customTargeting: Map<String, List<String>>) {

    class Builder {
        private val targeting = LinkedHashMap<String, List<String>>()

        fun addCustomTargeting(key: String, value: String): Builder = apply { targeting[key] = listOf(value) }

        fun addCustomTargeting(key: String, values: List<String>): Builder = apply { targeting[key] = values.toList() }

        fun build(): AdManagerAdRequest = AdManagerAdRequest(targeting.toMap())
    }
}
