package com.obdalio.feature.basket

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import com.obdalio.services.basket.BasketRepository
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.legacy.ui.R as AppR
import com.obdalio.uicomponent.R as UiR

/** As a customer meets it: products put in the basket from their cells (the first add asks to reserve a slot), changed and removed, then the Mandje tab. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone on which two product cells show
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the stand-in keeps the class's basket: the empty Mandje first
class BasketJobTest : BackendTest() {

    @Test
    fun `the empty Mandje, then two products added from their cells, one raised and one removed, reach the basket screen and badge`() {
        val home = Shell.open()
        // the empty Mandje says so in the middle of the screen, its button carries its word
        Shell.tab(home, AppR.id.shopping_list)
        assertTrue(Screen.waitUntil { Shell.shows(home, "Je mandje is nog leeg") && "Reserveer een tijdvak" in Screen.texts(home) })
        val empty = Shell.view(home) { it is TextView && it.text?.toString() == "Je mandje is nog leeg" }!!
        val at = IntArray(2).also { empty.getLocationInWindow(it) }
        assertEquals(home.window.decorView.width / 2f, at[0] + empty.width / 2f, 2f)
        // above the words its picture, a placeholder shape
        val picture = Shell.view(home) { it is LottieAnimationView } as LottieAnimationView
        assertTrue(Screen.waitUntil { picture.composition?.layers?.isNotEmpty() == true })
        Shell.shot(home, "j26-empty")
        Shell.tab(home, AppR.id.groceries)
        assertTrue(Screen.waitUntil { Shell.shows(home, "Aardappelen, groente en fruit") })
        Shell.tap(home, "Aardappelen, groente en fruit")
        assertTrue(Screen.waitUntil { Shell.shows(home, "Fruit") })
        Shell.tap(home, "Fruit")
        assertTrue(Screen.waitUntil { Shell.shows(home, "Bananen") && Shell.shows(home, "Elstar appels") })
        var syncing = true
        GlobalContext.get().get<BasketRepository>().observeIsSyncing().observeForever { syncing = it }
        // the customer taps on once the basket shows what the backend answered
        val lines = { backend.state.basket.lines.mapValues { it.value.quantity }.takeIf { !syncing } }
        val badge = { (Shell.view(home) { it.id == UiR.id.tv_basket_count } as TextView?)?.text?.toString() }

        Shell.tapIn(home, "Bananen", UiR.id.iv_plus)
        // with no slot reserved, the first add asks for one
        assertTrue(Screen.waitUntil { Shell.shows(home, "Kies een tijdvak voor je boodschappen, dan houden we het een uur voor je vast.") })
        Screen.screenshot(Taps.windows().first(), File("target/screens/j26-popup.png"))
        Shell.tap(home, "Oké")
        Shell.tapIn(home, "Elstar appels", UiR.id.iv_plus)
        assertTrue(lines().toString(), Screen.waitUntil { lines() == mapOf("P101" to 1, "P102" to 1) })
        // a cell in the basket shows its quantity, which opens the selector
        Shell.tapIn(home, "Bananen", UiR.id.tv_value)
        Shell.tapIn(home, "Bananen", UiR.id.iv_plus)
        assertTrue(lines().toString(), Screen.waitUntil { lines() == mapOf("P101" to 2, "P102" to 1) && badge() == "3" })
        Shell.shot(home, "j26-cells")
        Shell.tapIn(home, "Elstar appels", UiR.id.tv_value)
        Shell.tapIn(home, "Elstar appels", UiR.id.iv_minus)
        assertTrue(lines().toString(), Screen.waitUntil { lines() == mapOf("P101" to 2) && badge() == "2" })

        Shell.tab(home, AppR.id.shopping_list)
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Bananen") })
        assertEquals(false, Shell.shows(home, "Elstar appels"))
        assertTrue(Screen.texts(home).containsAll(listOf("Tijdvak reserveren", "Bestellen")))
        Shell.shot(home, "j26-basket")
    }

    @Test
    fun `the surcharge on a line in Mandje opens the plastic surcharge sheet and the basket keeps its lines`() {
        backend.state.setBasketLine("P104", 2, null)
        GlobalContext.get().get<JumboSharedPreferences>().hasSeenGroceryListFocusedOnboarding = true // the in-store list tip seen before
        val home = Shell.open()
        Shell.tab(home, AppR.id.shopping_list)
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Bananen") && Screen.texts(home).any { it.startsWith("+ 0,10") } })
        Shell.shot(home, "j26-sup-basket")
        assertNotNull((Shell.view(home) { it.id == com.obdalio.product.R.id.info_icon } as ImageView).drawable) // the info icon after the surcharge
        Shell.tap(home, Screen.texts(home).first { it.startsWith("+ 0,10") })
        assertTrue(Taps.texts().toString(), Screen.waitUntil { Taps.texts().containsAll(listOf("Toeslag wegwerpplastic", "Begrepen")) })
        Screen.screenshot(Taps.windows().first(), File("target/screens/j26-sup-sheet.png"))
        Taps.tap(home, "Begrepen")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Blauwe bessen") && Shell.shows(home, "Bananen") })
        assertEquals(mapOf("P101" to 2, "P104" to 2), backend.state.basket.lines.mapValues { it.value.quantity })
    }
}
