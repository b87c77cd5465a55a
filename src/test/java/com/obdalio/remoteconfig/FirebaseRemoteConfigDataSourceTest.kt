package com.obdalio.remoteconfig

import android.app.Application
import android.content.Context
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.model.AdConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Feature flags: the in-app defaults that hold until a Remote Config fetch is activated, and how the repositories
 * read the fetched values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // as the app-start tests, so both kinds can run in one JVM
class FirebaseRemoteConfigDataSourceTest {

    private lateinit var source: FirebaseRemoteConfigDataSource

    @Before
    fun setUp() {
        // FirebaseApp and the Remote Config stand-in keep their first instance (and that test's Application) for the
        // whole class: start afresh.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        FirebaseRemoteConfig::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        source = FirebaseRemoteConfigDataSource(FirebaseRemoteConfig.getInstance(), object : AppVersionInfoProvider {
            override val version = "1.0"
            override val flavor = "prd"
            override val type = "release"
            override val buildNumber = 1
            override val commit = ""
            override val ciBuildNumber = ""
            override val isProductionVersion = true
        })
    }

    /** What Remote Config would hand out after a fetch: [values] activated. */
    private fun fetched(vararg values: Pair<String, String>) {
        val settings = RuntimeEnvironment.getApplication().getSharedPreferences(FirebaseRemoteConfig.SETTINGS_FILE, Context.MODE_PRIVATE).edit()
        values.forEach { (key, value) -> settings.putString(key, value) }
        settings.commit()
        // The fetch completes through a listener on the main thread, so it is awaited off it while the main looper runs.
        var done = false
        Thread { runBlocking { source.refresh() }; done = true }.start()
        while (!done) shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `before any fetch every flag is off, the ad units are the built-in ones and no folder path is whitelisted`() {
        val on = FeatureToggleRepository::class.java.methods
            .filter { it.returnType == Boolean::class.javaPrimitiveType && it.parameterCount == 0 }
            .filter { it.invoke(source) as Boolean }.map { it.name }
        assertEquals(emptyList<String>(), on)
        assertEquals(AdConfig(188, 189, 194, 193), source.adConfig)
        assertEquals(emptySet<String>(), source.folderWhitelistedPath)
        assertNull(source.customerChatUrl)
    }

    @Test
    fun `the Extras promotion tab URL is only handed out while its flag is on`() {
        val repository = FeatureToggleRepository(source)
        fetched("extra_promotion_tab_url" to "https://extras.app.example/tab")
        assertNull(repository.getExtrasPromotionTabURL())
        fetched("extra_promotion_tab_enabled" to "true")
        assertEquals("https://extras.app.example/tab", repository.getExtrasPromotionTabURL())
    }

    @Test
    fun `fetched flags, whitelist and chat URL are read as Remote Config holds them`() {
        fetched(
            "customer_chat_enabled" to "true",
            "customerchat_url" to "https://chat.app.example",
            "folder_whitelist_paths" to """{"whitelist":["folder\\.app\\.example","folder\\.app\\.example"]}""",
        )
        assertEquals(true, source.customerChatEnabled)
        assertEquals("https://chat.app.example", source.customerChatUrl)
        assertEquals(setOf("folder\\.app\\.example"), source.folderWhitelistedPath)
    }
}
