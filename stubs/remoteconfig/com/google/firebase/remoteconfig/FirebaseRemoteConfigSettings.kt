// Stand-in for Firebase Remote Config settings (com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings).
package com.google.firebase.remoteconfig

/**
 * Firebase throttles and times out fetches by these values; this stub's fetchAndActivate reads
 * neither.
 */
class FirebaseRemoteConfigSettings private constructor(
    val fetchTimeoutInSeconds: Long,
    val minimumFetchIntervalInSeconds: Long
) {

    class Builder {
        private var fetchTimeoutInSeconds = 60L
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply {
            require(seconds >= 0) { "Fetch connection timeout has to be a non-negative number." }
            fetchTimeoutInSeconds = seconds
        }

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply {
            require(seconds >= 0) { "Minimum interval between fetches has to be a non-negative number." }
            minimumFetchIntervalInSeconds = seconds
        }

        fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}
