/*
 * Fills the backend basket with one available line and one unavailable line, opens Mandje, taps
 * Bestellen, and checks that the window shown on top counts the unavailable products.
 */
package com.obdalio.feature.basket

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import org.junit.Assert.assertTrue
import org.junit.Test
import com.obdalio.legacy.ui.R as AppR

/** A basket kept on the backend holds Appelsap (P603), now temporarily unavailable; Mandje's Bestellen says so. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class UnavailableProductsJobTest : BackendTest() {

    @Test
    fun `Bestellen with an unavailable product in the basket names how many are unavailable`() {
        // Bananen (P101) stays orderable, so the message must count only the single unavailable
        // line and not both.
        backend.state.setBasketLine("P101", 2, null)
        backend.state.setBasketLine("P603", 1, null)
        val home = Shell.open()
        Shell.tab(home, AppR.id.shopping_list)
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Appelsap") && Shell.shows(home, "Bananen") })
        Taps.tap(home, "Bestellen")
        // The message is in a separate window, so its text is read through Taps.texts rather than
        // from the home screen.
        assertTrue(Taps.texts().toString(), Screen.waitUntil { "1 product is niet beschikbaar" in Taps.texts() })
        Screen.screenshot(Taps.windows().first(), java.io.File("target/screens/j28-unavailable.png"))
    }
}
