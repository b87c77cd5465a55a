package com.obdalio.more

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdalio.base.deeplink.DeeplinkEngine
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.more.about.AemServiceViewModel
import com.obdalio.network.core.CallResult
import com.obdalio.service.contentpage.api.dto.ContentPageLongPressableText
import com.obdalio.service.contentpage.api.dto.ContentPageText
import com.obdalio.services.store.manager.StoreFinderManager
import com.obdalio.services.store.models.SearchOption
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The service tab (J53-J55) as the app runs it against the backend stand-in. */
class ServiceJobsTest : BackendTest() {

    private val koin get() = GlobalContext.get()

    /**
     * Where the Remote Config stand-in takes its "fetched" values from: its settings preferences (SETTINGS_FILE). Its
     * singleton outlives the test that built it, with that test's preferences object, so that very object is used.
     */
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
    fun `J53 the customer service page shows the service content, ending with the app version`() {
        val model = koin.get<AemServiceViewModel>()
        model.objects.observeForever {}
        model.setUpAemContent()
        assertTrue(Screen.waitUntil { model.objects.value != null })
        val blocks = model.objects.value!!
        assertTrue(ContentPageText("Hoe kunnen we je helpen?") in blocks)
        assertTrue(blocks.last() is ContentPageLongPressableText)
    }

    @Test
    fun `J54 with customer chat switched on, the chat link opens the chat`() {
        val app = RuntimeEnvironment.getApplication()
        remoteConfigValues().edit().putString("customer_chat_enabled", "true").commit()
        koin.get<FirebaseRemoteConfig>().fetchAndActivate()
        try {
            koin.get<JumboSharedPreferences>().shouldShowOnboarding = false
            val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(app)).setup().get()
            Screen.pass(500)
            while (shadowOf(app).nextStartedActivity != null) Unit
            assertTrue(koin.get<DeeplinkEngine>().execute(home, Uri.parse("jumboapp://app.example/chatbot")))
            assertEquals("chatbot.example", shadowOf(app).nextStartedActivity?.data?.host)
        } finally {
            remoteConfigValues().edit().clear().commit() // the stand-in outlives this test
            koin.get<FirebaseRemoteConfig>().fetchAndActivate()
        }
    }

    @Test
    fun `J55 the store finder lists the stores`() {
        val result = io { koin.get<StoreFinderManager>().getStores(SearchOption()) }
        val names = (result as CallResult.Success).value.stores.data.orEmpty().map { it.name }
        assertEquals(listOf("Eindhoven Centrum", "Tilburg Spoorlaan", "Ophaalpunt Best"), names)
    }
}
