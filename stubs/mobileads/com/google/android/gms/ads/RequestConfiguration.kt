// Stand-in for the Google Mobile Ads request configuration (com.google.android.gms.ads.RequestConfiguration).
package com.google.android.gms.ads

/**
 * Keeps only test device IDs, unlike Google Mobile Ads, which also carries content ratings and
 * child-directed tags.
 */
class RequestConfiguration private constructor(val testDeviceIds: List<String>) {

    class Builder {
        private var testDeviceIds: List<String> = emptyList()

        fun setTestDeviceIds(testDeviceIds: List<String>?): Builder = apply {
            this.testDeviceIds = testDeviceIds.orEmpty().toList()
        }

        fun build(): RequestConfiguration = RequestConfiguration(testDeviceIds)
    }
}
