package com.obdalio.myjumbo.new_screen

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

/** J16 the home's card for the next order or reservation. */
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: the home's last block (useful links) is on screen
class HomeOrderCardTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `J16 the order card and its buttons carry their words, Tijdvak kiezen starts the reservation`() {
        val home = Member.openMemberHome()
        val card = listOf("Boodschappen bestellen", "Online boodschappen doen", "Reserveer een tijdvak", "Tijdvak kiezen", "Mijn bestellingen", "Service")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(card) })
        Shell.shot(home, "home-order-card")
        while (shadowOf(app).nextStartedActivity != null) Unit
        Member.tap(home, "Tijdvak kiezen")
        assertTrue(Screen.waitUntil { shadowOf(app).nextStartedActivity?.component?.className == CheckoutActivity::class.java.name })
    }
}
