/*
 * Drives the app's reactions to session and version errors in two ways: by queuing a failing reply
 * on the backend and letting a real request hit it, or by posting events straight onto the shared
 * NetworkErrorsContainer. Most tests then read the next activity the app started and check its
 * component, flags or extras. Where the screen itself matters, shown() builds that activity with
 * Robolectric and reads its texts. started() and shown() depend on the queue of started
 * activities, so a test that may leave earlier starts behind drains them first.
 */
package com.obdalio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.more.error.GeneralErrorActivity
import com.obdalio.network.client.EventClearSession
import com.obdalio.network.client.EventUpdateVersion
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.network.client.error.ResultError
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps.find
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What the started app shows when the server ends the session, blocks the user or demands an update. */
class SessionHandlerImplTest : BackendTest() {

    /**
     * Getters, so the Koin container is looked up on each use rather than when the test instance
     * is built.
     */
    private val errors get() = GlobalContext.get().get<NetworkErrorsContainer>()
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Runs a suspending call on its own thread inside runBlocking, so the test thread stays free
     * to wait. runCatching carries any exception across and getOrThrow rethrows it here. If no
     * result arrives within 30 s, the test fails with "timed out".
     */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    /** The next activity the app starts, waiting for it. */
    private fun started(): Intent {
        var intent: Intent? = null
        // Polls the started-activity queue and keeps the first intent that appears; if none does
        // before the wait ends, checkNotNull fails with "no activity started".
        Screen.waitUntil { app.nextStartedActivity?.also { intent = it } != null }
        return checkNotNull(intent) { "no activity started" }
    }

    private fun <T : Activity> shown(type: Class<T>, intent: Intent, screenshot: String? = null): List<String> {
        // Fails first if the intent targets a different activity class than the one about to be
        // built.
        assertEquals(type.name, intent.component?.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // A wait whose condition is never true, used as a fixed two-second pause so the screen can
        // load before it is read.
        Screen.waitUntil(2_000) { false }
        screenshot?.let { Screen.screenshot(activity, File("target/screens/$it.png")) }
        return Screen.texts(activity)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone of today: the 7004 text is longer than the default screen leaves room for
    fun `a sub-user whom the server finds blocked is logged out and told to ask the master account`() {
        Member.logIn()
        // The next GET of users/me answers 403 with the blocked code and the master account's
        // address that the screen is expected to show.
        backend.failNext("GET", "users/me", 403, "code" to "7004", "message" to "Account geblokkeerd", "masterEmail" to "inkoop@bedrijf.example")
        Shell.open()
        // requests still under way when the session is cleared may also open the general error screen
        var blocked: Intent? = null
        // Reads started activities until one carries the master address in its subTitle extra.
        // Each pass stops at the first match or when the queue is empty, and waitUntil retries
        // until a match is found.
        assertTrue(Screen.waitUntil { generateSequence { app.nextStartedActivity }.any { "inkoop@bedrijf.example" in it.getStringExtra("subTitle").orEmpty() && run { blocked = it; true } } })
        // The queued failure was used up, so the profile request really reached the backend.
        assertEquals(0, backend.pendingFailures)
        val texts = shown(GeneralErrorActivity::class.java, blocked!!, "j05-blocked-sub-user")
        assertTrue(texts.toString(), "Er ging iets mis" in texts && texts.any { "inkoop@bedrijf.example" in it })
        // Logged-out state is read from the account store itself, not from the screen.
        assertFalse(GlobalContext.get().get<AccountDao>().isLoggedIn)
    }

    @Test
    fun `in maintenance the products tab shows the notice of the server, whose button opens the maintenance page`() {
        backend.failNext("GET", "categories", 503, "code" to "5002", "title" to "Even geduld", "message" to "We werken aan de webwinkel.",
            "buttonTitle" to "Meer informatie", "buttonUrl" to "https://www.shop.example/service/onderhoud")
        val home = Shell.open()
        (home.window.decorView.find { it is BottomNavigationView } as BottomNavigationView).selectedItemId = com.obdalio.legacy.ui.R.id.groceries
        val notice = listOf("Even geduld", "We werken aan de webwinkel.", "Meer informatie")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(notice) })
        Screen.screenshot(home, File("target/screens/j05-maintenance.png"))
        // Drains the activities started while loading, so started() sees only the one the button
        // opens.
        while (app.nextStartedActivity != null) Unit
        (home.window.decorView.find { it is MaterialButton && it.text == "Meer informatie" } as MaterialButton).performClick()
        assertEquals(Uri.parse("https://www.shop.example/service/onderhoud"), started().data)
    }

    @Test
    fun `a call the server refuses as a session that ended opens the error screen`() {
        backend.failNext("GET", "users/me", 401, "code" to "9004", "message" to "Sessie verlopen")
        assertTrue(io { GlobalContext.get().get<AccountRepository>().getProfile() } is CallResult.Failure)
        val intent = started()
        // CLEAR_TASK makes the error screen replace the whole task, so back cannot return to the
        // ended session.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val texts = shown(GeneralErrorActivity::class.java, intent)
        assertTrue(texts.toString(), "Er ging iets mis" in texts)
        assertTrue(texts.toString(), "Start de app opnieuw en probeer het nog eens." in texts)
    }

    @Test
    fun `a blocked user is told they were logged out, a custom error shows the message of the server`() {
        // Events are posted straight onto the container, without any request, to check how each
        // error code is turned into intent extras.
        errors.onSessionCleared.setEventValue(EventClearSession(ResultError(code = "7003")))
        assertEquals("Je bent uitgelogd", started().getStringExtra("title"))
        errors.onSessionCleared.setEventValue(EventClearSession(ResultError(code = "9005", message = "Je account wordt nagekeken")))
        assertEquals("Je account wordt nagekeken", started().getStringExtra("subTitle"))
    }

    @Test
    fun `a plain logout clears the session without an error screen`() {
        // A clear without an error gets a one-second pause, after which no activity may have been
        // started.
        errors.onSessionCleared.setEventValue(EventClearSession(null))
        Screen.waitUntil(1_000) { false }
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun `a demanded update opens the update screen once, with the texts of the server`() {
        val update = ResultError(code = "9003", title = "Nieuwe versie", message = "Werk de app bij om verder te gaan.",
            buttonTitle = "Bijwerken", url = "https://play.example/app")
        errors.onVersionUpdate.setEventValue(EventUpdateVersion(update))
        val intent = started()
        // Posting the same update event again must start nothing more.
        errors.onVersionUpdate.setEventValue(EventUpdateVersion(update))
        assertNull(app.nextStartedActivity)
        // The update screen's class is loaded by name, hence the unchecked cast.
        val texts = @Suppress("UNCHECKED_CAST") shown(Class.forName("com.obdalio.update.UpdateActivity") as Class<Activity>, intent)
        assertTrue(texts.toString(), "Nieuwe versie" in texts && "Bijwerken" in texts)
    }
}
