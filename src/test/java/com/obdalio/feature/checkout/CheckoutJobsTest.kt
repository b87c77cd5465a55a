package com.obdalio.feature.checkout

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.checkout.ui.CheckoutActivity
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.obdalio.legacy.ui.R as AppR
import com.obdalio.uicomponent.R as UiR

/** J31, as anna@example.com meets it: two products in the basket, Mandje's "Bestellen", pickup, a time slot. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone on which two product cells show
class CheckoutJobsTest : BackendTest() {

    private val koin get() = GlobalContext.get()

    /** Runs [block] off the main thread while the main looper keeps running, as the app's coroutines expect. */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    private fun logIn() {
        val credentials = io {
            koin.get<AuthenticationFactory>().authenticationAPIClient.login("anna@example.com", "Welkom123", "Username-Password-Authentication")
                .setScope("openid profile email offline_access").execute()
        }
        assertTrue(io { koin.get<AccountRepository>().login(credentials) } is CallResult.Success)
    }

    private fun View.all(predicate: (View) -> Boolean): List<View> = (if (predicate(this)) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(predicate) } } ?: emptyList())

    /** Taps the shown view text [text] on the first view holding it that takes a click. */
    private fun tapView(activity: Activity, text: String) {
        val view = activity.window.decorView.all { it is TextView && it.isShown && it.text.toString().equals(text, ignoreCase = true) }.firstOrNull()
            ?: error("'$text' not shown: ${Screen.texts(activity)}")
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Taps the Compose element showing a text that [matches] (or its clickable parent), as a finger would. */
    private fun tap(activity: Activity, matches: (String) -> Boolean) {
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { matches(it.text) }) n else n.children.firstNotNullOfOrNull { find(it) }
        val node = roots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: error("not shown: ${Screen.texts(activity)}")
        val clickable = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun tap(activity: Activity, text: String) = tap(activity) { it == text }

    /** Home, two products added from the product list, the Mandje tab's "Bestellen": the checkout it starts. */
    private fun checkoutFromBasket(): CheckoutActivity {
        koin.get<JumboSharedPreferences>().shouldShowOnboarding = false
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(app)).setup().get()
        val tabs = home.window.decorView.all { it is BottomNavigationView }.first() as BottomNavigationView
        tabs.selectedItemId = AppR.id.groceries
        assertTrue(Screen.waitUntil { "Aardappelen, groente en fruit" in Screen.texts(home) })
        com.obdalio.startup.Shell.tap(home, "Aardappelen, groente en fruit")
        assertTrue(Screen.waitUntil { "Fruit" in Screen.texts(home) })
        com.obdalio.startup.Shell.tap(home, "Fruit")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Bananen", "Elstar appels")) })
        for (cell in 0..1) {
            home.window.decorView.all { it.id == UiR.id.iv_plus && it.isShown }[cell].performClick()
            Screen.pass(500)
        }
        tabs.selectedItemId = AppR.id.shopping_list
        assertTrue(Screen.waitUntil { backend.state.basket.lines.size == 2 && "Bestellen" in Screen.texts(home) })
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(home, "Bestellen")
        var started: android.content.Intent? = null
        assertTrue(Screen.waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == CheckoutActivity::class.java.name }?.also { started = it } != null })
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, started).setup().get()
        Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 } // the buttons' double-tap guard
        return checkout
    }

    @Test
    fun `J31 from Mandje's Bestellen the checkout opens on pickup or delivery, and pickup shows the store's time slots`() {
        logIn()
        val checkout = checkoutFromBasket()

        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { "Ophalen" in Screen.texts(checkout) })
        Screen.screenshot(checkout, File("target/screens/j31-pickup-or-delivery.png"))
        tap(checkout, "Ophalen")
        tap(checkout, "Verder")
        val slot = Regex("\\d\\d:\\d\\d")
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { Screen.texts(checkout).any { slot.containsMatchIn(it) } })
        assertTrue(Screen.texts(checkout).containsAll(listOf("Tijdvakken", "Tijdvak reserveren")))
        tap(checkout) { slot.containsMatchIn(it) }
        Screen.pass(1_000)
        Screen.screenshot(checkout, File("target/screens/j31-slot-chosen.png"))
    }
}
