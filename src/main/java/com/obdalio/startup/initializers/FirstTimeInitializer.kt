/*
 * Records first-open and app-update analytics events and counts app launches in shared
 * preferences. It also resets per-session flags on every launch. It runs after KoinInitializer
 * because the tracker and preferences are injected.
 */
package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.configuration.preferences.JumboSharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class FirstTimeInitializer :
    Initializer<Unit>,
    KoinComponent {

    private val analytics: FirebaseAnalyticsTracker by inject()
    private val sharedPreferences: JumboSharedPreferences by inject()

    override fun create(context: Context) {
        // On first open, lastAppVersion is written, so a later launch reports only a real update.
        if (sharedPreferences.timesOpened == 0) {
            analytics.trackFirstOpen()
            sharedPreferences.lastAppVersion = "11.8.9"
        } else if (sharedPreferences.lastAppVersion != "11.8.9") {
            analytics.trackAppUpdate("11.8.9")
            sharedPreferences.lastAppVersion = "11.8.9"
        }
        // This runs on every launch, whichever branch was taken above.
        sharedPreferences.timesOpened++
        sharedPreferences.hasSeenSwipeToAddBannerInSession = false
        sharedPreferences.hasSeenLabelOnboardingHeaderInSession = false
        sharedPreferences.lastTimeProfileWasUpdated = 0L
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(KoinInitializer::class.java)
}
