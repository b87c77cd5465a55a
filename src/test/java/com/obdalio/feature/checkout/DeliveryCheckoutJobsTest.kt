package com.obdalio.feature.checkout

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import java.io.File
import java.time.Instant
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home delivery, as anna@example.com meets it from Mandje's "Bestellen" (its own process: a Compose checkout per class). */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class DeliveryCheckoutJobsTest : BackendTest() {

    @Test
    fun `a delivery slot reserved, its confirmation shows the hours, and a service code typed in lower case names its discount`() {
        Member.logIn()
        val checkout = CheckoutJobsTest().checkoutFromBasket()
        Member.tap(checkout, "Bezorgen")
        Member.tap(checkout, "Verder")
        Member.tap(checkout, "a time slot") { Regex("\\d\\d:\\d\\d").containsMatchIn(it) }
        Member.tap(checkout, "Tijdvak reserveren")
        assertTrue(Screen.waitUntil { backend.state.parseSlot(backend.state.basket.slotId)?.second == true })
        val hours = backend.state.parseSlot(backend.state.basket.slotId)!!.third.toList()
            .joinToString(" - ") { Instant.ofEpochMilli(it).atZone(backend.state.zone).toLocalTime().toString() }
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { "Bestellen en bezorgen" in Screen.texts(checkout) && Screen.texts(checkout).any { hours in it } })
        // the address on two lines: street and number, then postal code and city
        assertTrue(Screen.texts(checkout).toString(), Screen.texts(checkout).containsAll(listOf("Stationsplein 12", "5611AB, Eindhoven")))
        Screen.screenshot(checkout, File("target/screens/j32-delivery-confirmation.png"))

        // the service code as typed, in lower case: the discount it gives is named
        Member.tap(checkout, "Servicecode toevoegen")
        Member.type(checkout, "bezorg")
        Member.tap(checkout, "Toevoegen")
        assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { "Je servicecode is toegevoegd. Je krijgt 5,95 korting." in Screen.texts(checkout) })
        Screen.screenshot(checkout, File("target/screens/j32-service-code.png"))
    }
}
