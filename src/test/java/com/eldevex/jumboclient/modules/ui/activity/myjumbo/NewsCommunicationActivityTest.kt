package com.eldevex.jumboclient.modules.ui.activity.myjumbo

import android.webkit.WebView
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * J65, the older app's My Jumbo communications as the current app opens them (Navigator.navigateToNews): the news
 * screen takes its title and page from the configuration the backend serves.
 */
class NewsCommunicationActivityTest : BackendTest() {

    @Test
    fun `the news screen shows the page the backend configuration names`() {
        val koin = GlobalContext.get()
        val home = Shell.open()
        // the home screen fetches the configuration as the app starts
        assertTrue(Screen.waitUntil { koin.get<JumboConfigurationDao>().configuration.onlineConfiguration?.communication != null })

        koin.get<MyJumboNavigation>().navigateToNews(home)
        val news = Robolectric.buildActivity(NewsCommunicationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // the toolbar title
        assertTrue(Screen.texts(news).toString(), Screen.waitUntil { "Klantenservice" in Screen.texts(news) })
        // the page's web view: while it loads, a spinner stands in its place (Robolectric has no web engine to finish it)
        val page = news.supportFragmentManager.fragments.single().let { fragment ->
            fragment.javaClass.getDeclaredField("webView").apply { isAccessible = true }.get(fragment) as WebView
        }
        assertEquals(backend.baseUrl + "/klantenservice", shadowOf(page).lastLoadedUrl)
    }
}
