package com.obdalio.ads

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdalio.ads.streaem.StreaemAdsProvider
import com.obdalio.ads.streaem.StreaemAdsRepository
import com.obdalio.ads.streaem.StreaemPlacement
import com.obdalio.myjumbo.new_screen.composables.AD_MOB_ID
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** Display ads (J58) as the app asks the stand-in for them and shows them in its banner. */
class DisplayAdsJobTest : BackendTest() {

    private val koin get() = GlobalContext.get()

    /** The Remote Config stand-in's "fetched" values (its settings preferences, the very object its singleton holds). */
    private fun remoteConfigValues() = FirebaseRemoteConfig::class.java.getDeclaredField("settingsPrefs")
        .apply { isAccessible = true }.get(koin.get<FirebaseRemoteConfig>()) as SharedPreferences

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines expect. */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    @Test
    fun `J58 with display ads on, the home banner shows the home placement ad from the server`() {
        remoteConfigValues().edit().putString("display_ads_enabled", "true").commit()
        koin.get<FirebaseRemoteConfig>().fetchAndActivate()
        try {
            // As the My Jumbo screen does: the HOME placement's ads, handed to the banner through its provider.
            val ads = io { koin.get<StreaemAdsRepository>().getAdsByPlacement(StreaemPlacement.HOME) }
            assertEquals(listOf("AU-HOME-1"), ads.map { it.auctionId })
            val banner = koin.get<BannerItemViewModel> {
                parametersOf(BannerItemViewModel.Configuration(adId = AD_MOB_ID), 0, StreaemAdsProvider().apply { this.ads += ads })
            }
            banner.view // the banner's ad view is made when it is bound; without dual phase it shows the Streaem ad
            val shown = banner.streaemAd.value!!
            assertEquals("Verse bananen, elke dag", shown.creative.headline)
            assertTrue(shown.creative.destinationURL!!.endsWith("/producten/P-101"))
        } finally {
            remoteConfigValues().edit().clear().commit() // the stand-in outlives this test
            koin.get<FirebaseRemoteConfig>().fetchAndActivate()
        }
    }
}
