// Stand-in for the Datadog Android SDK v1 entry point (com.datadog.android.Datadog); nothing is sent anywhere.
package com.datadog.android

import android.content.Context
import android.util.Log
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {

    private const val TAG = "Datadog"

    @Volatile
    private var initialized = false

    internal var verbosity: Int = Int.MAX_VALUE
        private set

    /** Consent last given; collected data counts only while it is [TrackingConsent.GRANTED]. */
    @Volatile
    var trackingConsent: TrackingConsent = TrackingConsent.PENDING
        private set

    var credentials: Credentials? = null
        private set

    var configuration: Configuration? = null
        private set

    var userId: String? = null
        private set

    var userExtraInfo: Map<String, Any?> = emptyMap()
        private set

    @JvmStatic
    fun initialize(
        context: Context,
        credentials: Credentials,
        configuration: Configuration,
        trackingConsent: TrackingConsent
    ) {
        if (initialized) {
            log(Log.WARN, "The SDK is already initialized; the second call is ignored")
            return
        }
        this.credentials = credentials
        this.configuration = configuration
        this.trackingConsent = trackingConsent
        initialized = true
        log(Log.INFO, "Initialized for env ${credentials.envName} (${credentials.variant}), consent $trackingConsent")
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    fun setVerbosity(level: Int) {
        verbosity = level
    }

    @JvmStatic
    fun setTrackingConsent(consent: TrackingConsent) {
        trackingConsent = consent
        log(Log.DEBUG, "Tracking consent is now $consent")
    }

    @JvmStatic
    @JvmOverloads
    fun setUserInfo(
        id: String? = null,
        name: String? = null,
        email: String? = null,
        extraInfo: Map<String, Any?> = emptyMap()
    ) {
        // The name and email are dropped in this stub; the Datadog SDK keeps them with the user
        // info.
        userId = id
        userExtraInfo = extraInfo.toMap()
        log(Log.DEBUG, "User info set: id=$id, extra=${extraInfo.keys}")
    }

    private fun log(priority: Int, message: String) {
        if (priority >= verbosity) Log.println(priority, TAG, message)
    }
}
