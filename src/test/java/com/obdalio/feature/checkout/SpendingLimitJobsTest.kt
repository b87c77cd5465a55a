package com.obdalio.feature.checkout

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** The spending limit, as a business user (inkoop@bakkerij.example) meets it from Mandje's "Bestellen" (its own process: a Compose checkout per class). */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class SpendingLimitJobsTest : BackendTest() {

    @Test
    fun `a business user over the spending limit is stopped at the checkout with the excess`() {
        Member.logIn("inkoop@bakkerij.example")
        backend.state.users.first { it.customerId == "C-2001" }.profile["spendLimit"] = "300" // 3,00
        val checkout = CheckoutJobsTest().checkoutFromBasket()

        // 4,78 in the basket, 1,78 over the limit: the checkout says so, goes no further and closes
        assertTrue(Taps.texts().toString(), Screen.waitUntil { Taps.texts().any { it.startsWith("Je bestedingslimiet is met") && it.endsWith("1,78 overschreden.") } })
        Screen.screenshot(Taps.windows().first(), File("target/screens/j32-spending-limit.png"))
        Member.tap(checkout, "Oké")
        assertTrue(Screen.waitUntil { checkout.isFinishing })
        assertTrue(backend.state.orders.none { it["customerId"] == "C-2001" && it["status"] == "OPEN" })
    }
}
