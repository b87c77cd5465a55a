package com.obdalio.sociallist

import android.content.Context
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.sociallist.view.listdetail.ListDetailFragment
import com.obdalio.sociallist.view.listquantities.ChangeListQuantitiesFragment
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import com.obdalio.startup.Taps.find
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** A list's page (J42): its products, their quantities in the list, adding it whole to the basket, following a list. */
class ListDetailJobTest : ListsUserTest() {

    @Test
    fun `J42 a list shows its products, takes a new quantity and goes whole to the basket, and a popular list is followed`() {
        // list quantities are on in the remote config (the stand-in's fetched values), fetched as the app starts
        RuntimeEnvironment.getApplication().getSharedPreferences("firebase_remote_config_values", Context.MODE_PRIVATE)
            .edit().putString("list_quantities_enabled", "true").commit()
        var fetched = false
        Thread { runBlocking { GlobalContext.get().get<FeatureToggleRepository>().refresh() }; fetched = true }.start()
        assertTrue(Screen.waitUntil { fetched })
        val home = productsTab()
        Taps.tap(home, "Mijn lijstjes")
        Taps.tap(home, "Weekboodschappen")
        assertTrue(Screen.waitUntil { Taps.shown<ListDetailFragment>(home) != null })
        shows(home, "Weekboodschappen", "Bananen", "Volle yoghurt")
        Screen.screenshot(home, File("target/screens/j42-list.png"))

        Taps.tap(home, "OK") // the tip on sharing lists
        Member.tapTopRight(home) // the options
        Taps.tap(home, "Aantallen wijzigen")
        assertTrue(Taps.texts().toString(), Screen.waitUntil { Taps.shown<ChangeListQuantitiesFragment>(home) != null && "Bananen" in Taps.texts() })
        val quantities = Taps.windows().first()
        quantities.find { it.id == com.obdalio.uicomponent.R.id.iv_plus }!!.performClick()
        Screen.pass(500)
        Screen.screenshot(quantities, File("target/screens/j42-quantities.png"))
        Taps.tap(home, "Aantallen opslaan")
        assertTrue(Screen.waitUntil { Taps.shown<ChangeListQuantitiesFragment>(home) == null })
        shows(home, "Weekboodschappen", "Bananen")
        Screen.screenshot(home, File("target/screens/j42-list-after.png"))

        // the list, with its new quantity, whole to the basket
        Taps.tap(home, "Alles in mandje")
        Taps.tap(home, "Toevoegen")
        assertTrue(Screen.waitUntil { backend.state.basket.lines.keys == setOf("P-101", "P-201", "P-301", "P-501") })
        assertEquals(2, backend.state.basket.lines["P-101"]!!.quantity)
        Screen.screenshot(home, File("target/screens/j42-all-to-basket.png"))

        home.onBackPressedDispatcher.onBackPressed()
        Taps.tap(home, "Ontdek lijstjes")
        Taps.tap(home, "Pastavond")
        Taps.tap(home, "Volgen")
        shows(home, "Pastavond", "Ontvolgen")
        Screen.screenshot(home, File("target/screens/j42-followed.png"))
    }
}
