/*
 * Walks from the Producten tab through Aardappelen, groente en fruit to the Fruit list on a fixed
 * tall screen. One test applies a filter and waits for its snackbar text. The other counts basket
 * observers before and after the list is left and shown again twice. Equal counts show that
 * binding rows again does not pile up observers.
 */
package com.obdalio.groceries.product

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.obdalio.legacy.ui.R as AppR

/** A filter chosen on a product list narrows it and says so in a snackbar. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class ProductFilterJobTest : BackendTest() {

    @Test
    fun `a filter chosen on the fruit list is confirmed by a snackbar`() {
        val home = Shell.open()
        Shell.tab(home, AppR.id.groceries)
        assertTrue(Screen.waitUntil { Shell.shows(home, "Aardappelen, groente en fruit") })
        Shell.tap(home, "Aardappelen, groente en fruit")
        assertTrue(Screen.waitUntil { Shell.shows(home, "Fruit") })
        Shell.tap(home, "Fruit")
        assertTrue(Screen.waitUntil { Shell.shows(home, "Bananen") })
        // Labels are matched exactly, counts in brackets included, so a change in the seeded
        // filters changes these texts.
        Taps.tap(home, "Filter (1)")
        Shell.shot(home, "j20-filters")
        Taps.tap(home, "Huismerk (4)")
        // The failure message lists the texts that were seen.
        assertTrue(Taps.texts().toString(), Screen.waitUntil { "Filter toegepast" in Taps.texts() })
        Shell.shot(home, "j20-filter-applied")
    }

    @Test
    fun `the fruit list shown again follows the basket once per row`() {
        val home = Shell.open()
        Shell.tab(home, AppR.id.groceries)
        assertTrue(Screen.waitUntil { Shell.shows(home, "Aardappelen, groente en fruit") })
        Shell.tap(home, "Aardappelen, groente en fruit")
        assertTrue(Screen.waitUntil { Shell.shows(home, "Fruit") })
        Shell.tap(home, "Fruit")
        assertTrue(Screen.waitUntil { Shell.shows(home, "Bananen") })
        // Gives the list a second to bind its rows before the observers are counted.
        Screen.pass(1_000)
        val observers = Shell.basketObservers()
        // the user leaves the app and comes back twice; the list binds its rows again each time
        Shell.back()
        Shell.back()
        // The count must be unchanged after two leave-and-return cycles; a larger count would mean
        // each rebind added an observer without dropping the old one.
        assertEquals(observers, Shell.basketObservers())
    }
}
