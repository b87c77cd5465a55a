package com.obdalio.myjumbo.new_screen

import android.os.SystemClock
import com.google.android.material.button.MaterialButton
import com.obdalio.feature.checkout.ui.CheckoutActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.obdalio.myjumbo.R as MyJumboR

/** The home's card for the next order or reservation. */
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: the home's last block (useful links) is on screen
class HomeOrderCardTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `the order card and its buttons carry their words, Tijdvak kiezen reserves a slot the card then shows`() {
        val home = Member.openMemberHome()
        val card = listOf("Boodschappen bestellen", "Online boodschappen doen", "Reserveer een tijdvak", "Tijdvak kiezen", "Mijn bestellingen", "Service")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(card) })
        Shell.shot(home, "home-order-card")
        while (shadowOf(app).nextStartedActivity != null) Unit
        Member.tap(home, "Tijdvak kiezen")
        val checkout = Member.nextScreen() as CheckoutActivity
        Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 } // the buttons' double-tap guard
        Member.tap(checkout, "Ophalen")
        Member.tap(checkout, "Verder")
        Member.tap(checkout, "a time slot") { Regex("\\d\\d:\\d\\d").containsMatchIn(it) }
        Member.tap(checkout, "Tijdvak reserveren")
        assertTrue(Screen.waitUntil { backend.state.basket.slotId != null && checkout.isFinishing })
        Shell.back()
        // the card shows the reservation, its button an icon button with the chevron
        val button = { Shell.view(home) { it.id == MyJumboR.id.btn_roc_secondary } as MaterialButton? }
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { button()?.icon != null })
        assertTrue(button()!!.width < home.window.decorView.width / 4)
        Shell.shot(home, "home-order-card-reservation")
    }
}
