package com.obdalio.feature.basket

import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertTrue
import org.junit.Test
import com.obdalio.legacy.ui.R as AppR
import com.obdalio.feature.basket.R

/** J29: anna@example.com, home store Eindhoven Centrum (3001), opens Mandje's in-store list. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class InStoreBasketJobTest : BackendTest() {

    @Test
    fun `J29 the in-store list shows the basket's items along the home store's route`() {
        Shell.withRemoteConfig("basket_store_route_ids" to "3001") { // the store has a route
            backend.state.setBasketLine("P201", 1, null)
            backend.state.setBasketLine("P101", 2, null)
            backend.state.setBasketLine("P301", 1, null)
            val home = Member.openMemberHome()
            Shell.tab(home, AppR.id.shopping_list)
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Bananen") })
            Shell.view(home) { it is ImageButton && it.parent is Toolbar }!!.performClick() // the store icon
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Boodschappenlijst") && Shell.shows(home, "Volle yoghurt") })
            Shell.view(home) { it.id == R.id.btn_menu }!!.performClick()
            assertTrue(Screen.waitUntil { Shell.shows(home, "Sorteren") })
            Shell.tap(home, "Sorteren")
            assertTrue(Screen.waitUntil { Shell.shows(home, "Sorteer op looproute") })
            Shell.tap(home, "Sorteer op looproute")
            // the route of Eindhoven Centrum: fruit and vegetables, bread, then dairy (not the categories' order)
            val route = listOf("Aardappelen, groente en fruit", "Bananen", "Brood en gebak", "Volkoren brood heel", "Zuivel, boter en eieren", "Volle yoghurt")
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).filter { it in route } == route && Shell.shows(home, "Eindhoven Centrum") })
            assertTrue(Shell.view(home) { it.id == R.id.tv_title && (it as TextView).text == "Mijn lijstjes" && it.isShown } != null) // the lists carousel's header
            Shell.shot(home, "j29-in-store")
        }
    }
}
