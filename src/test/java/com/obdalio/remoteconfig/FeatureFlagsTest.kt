/*
 * Runs against the app started by BackendTest and takes FeatureToggleRepository and
 * ConfigurationRepository from Koin's global context. Remote config values are written into the
 * preferences Shell exposes, and refresh is then run through io so the repository rereads them.
 * The finally block clears the values and refreshes again, so later tests start with every flag
 * off. The configuration check expects a URL built from the backend's base URL.
 */
package com.obdalio.remoteconfig

import com.obdalio.configuration.ConfigurationRepository
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Feature flags and app configuration, as the started app reads them. */
class FeatureFlagsTest : BackendTest() {

    private val koin get() = GlobalContext.get()

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines expect. */
    private fun <T> io(block: suspend () -> T): T {
        // The worker thread sets result and Screen.waitUntil polls it; runCatching carries a
        // thrown exception over, and getOrThrow rethrows it on the test thread. The wait gives up
        // after 30 seconds.
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    @Test
    fun `flags are off until remote config switches them on, and the app configuration comes from the backend`() {
        val flags = koin.get<FeatureToggleRepository>()
        assertFalse(flags.areAdsEnabled)
        assertEquals(emptySet<String>(), flags.folderWhitelistedPath)
        Shell.remoteConfigValues().edit()
            .putString("advertisements_enabled", "true").putString("folder_whitelist_paths", """{"whitelist":["folder\\.app\\.example"]}""").commit()
        try {
            io { flags.refresh() }
            assertTrue(flags.areAdsEnabled)
            assertEquals(setOf("folder\\.app\\.example"), flags.folderWhitelistedPath)
        } finally {
            Shell.remoteConfigValues().edit().clear().commit() // the stand-in outlives this test
            // This second refresh is needed because clearing the preferences alone leaves the
            // repository holding the values it last read.
            io { flags.refresh() }
        }

        val configuration = io { koin.get<ConfigurationRepository>().fetchConfiguration() }
        // The cast fails unless the fetch returned Success, and buttonUrl must equal the backend
        // base URL followed by /sup.
        assertEquals("${backend.baseUrl}/sup", (configuration as CallResult.Success).value.sup?.buttonUrl)
    }
}
