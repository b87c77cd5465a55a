package com.obdalio.feature.checkout

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdalio.feature.checkout.ui.CheckoutActivity
import com.obdalio.onboarding.HelloFragmentTest
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import com.obdalio.usabilla.survey.UsabillaScreenActivity
import com.obdalio.view.NavigationHomeActivity
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.UserFeedbackThankYouActivity
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import com.obdalio.startup.Screen
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.obdalio.legacy.ui.R as AppR
import com.obdalio.uicomponent.R as UiR

/** As anna@example.com meets them: two products in the basket, Mandje's "Bestellen", pickup, a time slot, the order; logging in there first (as the business customer, whose basket the pickup checkout leaves alone). */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone on which two product cells show
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the stand-in keeps the basket of the whole class: the pickup checkout first, on an empty basket
class CheckoutJobsTest : BackendTest() {

    private val koin get() = GlobalContext.get()

    private fun View.all(predicate: (View) -> Boolean): List<View> = (if (predicate(this)) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(predicate) } } ?: emptyList())

    /** Home, two products added from the product list, the Mandje tab with its "Bestellen". */
    private fun basket(): NavigationHomeActivity {
        val home = Shell.open()
        val tabs = home.window.decorView.all { it is BottomNavigationView }.first() as BottomNavigationView
        tabs.selectedItemId = AppR.id.groceries
        assertTrue(Screen.waitUntil { "Aardappelen, groente en fruit" in Screen.texts(home) })
        Shell.tap(home, "Aardappelen, groente en fruit")
        assertTrue(Screen.waitUntil { "Fruit" in Screen.texts(home) })
        Shell.tap(home, "Fruit")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Bananen", "Elstar appels")) })
        for (cell in 0..1) {
            home.window.decorView.all { it.id == UiR.id.iv_plus && it.isShown }[cell].performClick()
            Screen.pass(500)
        }
        tabs.selectedItemId = AppR.id.shopping_list
        assertTrue(Screen.waitUntil { backend.state.basket.lines.size == 2 && "Bestellen" in Screen.texts(home) })
        return home
    }

    /** Taps Mandje's "Bestellen": the start of the checkout. */
    private fun bestellen(home: NavigationHomeActivity): Intent {
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) Unit
        Member.tap(home, "Bestellen")
        var started: Intent? = null
        assertTrue(Screen.waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == CheckoutActivity::class.java.name }?.also { started = it } != null })
        return started!!
    }

    /** Mandje's "Bestellen": the checkout it starts. */
    internal fun checkoutFromBasket(): CheckoutActivity {
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, bestellen(basket())).setup().get()
        Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 } // the buttons' double-tap guard
        return checkout
    }

    @Test
    fun `logging in from Bijna klaar after Bestellen returns to Mandje, whose Bestellen then starts the checkout`() {
        val home = basket()
        Member.tap(home, "Bestellen")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Bijna klaar" in Screen.texts(home) })
        HelloFragmentTest.logInInBrowser(home, "inkoop@bakkerij.example")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.feature.basket.R.id.basket_overview && "Bestellen" in Screen.texts(home) })
        Shell.shot(home, "j06-mandje-after-login")
        bestellen(home)
    }

    @Test
    fun `from Mandje's Bestellen a pickup slot is reserved, a voucher added after a wrong one, the order placed and thanked for`() {
        Member.logIn()
        val checkout = checkoutFromBasket()

        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { "Ophalen" in Screen.texts(checkout) })
        Screen.screenshot(checkout, File("target/screens/j31-pickup-or-delivery.png"))
        Member.tap(checkout, "Ophalen")
        Member.tap(checkout, "Verder")
        // the days read whole, with their price below: pickup is free
        val day = Regex("[A-Z][a-z] \\d{1,2} [a-z]{3}")
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { Screen.texts(checkout).count { day.matches(it) } >= 2 && "vanaf" !in Screen.texts(checkout) })
        val slotRows = Screen.texts(checkout).count { Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d").matches(it) }
        assertTrue(Screen.texts(checkout).toString(), Screen.texts(checkout).count { it == "Gratis" } > slotRows)
        val slot = Regex("\\d\\d:\\d\\d")
        Member.tap(checkout, "a time slot") { slot.containsMatchIn(it) }
        Screen.screenshot(checkout, File("target/screens/j31-slot-chosen.png"))
        Member.tap(checkout, "Tijdvak reserveren")
        assertTrue(Screen.waitUntil { backend.state.basket.slotId != null })

        // The confirmation of the basket's order, a wrong voucher refused, a right one taken off the total
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { "Bestellen en ophalen" in Screen.texts(checkout) })
        Member.tap(checkout, "Servicecode toevoegen")
        Member.type(checkout, "FOUT1")
        Member.tap(checkout, "Toevoegen")
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { "Deze servicecode is niet geldig" in Screen.texts(checkout) })
        Screen.screenshot(checkout, File("target/screens/j32-wrong-voucher.png"))
        Member.type(checkout, "WELKOM5")
        Member.tap(checkout, "Toevoegen")
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { "Je servicecode is toegevoegd. Je krijgt 5,00 korting." in Screen.texts(checkout) })
        assertEquals(listOf("WELKOM5"), backend.state.basket.coupons)
        Screen.screenshot(checkout, File("target/screens/j32-voucher.png"))
        Member.tap(checkout, "Sluiten")
        Member.tap(checkout, "Bestellen en ophalen")

        // The order is held by the stand-in, and the thank-you screen follows
        assertTrue(Screen.waitUntil { backend.state.orders.any { it["customerId"] == "C-1001" && it["status"] == "OPEN" } })
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { "Bedankt voor je bestelling!" in Screen.texts(checkout) })
        assertTrue(Screen.texts(checkout).any { Regex("Je kunt je bestelling nog wijzigen tot [a-z]+dag \\d+ .+\\.").matches(it) })
        Screen.screenshot(checkout, File("target/screens/j35-thank-you.png"))
        Member.tap(checkout, "Verder winkelen")
        // the survey asked once after an order, its form opened; the form, closed with a good rating, leads to the app's rating
        Taps.tap(checkout, "Geef feedback")
        assertEquals(UsabillaScreenActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
        LocalBroadcastManager.getInstance(checkout).sendBroadcast(Intent("com.usabilla.closeForm").putExtra("feedbackResult", FeedbackResult(5, 0, true)))
        Screen.pass(300)
        val rating = Member.nextScreen() as UserFeedbackThankYouActivity
        assertTrue(checkout.isFinishing)
        // the rating screen: its words laid out one under the other, its two choices tappable
        val words = listOf("Bedankt voor je feedback!", "Beoordeel de app", "Nee, bedankt")
        assertEquals(words, Screen.texts(rating).filter { it in words })
        assertEquals(3, words.map { w -> rating.window.decorView.all { it is android.widget.TextView && it.text == w }.single().let { IntArray(2).apply(it::getLocationOnScreen)[1] } }.toSet().size)
        Screen.screenshot(rating, File("target/screens/j35-rating.png"))
        Taps.tap(rating, "Nee, bedankt")
        assertTrue(rating.isFinishing)
    }
}
