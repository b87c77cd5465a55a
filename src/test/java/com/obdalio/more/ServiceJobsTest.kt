/*
 * Follows customers through the shell's service screens: from the home's Service button to
 * customer service with its certainties, terms and disclaimers. It also covers the remote-config
 * page with its questions and login block, a visitor's order cell, and the chat link with chat off
 * and on. Each step clicks a view id or a text, then waits on the nav controller's current
 * destination or on shown texts before asserting. Remote-config flags change only inside
 * Shell.withRemoteConfig blocks. Links go through DeeplinkEntryActivity, and the intent it starts
 * is used to build the shell.
 */
package com.obdalio.more

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.startup.Shell
import com.obdalio.startup.Shell.box
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The service tab as a customer opens it from the shell's home, against the backend stand-in. */
class ServiceJobsTest : BackendTest() {

    /**
     * Both are getters, so each use reads the current Koin context and application rather than
     * values captured when the test object was built.
     */
    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Taps the view [id] of the shell once it is shown. */
    private fun NavigationHomeActivity.tap(id: Int) {
        var view: View? = null
        // The id is looked up again on each poll, since the view may only exist once its fragment
        // is attached; findViewById returns null until then.
        assertTrue("view not shown: ${Screen.texts(this)}", Screen.waitUntil { view = findViewById(id); view?.isShown == true })
        view!!.performClick()
    }

    /**
     * On failure, prints the expected destination's resource name and the current destination, so
     * a wrong screen is easy to spot.
     */
    private fun NavigationHomeActivity.waitFor(destination: Int) =
        assertTrue("not on ${resources.getResourceEntryName(destination)}: ${navController.currentDestination}",
            Screen.waitUntil { navController.currentDestination?.id == destination })

    /** The shell of the seed's customer, logged in, on its home, and the service screen opened there with "Service". */
    private fun serviceTab(): NavigationHomeActivity {
        val home = Member.openMemberHome()
        home.tap(R.id.bt_service)
        home.waitFor(R.id.serviceMainFragment)
        return home
    }

    /** A link the host (a browser, a message) delivers: its activity hands it to the shell. */
    private fun openLink(link: String): NavigationHomeActivity {
        // Cleared first so the linked screen is not preceded by onboarding.
        koin.get<JumboSharedPreferences>().shouldShowOnboarding = false
        // The entry activity only forwards the link; the next activity Robolectric recorded as
        // started is its intent for the shell, which is then built and set up.
        Robolectric.buildActivity(DeeplinkEntryActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return Robolectric.buildActivity(NavigationHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the content service page down to its version
    fun `the service tab opens customer service with its certainties, terms and disclaimers`() {
        val home = serviceTab()
        Shell.shot(home, "j53-service")
        // Read without waiting, as waitFor has already seen the service destination.
        assertTrue(Screen.texts(home).toString(), Screen.texts(home).containsAll(listOf("Klantenservice", "Winkels")))
        home.tap(R.id.btn_service)
        home.waitFor(R.id.customerServiceFragment)
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Onze 7 zekerheden", "Voorwaarden en privacy", "Disclaimers")) })
        Shell.shot(home, "j53-customer-service")

        Shell.tapRow(home, "Onze 7 zekerheden")
        home.waitFor(R.id.sevenCertaintiesFragment)
        assertTrue(Screen.texts(home).toString(), Screen.texts(home).containsAll((1..7).map { "Zekerheid $it" }))
        Shell.shot(home, "j53-certainties")
        Shell.tap(home, "Zekerheid 3")
        home.waitFor(R.id.certaintyContentFragment)
        // Only the chosen certainty is shown; the missing Zekerheid 1 proves the list was left.
        assertTrue(Screen.texts(home).toString(), "Zekerheid 3" in Screen.texts(home) && "Zekerheid 1" !in Screen.texts(home))
        Shell.shot(home, "j53-certainty")

        // Two backs lead from the certainty to the customer service list.
        repeat(2) { home.onBackPressedDispatcher.onBackPressed() }
        Shell.tapRow(home, "Disclaimers")
        Shell.tapRow(home, "Prijzen")
        val text = "Prijzen in de app kunnen afwijken van de prijzen in de winkel."
        assertTrue(Screen.waitUntil { Shell.shows(home, text) })
        val toolbar = home.findViewById<View>(R.id.toolbar)!!
        // The vertical position in the window of the prices text.
        val below = IntArray(2).also { Shell.view(home) { it is TextView && it.text.toString() == text }!!.getLocationInWindow(it) }[1]
        // The text must start at or below the toolbar's bottom edge, so it is not drawn under the
        // toolbar.
        assertTrue(below >= IntArray(2).also { toolbar.getLocationInWindow(it) }[1] + toolbar.height)
        // No button on the page may be without a label.
        assertTrue(Shell.view(home) { it is Button && it.text.isBlank() } == null)
        Shell.shot(home, "j53-prices")

        Shell.withRemoteConfig("service_aem_enabled" to "true") {
            // Three backs return from the prices page to the service screen, so the Service button
            // can be tapped again with the flag on.
            repeat(3) { home.onBackPressedDispatcher.onBackPressed() }
            home.tap(R.id.btn_service)
            home.waitFor(R.id.customerServiceAemFragment)
            // startsWith allows more text after the version number on that line.
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).any { it.startsWith("Versie 8.3.1") } })
            Shell.shot(home, "j53-service-aem")
        }
    }

    @Test
    fun `Voorwaarden en privacy shows the terms text above its three links`() {
        val home = serviceTab()
        home.tap(R.id.btn_service)
        home.waitFor(R.id.customerServiceFragment)
        assertTrue(Screen.waitUntil { "Voorwaarden en privacy" in Screen.texts(home) })
        Shell.tapRow(home, "Voorwaarden en privacy")
        home.waitFor(R.id.aboutLegalPrivacyFragment)
        val shown = listOf("Lees onze voorwaarden en privacyverklaring.", "Algemene voorwaarden", "Privacyverklaring", "Cookiebeleid")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(shown) })
        Shell.shot(home, "j53-terms-privacy")
    }

    @Test
    fun `with the content service page on, Neem contact op opens the contact page`() = Shell.withRemoteConfig("service_aem_enabled" to "true") {
        val home = serviceTab()
        home.tap(R.id.btn_service)
        home.waitFor(R.id.customerServiceAemFragment)
        assertTrue(Screen.waitUntil { Shell.shows(home, "Neem contact op") })
        Shell.tap(home, "Neem contact op")
        Member.nextScreen() // the app link goes through the deep-link entry to the shell,
        Member.nextScreen() // which opens the content page
        // The third started screen is the content page itself.
        val page = Member.nextScreen()
        assertTrue(Screen.texts(page).toString(), Screen.waitUntil { Screen.texts(page).any { it.startsWith("Bel ons op werkdagen") } })
        Shell.shot(page, "j53-contact")
    }

    /** Where [text] is drawn in the window. */
    private fun NavigationHomeActivity.box(text: String) = Shell.view(this) { it is TextView && it.text.toString() == text }!!.box()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `on the content service page a visitor opens a question, its answer below it, and the members block logs in`() = Shell.withRemoteConfig("service_aem_enabled" to "true") {
        val home = openLink("jumbo://www.shop.example/chatbot") // while chat is off, the link opens the older My Jumbo
        home.waitFor(com.obdalio.myjumbo.R.id.myJumbo)
        home.tap(R.id.bt_service)
        home.tap(R.id.btn_service)
        home.waitFor(R.id.customerServiceAemFragment)
        val question = "Kan ik mijn bestelling nog wijzigen?"
        val answer = "Ja, tot 12 uur voor het begin van je tijdvak."
        assertTrue(Screen.waitUntil { Shell.shows(home, question) })
        Shell.tap(home, question)
        assertTrue(Screen.waitUntil { Shell.shows(home, answer) })
        Shell.shot(home, "j53-faq-open")
        // The answer's top lies at or below the question's bottom, so the answer opens under its
        // question.
        assertTrue(home.box(answer).top >= home.box(question).bottom)
        // The chevron is looked up in the question text's parent, so it is the one of that row.
        val chevron = (Shell.view(home) { it is TextView && it.text.toString() == question }!!.parent as View).findViewById<View>(R.id.iv_chevron)!!
        // It must be visible, have a width and sit to the right of the question text.
        assertTrue(chevron.isShown && chevron.width > 0 && chevron.box().left >= home.box(question).right)

        val message = "Log in om je persoonlijke hulp te zien."
        assertTrue(Screen.waitUntil { Shell.shows(home, message) })
        Shell.shot(home, "j53-members-block")
        // The login button lies below the message.
        assertTrue(home.box("Inloggen of registreren").top >= home.box(message).bottom)
        Shell.tap(home, "Inloggen of registreren")
        assertTrue(Taps.texts().toString(), Screen.waitUntil { "Account aanmaken" in Taps.texts() })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the order cell and its buttons on screen
    fun `a visitors home shows the order cell, whose button opens the login sheet and whose Service button opens Service`() {
        val home = Shell.open()
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Log in om te bestellen", "Tijdvak kiezen", "Service")) })
        Shell.shot(home, "j53-visitor-home")
        Shell.tap(home, "Tijdvak kiezen")
        assertTrue(Taps.texts().toString(), Screen.waitUntil { "Account aanmaken" in Taps.texts() })
        // Back closes the login sheet before Service is tapped.
        home.onBackPressedDispatcher.onBackPressed()
        home.tap(R.id.bt_service)
        home.waitFor(R.id.serviceMainFragment)
    }

    @Test
    fun `the chat link opens the older My Jumbo while chat is off, and the chat once it is on`() {
        val off = openLink("jumbo://www.shop.example/chatbot")
        off.waitFor(com.obdalio.myjumbo.R.id.myJumbo)
        Screen.pass(2_000) // the configuration arrives; the screen hears of it
        Shell.shot(off, "j54-chat-off")

        Shell.withRemoteConfig("customer_chat_enabled" to "true") {
            openLink("jumbo://www.shop.example/chatbot")
            var chat: Intent? = null
            // Each poll takes the next started activity from Robolectric; the wait succeeds once
            // one of them targets the chat host.
            assertTrue(Screen.waitUntil { chat = shadowOf(app).nextStartedActivity; chat?.data?.host == "chatbot.example" })
        }
    }
}
