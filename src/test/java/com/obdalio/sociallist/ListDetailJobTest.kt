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

/** A list's page (J42): its products, their quantities in the list, following a list and adding it whole to the basket. */
class ListDetailJobTest : ListsUserTest() {

    @Test
    fun `J42 a list shows its products and takes a new quantity, a popular list is followed and added whole to the basket`() {
        // list quantities are on in the remote config (the stand-in's fetched values), fetched as the app starts
        RuntimeEnvironment.getApplication().getSharedPreferences("firebase_remote_config_values", Context.MODE_PRIVATE)
            .edit().putString("list_quantities_enabled", "true").commit()
        runBlocking { GlobalContext.get().get<FeatureToggleRepository>().refresh() }
        val home = productsTab()
        Taps.tap(home, "Mijn lijstjes")
        Taps.tap(home, "Weekboodschappen")
        assertTrue(Screen.waitUntil { Taps.shown<ListDetailFragment>(home) != null })
        shows(home, "Weekboodschappen", "Bananen", "Volle yoghurt")
        Screen.screenshot(home, File("target/screens/j42-list.png"))

        Taps.tap(home, "OK") // the tip on sharing lists
        Member.tapTopRight(home) // the options
        Taps.tap(home, "Aantallen wijzigen")
        assertTrue(Screen.waitUntil { Taps.shown<ChangeListQuantitiesFragment>(home) != null && "Bananen" in Taps.texts() })
        val quantities = Taps.windows().first()
        quantities.find { it.id == com.obdalio.uicomponent.R.id.iv_plus }!!.performClick()
        Screen.pass(500)
        Screen.screenshot(quantities, File("target/screens/j42-quantities.png"))
        Taps.tap(home, "Aantallen opslaan")
        assertTrue(Screen.waitUntil { Taps.shown<ChangeListQuantitiesFragment>(home) == null })
        shows(home, "Weekboodschappen", "Bananen")
        Screen.screenshot(home, File("target/screens/j42-list-after.png"))

        home.onBackPressedDispatcher.onBackPressed()
        Taps.tap(home, "Ontdek lijstjes")
        Taps.tap(home, "Pastavond")
        shows(home, "Pastavond", "Spaghetti", "Volgen")
        Taps.tap(home, "Volgen")
        assertTrue(Screen.waitUntil { "Volgen" !in Screen.texts(home) })
        Taps.tap(home, "Alles in mandje")
        Screen.screenshot(home, File("target/screens/j42-all-to-basket.png"))
        assertTrue(Screen.waitUntil { backend.state.basket.lines["P-501"]?.quantity == 2 })
        assertEquals(setOf("P-501", "P-520", "P-211", "P-402"), backend.state.basket.lines.keys)
    }
}
