package com.obdalio.myjumbo.new_screen

import android.os.SystemClock
import com.google.android.material.button.MaterialButton
import com.obdalio.feature.checkout.ui.CheckoutActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.stubs.backend.objs
import com.obdalio.stubs.backend.s
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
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

    @Test
    fun `the reservation card says today by the day on the device, not the day in UTC`() {
        val utc = LocalTime.now(ZoneOffset.UTC)
        // a reservation is held for an hour: on a device at 23:30 it ends after midnight, tomorrow; in UTC's last hour it
        // ends on the next UTC day, so the device is at noon, where it ends today
        val local = if (utc.hour == 23) LocalTime.NOON else LocalTime.of(23, 30)
        val minutes = Math.floorMod(local.toSecondOfDay() / 60 - utc.toSecondOfDay() / 60 + 720, 1440) - 720
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60)))
        try {
            val store = backend.state.homeStore(null)!!.s("id")!!
            backend.state.basket.slotId = backend.state.slotDays(store, false).first().objs("deliveryPeriods").first().s("id")
            val home = Member.openMemberHome()
            val banner = if (utc.hour == 23) "Bestel vandaag voor " else "Gereserveerd tot "
            val expiry = { Screen.texts(home).firstOrNull { it.startsWith("Bestel vandaag voor ") || it.startsWith("Gereserveerd tot ") } }
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { expiry() != null })
            assertTrue(expiry()!!, expiry()!!.startsWith(banner))
            Shell.shot(home, "home-order-card-reservation-device-day")
        } finally {
            TimeZone.setDefault(zone)
            backend.state.basket.slotId = null
        }
    }
}
