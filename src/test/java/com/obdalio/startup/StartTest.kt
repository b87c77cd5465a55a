package com.obdalio.startup

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import com.getcapacitor.BridgeActivity
import com.obdalio.belgium.BelgiumWarningActivity
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start: the app from its launcher activity, as a device starts it, against the backend stand-in on loopback.
 * Also the README's start command: it prints the texts of the screen reached and saves a screenshot of it
 * (target/start-screen.png, or -Dstart.screenshot=<file>).
 */
class StartTest : BackendTest() {

    /** Launches MainActivity and returns the activity classes it started. */
    private fun launchMain(): List<String> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        Screen.pass(500)
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertTrue(main.isFinishing)
        return started.mapNotNull { it.component?.className }.toList()
    }

    @Test
    fun `the launcher opens the native shell, which shows content from the backend stand-in`() {
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false // onboarding was seen before
        assertEquals(listOf(NavigationHomeActivity::class.java.name), launchMain())
        val home: Activity = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // the home tab's first content block, from the stand-in's frontend content (seed.json)
        assertTrue(Screen.waitUntil { "Bestel nu ook met groene tijdvakken." in Screen.texts(home) })
        println("Screen: ${home.javaClass.simpleName}\n" + Screen.texts(home).joinToString("\n") { "  $it" })
        val file = Screen.screenshot(home, File(System.getProperty("start.screenshot", "target/start-screen.png")))
        println("Screenshot: ${file.absolutePath}")
    }

    @Test
    fun `with the web app flag on, the launcher opens the web app`() {
        GlobalContext.get().get<JumboSharedPreferences>().webAppEnabled = true
        assertEquals(listOf(BridgeActivity::class.java.name), launchMain())
    }

    /**
     * Delivers [link] to MainActivity as a browser or the web app does, and returns the activities it started. Only
     * created: it finishes in onCreate, so a device never starts or resumes it.
     */
    private fun openLink(link: String): List<Intent> {
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).create()
        Screen.pass(500)
        return generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
    }

    @Test
    fun `the launch link opens the web app, which then gets the links of the app, and the close link brings back the shell`() {
        val prefs = GlobalContext.get().get<JumboSharedPreferences>()
        prefs.shouldShowOnboarding = false
        Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup()
        val launched = openLink("jumboapp://launch-web-app")
        assertTrue(prefs.webAppEnabled)
        assertEquals(listOf(BridgeActivity::class.java.name), launched.map { it.component?.className }) // once
        val webApp = Robolectric.buildActivity(BridgeActivity::class.java, launched.first()).setup().get()
        Screen.screenshot(webApp, File("target/screens/j01-web-app.png"))

        // a link of the native app, while the web app runs, is opened by the web app
        val opened = openLink("jumbo://www.shop.example/producten").filter { it.action == Intent.ACTION_VIEW }
        assertEquals(listOf(Uri.parse("jumbo://www.shop.example/producten")), opened.map { it.data })
        // the routing's start of the web app then brings the running one back (singleTask), no second one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, webApp.packageManager.getActivityInfo(webApp.componentName, 0).launchMode)

        val closed = openLink("jumboapp://close-web-app?source=webapp")
        assertTrue(webApp.isFinishing)
        assertFalse(prefs.webAppEnabled)
        assertEquals(listOf(NavigationHomeActivity::class.java.name), closed.map { it.component?.className })
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, closed.first()).setup().get()
        assertTrue(Screen.waitUntil { "Bestel nu ook met groene tijdvakken." in Screen.texts(home) })
        Screen.screenshot(home, File("target/screens/j01-closed-web-app.png"))
    }

    @Test
    @Config(qualifiers = "nl-rBE")
    fun `in Belgium the launcher also opens the Belgium warning`() {
        assertEquals(setOf(NavigationHomeActivity::class.java.name, BelgiumWarningActivity::class.java.name), launchMain().toSet())
    }
}
