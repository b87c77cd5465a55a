package com.eldevex.jumboclient.modules.ui.activity.myjumbo

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.legacy_uicomponent.R
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The older app's My Jumbo communications as the current app opens them (Navigator.navigateToNews): the news
 * screen takes its title and page from the configuration the backend serves.
 */
class NewsCommunicationActivityTest : BackendTest() {

    @Test
    fun `the news screen shows the page the backend configuration names`() {
        val (news, page) = openNews()

        // the toolbar title
        assertTrue(Screen.texts(news).toString(), Screen.waitUntil { "Klantenservice" in Screen.texts(news) })
        // the page's web view: while it loads, a spinner stands in its place (Robolectric has no web engine to finish it)
        assertEquals(backend.baseUrl + "/klantenservice", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun `a page that fails to load shows the error with a retry that loads it again`() {
        val (news, page) = openNews()
        val url = backend.baseUrl + "/klantenservice"

        // the web engine's part: the page cannot be reached, then the engine reports the load finished
        val client = shadowOf(page).webViewClient
        client.onReceivedError(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        client.onPageFinished(page, url)

        val error = "Er is een fout opgetreden. Probeer het later opnieuw."
        assertTrue(Screen.texts(news).toString(), Screen.waitUntil { error in Screen.texts(news) && "Opnieuw proberen" in Screen.texts(news) })

        // retry: the page takes the screen again and loads once more
        news.findViewById<View>(R.id.btn_retry)!!.performClick()
        assertTrue(Screen.waitUntil { page.isShown })
        assertFalse(Screen.texts(news).toString(), error in Screen.texts(news))
        assertEquals(url, shadowOf(page).lastLoadedUrl)
    }

    /** Opens the news from the home as the app does, once the home has fetched the configuration; the page's web view with it. */
    private fun openNews(): Pair<NewsCommunicationActivity, WebView> {
        val koin = GlobalContext.get()
        val home = Shell.open()
        // the home screen fetches the configuration as the app starts
        assertTrue(Screen.waitUntil { koin.get<JumboConfigurationDao>().configuration.onlineConfiguration?.communication != null })

        koin.get<MyJumboNavigation>().navigateToNews(home)
        val news = Robolectric.buildActivity(NewsCommunicationActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val page = news.supportFragmentManager.fragments.single().let { fragment ->
            fragment.javaClass.getDeclaredField("webView").apply { isAccessible = true }.get(fragment) as WebView
        }
        return news to page
    }
}
