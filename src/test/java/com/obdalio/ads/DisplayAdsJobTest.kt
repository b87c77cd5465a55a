package com.obdalio.ads

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Display ads (J58) as the home shows the stand-in's ad for its placement. */
class DisplayAdsJobTest : BackendTest() {

    private val koin get() = GlobalContext.get()

    /** The Remote Config stand-in's "fetched" values (its settings preferences, the very object its singleton holds). */
    private fun remoteConfigValues() = FirebaseRemoteConfig::class.java.getDeclaredField("settingsPrefs")
        .apply { isAccessible = true }.get(koin.get<FirebaseRemoteConfig>()) as SharedPreferences

    @Test
    fun `J58 with display ads on, the home shows the home placement ad and tells the server it showed`() {
        remoteConfigValues().edit().putString("display_ads_enabled", "true").commit()
        koin.get<FirebaseRemoteConfig>().fetchAndActivate()
        try {
            val home = Member.openMemberHome()
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Verse bananen, elke dag" in Screen.texts(home) })
            Shell.shot(home, "j58-home-ad")
            assertTrue(Screen.waitUntil { backend.state.events.any { it["type"] == "graphql.DisplayAdsShowingEvent" } })
        } finally {
            remoteConfigValues().edit().clear().commit() // the stand-in outlives this test
            koin.get<FirebaseRemoteConfig>().fetchAndActivate()
        }
    }
}
