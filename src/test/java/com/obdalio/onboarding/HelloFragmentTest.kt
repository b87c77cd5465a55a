package com.obdalio.onboarding

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.RedirectActivity
import com.obdalio.account.domain.dao.AccountDao
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.myjumbo.R as MyJumboR
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Shell.box
import com.obdalio.startup.Shell.view
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * First-run onboarding: the first start shows Hello with login, register and skip; skipping opens MyJumbo for good.
 * Login goes through Auth0's page in the browser and back, to the home with its bottom bar (registration: HelloRegistrationTest).
 * Logging out from the profile, opened by the home's profile picture, goes through the browser too, back to that home
 * with its bottom bar, its logo and its Mijn winkel row.
 */
class HelloFragmentTest : BackendTest() {

    @Test
    fun `the first start greets with Hello, and skipping it opens MyJumbo`() {
        val prefs = GlobalContext.get().get<JumboSharedPreferences>()
        assertTrue(prefs.shouldShowOnboarding)
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Inloggen", "Account aanmaken", "Overslaan")) })
        Shell.shot(home, "j04-hello")

        // the buttons take a tap once the device has been up for half a second (their double-tap guard starts at 0)
        Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 }
        Member.tap(home, "Overslaan")
        assertFalse(prefs.shouldShowOnboarding)
        val restarted = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NavigationHomeActivity::class.java.name, restarted?.component?.className)
        assertTrue(restarted!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // the restarted shell opens on MyJumbo, not on Hello again
        val next = Robolectric.buildActivity(NavigationHomeActivity::class.java, restarted).setup().get()
        assertTrue(Screen.waitUntil { next.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.myJumbo_new })
    }

    @Test
    fun `Inloggen opens the Auth0 page in the browser, whose links lead back into the app, and its redirect logs Anna in`() = Shell.withRemoteConfig("auth0_inapp_registration_enabled" to "true") { // the page then offers registration too
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(app)).setup().get()
        assertTrue(Screen.waitUntil { "Inloggen" in Screen.texts(home) })
        logInInBrowser(home) { page ->
            // the page's links back into the app, to its running shell: Account aanmaken opens the registration, the other one
            // leaves Hello in place (while the onboarding is due the shell follows no other link)
            val links = Regex("href=\"([^\"]+)\"").findAll(URL(page.toString()).readText()).map { it.groupValues[1] }.toList()
            assertEquals(2, links.size)
            for ((link, screen) in links.zip(listOf(R.id.registrationFragment, R.id.helloFragment))) {
                app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                assertTrue(Member.nextScreen() is DeeplinkEntryActivity)
                val shell = Member.nextScreen() as NavigationHomeActivity
                assertTrue(link, Screen.waitUntil { shell.navController.currentBackStack.value.any { it.destination.id == screen } })
            }
            // the registration closed the login; Back leads to Hello, whose Inloggen opens the page anew
            home.onBackPressedDispatcher.onBackPressed()
            false
        }
        val account = GlobalContext.get().get<AccountDao>()
        // MyJumbo greets her
        val shown = Screen.waitUntil { "Hallo Anna" in Screen.texts(home) }
        Screen.screenshot(home, java.io.File("target/screens/logged-in.png"))
        assertTrue("${home.navController.currentDestination} ${Screen.texts(home)}", shown)
        // the greeting, the green-slots banner and the header title under its image each have their own place
        fun text(start: String) = Shell.view(home) { it is TextView && it.text.startsWith(start) }!!
        assertFalse(Rect.intersects(text("Hallo Anna").box(), text("Bestel nu ook").box()))
        val title = text("Wat eten we vandaag?")
        assertFalse(Rect.intersects(title.box(), Shell.view(home) { it is ImageView && it.parent == title.parent }!!.box()))
        // Hello has left the back stack: the home shows its bottom bar
        assertTrue(home.view<View>(com.eldevex.jumboclient.R.id.bottom_navigation_container).isShown)
        // Her profile picture in the app bar opens her profile, where she logs out, which the browser confirms to Auth0
        val profile = home.view<ImageView>(MyJumboR.id.iv_user_profile)
        assertTrue(profile.drawable != null && !profile.box().isEmpty)
        profile.performClick()
        Member.tap(home, "Uitloggen")
        Member.tap(home, "Uitloggen") // the question's button
        val out = Robolectric.buildActivity(AuthenticationActivity::class.java, startedIntent()).setup()
        val returned = (URL(startedIntent().data.toString()).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }.getHeaderField("Location")
        Robolectric.buildActivity(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(returned))).setup()
        out.pause().newIntent(shadowOf(app).nextStartedActivity).resume()
        assertTrue(Screen.waitUntil { !account.isLoggedIn && home.navController.currentDestination?.id == MyJumboR.id.myJumbo })
        assertTrue(home.view<View>(com.eldevex.jumboclient.R.id.bottom_navigation_container).isShown)
        // back on My Jumbo, logged out: the logo in its app bar; its last row, Mijn winkel between its icon and its arrow, opens the store selection
        val logo = home.view<ImageView>(MyJumboR.id.iv_jumbo_logo)
        assertTrue(logo.drawable != null && !logo.box().isEmpty)
        val list = home.view<RecyclerView>(MyJumboR.id.rv_root)
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.getChildAt(list.childCount - 1)?.let { "Mijn winkel" in Screen.texts(it) } == true })
        val store = text("Mijn winkel")
        val (icon, arrow) = listOf(MyJumboR.id.iv_link_icon, MyJumboR.id.iv_arrow).map { (store.parent as View).findViewById<View>(it)!!.box() }
        assertTrue(!icon.isEmpty && icon.right <= store.box().left && store.box().right <= arrow.left && !arrow.isEmpty)
        Screen.screenshot(home, java.io.File("target/screens/logged-out.png"))
        Shell.tap(home, "Mijn winkel")
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == MyJumboR.id.changeHomeStoreFragment })
        // Back leaves the app through her home screens, never through Hello
        while (!home.isFinishing) { home.onBackPressedDispatcher.onBackPressed(); Screen.pass(300); assertFalse("Overslaan" in Screen.texts(home)) }
    }

    @Test
    fun `turning the phone while the login page is open keeps that login, whose redirect logs Anna in`() {
        val app = RuntimeEnvironment.getApplication()
        val shell = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(app)).setup()
        assertTrue(Screen.waitUntil { "Inloggen" in Screen.texts(shell.get()) })
        logInInBrowser(shell.get()) { shell.recreate(); true }
        // no second login page was opened, and the turned shell greets her
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(Screen.texts(shell.get()).toString(), Screen.waitUntil { "Hallo Anna" in Screen.texts(shell.get()) })
    }

    companion object {
        /** What the app starts next: the SDK's activity, the browser's page. */
        private fun startedIntent(): Intent {
            var started: Intent? = null
            assertTrue(Screen.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null })
            return started!!
        }

        /** The browser of the device: shows Auth0's login page, where [email] signs in; the stand-in redirects back to the app. */
        private fun browserSignsIn(page: Uri, email: String): Uri {
            fun open(url: String, form: String?) = (URL(url).openConnection() as HttpURLConnection).run {
                instanceFollowRedirects = false
                if (form != null) { requestMethod = "POST"; doOutput = true; outputStream.use { it.write(form.toByteArray()) } }
                responseCode to getHeaderField("Location")
            }
            assertEquals(200, open(page.toString(), null).first)
            val fields = page.queryParameterNames.associateWith { page.getQueryParameter(it)!! } + mapOf("username" to email, "password" to "Welkom123")
            val form = fields.entries.joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
            val (status, location) = open("${page.scheme}://${page.encodedAuthority}/authorize", form)
            assertEquals(302, status)
            return Uri.parse(location)
        }

        /**
         * As a member ([email]) logs in on [screen]: taps "Inloggen", signs in on Auth0's page (of the stand-in) that the SDK
         * opens in the device's browser ([onPage] sees it first, and answers false where it has left it), and comes back through
         * its redirect, until logged in.
         */
        fun logInInBrowser(screen: Activity, email: String = "anna@example.com", onPage: (Uri) -> Boolean = { true }) {
            val app = RuntimeEnvironment.getApplication()
            // a browser is installed, as on a device
            val browser = ComponentName("org.example.browser", "org.example.browser.Main")
            shadowOf(app.packageManager).addActivityIfNotPresent(browser)
            shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
            })
            // without a Custom Tabs service (Robolectric would connect one with a null binder): the page opens as a plain intent
            shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
            // the buttons take a tap once the device has been up for half a second (their double-tap guard starts at 0)
            Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 }
            while (shadowOf(app).nextStartedActivity != null) Unit
            Member.tap(screen, "Inloggen")

            val started = startedIntent()
            assertEquals(AuthenticationActivity::class.java.name, started.component?.className)
            val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, started).setup()
            // the SDK opens Auth0's login page of the stand-in in the browser
            val page = startedIntent()
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals("/authorize", page.data?.path)
            if (!onPage(page.data!!)) return logInInBrowser(screen, email)
            // the redirect reaches the app's RedirectActivity, which hands it back to the SDK
            val redirect = Intent(Intent.ACTION_VIEW, browserSignsIn(page.data!!, email)).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(RedirectActivity::class.java.name, app.packageManager.resolveActivity(redirect, 0)?.activityInfo?.name)
            Robolectric.buildActivity(RedirectActivity::class.java, redirect).setup()
            auth.pause().newIntent(shadowOf(app).nextStartedActivity).resume()
            assertTrue(Screen.waitUntil(30_000) { GlobalContext.get().get<AccountDao>().isLoggedIn })
        }
    }
}
