/*
 * Drives the in-store list as a logged-in member: the basket is filled on the backend state,
 * Mandje is opened, and the toolbar's store icon leads to the list. Most tests turn on the route
 * for store 3001 through remote config and switch the list to route order through its menu. The
 * tests check that order, then the floor plan and the sheets for editing a free-text term, that no
 * observer is left behind, and the empty state. Each basket change is made before the home screen
 * opens so that the first load already sees it.
 */
package com.obdalio.feature.basket

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.obdalio.feature.basket.instorebasket.InStoreBasketFragment
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import com.obdalio.startup.Taps.find
import com.obdalio.stubs.backend.obj
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.obdalio.legacy.ui.R as AppR
import com.obdalio.feature.basket.R

/** anna@example.com, home store Eindhoven Centrum (3001), opens Mandje's in-store list. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class InStoreBasketJobTest : BackendTest() {

    /** Mandje once it shows [shown], then the toolbar's store icon: the in-store list. */
    private fun openInStoreList(shown: String): NavigationHomeActivity {
        // The member's home is needed here, since the in-store list belongs to the logged-in
        // member's home store.
        val home = Member.openMemberHome()
        Shell.tab(home, AppR.id.shopping_list)
        // Waiting for a known product first means the basket has loaded before the store icon is
        // tapped.
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, shown) })
        tapStoreIcon(home)
        return home
    }

    /** Mandje's store icon, which opens the in-store list. */
    private fun tapStoreIcon(home: NavigationHomeActivity) {
        // The icon has no text to tap, so it is found as the ImageButton that sits directly in a
        // Toolbar; `!!` fails the test if no such button is shown.
        Shell.view(home) { it is ImageButton && it.parent is Toolbar }!!.performClick()
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Boodschappenlijst") })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h891dp") // a narrow phone: the longest category title beside its Locatie
    fun `the in-store list shows the basket's items along the home store's route`() {
        // The route flag applies only inside this block, so the sort option and route order
        // checked below depend on it.
        Shell.withRemoteConfig("basket_store_route_ids" to "3001") { // the store has a route
            backend.state.setBasketLine("P201", 1, null)
            backend.state.setBasketLine("P101", 2, null)
            backend.state.setBasketLine("P301", 1, null)
            // Bananen is P101, so its row shows that Mandje has loaded the three lines set above.
            val home = openInStoreList("Bananen")
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Volle yoghurt") })
            // The default order is by category; the menu's Sorteren and then Sorteer op looproute
            // switch the list to the store's walking route.
            Shell.view(home) { it.id == R.id.btn_menu }!!.performClick()
            assertTrue(Screen.waitUntil { Shell.shows(home, "Sorteren") })
            Shell.tap(home, "Sorteren")
            assertTrue(Screen.waitUntil { Shell.shows(home, "Sorteer op looproute") })
            Shell.tap(home, "Sorteer op looproute")
            // the route of Eindhoven Centrum: fruit and vegetables, bread, then dairy (not the categories' order)
            val route = listOf("Aardappelen, groente en fruit", "Bananen", "Brood en gebak", "Volkoren brood heel", "Zuivel, boter en eieren", "Volle yoghurt")
            // Keeping only the route's titles and items checks their order on screen: if dairy
            // showed before bread, the filtered list would differ from `route` and the wait would
            // time out.
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).filter { it in route } == route && Shell.shows(home, "Eindhoven Centrum") })
            assertTrue(Shell.view(home) { it.id == R.id.tv_title && (it as TextView).text == "Mijn lijstjes" && it.isShown } != null) // the lists carousel's header
            // The parent of the category title is the section header, so the search for Locatie
            // stays inside that section.
            val header = Shell.view(home) { it is TextView && it.text == "Aardappelen, groente en fruit" }!!.parent as View
            // At 320dp the longest category title leaves the least room, so a lineCount of 1 shows
            // that Locatie did not wrap.
            assertEquals(1, (header.find { it is TextView && it.text.toString() == "Locatie" } as TextView).lineCount) // its button keeps the word whole
            Shell.shot(home, "j29-in-store")
        }
    }

    @Test
    fun `Locatie shows the floor plan and a finger on a free-text term opens its sheet to edit it`() {
        Shell.withRemoteConfig("basket_store_route_ids" to "3001") {
            // A fresh Basket drops any lines left from earlier, so the list holds only P301 and
            // the one free-text term.
            backend.state.basket = backend.state.Basket()
            backend.state.setBasketLine("P301", 1, null)
            // A term is added as a plain map with an id and its text, which the list shows without
            // a product; the check below waits for its "Kies product" prompt.
            backend.state.basket.vagueTerms += obj("id" to "VT-1", "term" to "brood")
            val home = openInStoreList("Volkoren brood heel")
            Shell.view(home) { it.id == R.id.btn_menu }!!.performClick()
            Taps.tap(home, "Sorteren")
            Taps.tap(home, "Sorteer op looproute")
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Locatie") && Shell.shows(home, "Kies product") })
            Shell.shot(home, "j29-term")

            Shell.tap(home, "Locatie") // of Brood en gebak
            assertTrue(Taps.texts().toString(), Screen.waitUntil { "Je vindt brood en gebak bij deze afdeling in de winkel" in Taps.texts() })
            // An intrinsic width above zero means the floor plan image has actually loaded, not
            // just its view.
            assertTrue((Shell.view(home) { it.id == R.id.zoomable_imageview } as ImageView).drawable.intrinsicWidth > 0)
            Screen.screenshot(Taps.windows().first(), File("target/screens/j29-floor-plan.png"))
            Shell.view(home) { it.id == R.id.iv_close }!!.performClick()
            // This gives the sheet time to close before the list's own views are searched again.
            Screen.pass(500)

            // a finger on the term, where it shows
            val term = Shell.view(home) { it.id == R.id.tv_vague_term }!!
            // Down and up are sent to the term's parent, at the term's centre in the parent's
            // coordinates, so the touch goes through the parent's touch handling as a real finger
            // would instead of calling the term's click listener.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                (term.parent as View).dispatchTouchEvent(MotionEvent.obtain(0, 0, it, term.x + term.width / 2f, term.y + term.height / 2f, 0))
            }
            assertTrue(Taps.texts().toString(), Screen.waitUntil { Shell.shows(home, "Zoekterm aanpassen") && Shell.shows(home, "Geen categorie") })
            assertTrue(listOf("Wijzigen", "Aanpassen", "Verwijderen").all { Shell.shows(home, it) })
            Screen.screenshot(Taps.windows().first(), File("target/screens/j29-edit-term.png"))
            Shell.tap(home, "Wijzigen")
            assertTrue(Taps.texts().toString(), Screen.waitUntil { Shell.shows(home, "Kies een categorie") && Shell.shows(home, "Brood en gebak") })
            Screen.screenshot(Taps.windows().first(), File("target/screens/j29-assign-category.png"))
            Shell.tap(home, "Brood en gebak") // in the sheet
            Shell.tap(home, "Kiezen")
            // the term edited: it stands so in the basket and on the list
            (Taps.windows().first().find { it.id == R.id.tiet_edit_vague_term } as EditText).setText("witbrood")
            Taps.tap(home, "Aanpassen")
            // The wait ends only once the backend holds exactly one term and it reads witbrood, so
            // a second term or the old text would fail it.
            assertTrue(Screen.waitUntil { backend.state.basket.vagueTerms.map { it["term"] } == listOf("witbrood") })
            // under the category chosen, also when the list is opened again
            val underBread = { Screen.texts(home).let { it.indexOf("witbrood") > it.indexOf("Brood en gebak") && "Brood en gebak" in it && "Geen categorie" !in it } }
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "witbrood") && !Shell.shows(home, "brood") && underBread() })
            Shell.shot(home, "j29-term-edited")
            // Leaving and reopening the list shows that the category choice comes back from a new
            // load and is not just the state of the screen that made it.
            home.onBackPressedDispatcher.onBackPressed()
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { !Shell.shows(home, "Boodschappenlijst") })
            tapStoreIcon(home)
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "witbrood") && underBread() })
        }
    }

    @Test
    fun `a category chosen in its sheet leaves no observer of the category list behind`() {
        Shell.withRemoteConfig("basket_store_route_ids" to "3001") {
            backend.state.basket = backend.state.Basket()
            backend.state.setBasketLine("P301", 1, null)
            backend.state.basket.vagueTerms += obj("id" to "VT-1", "term" to "brood")
            val home = openInStoreList("Volkoren brood heel")
            Shell.view(home) { it.id == R.id.btn_menu }!!.performClick()
            Taps.tap(home, "Sorteren")
            Taps.tap(home, "Sorteer op looproute")
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Kies product") })
            val term = Shell.view(home) { it.id == R.id.tv_vague_term }!!
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                (term.parent as View).dispatchTouchEvent(MotionEvent.obtain(0, 0, it, term.x + term.width / 2f, term.y + term.height / 2f, 0))
            }
            assertTrue(Taps.texts().toString(), Screen.waitUntil { Shell.shows(home, "Wijzigen") })
            Shell.tap(home, "Wijzigen")
            assertTrue(Taps.texts().toString(), Screen.waitUntil { Shell.shows(home, "Brood en gebak") && Shell.shows(home, "Kiezen") })
            Shell.tap(home, "Brood en gebak") // in the sheet
            Shell.tap(home, "Kiezen")
            // The pause lets the sheet close and release what it had attached before the fragment
            // is checked.
            Screen.pass(500)
            val list = Taps.shown<InStoreBasketFragment>(home)!!
            // planoCategories is observed while the category sheet is open; once the choice is
            // made and the sheet is closed, no observer may remain on it.
            assertFalse(list.viewModel.planoCategories.hasObservers())
        }
    }

    @Test
    fun `with an empty basket the in-store list says so`() {
        // An empty Basket replaces whatever the backend held, so Mandje opens on its empty state.
        backend.state.basket = backend.state.Basket()
        // The in-store list is opened only after Mandje shows its own empty message.
        val home = openInStoreList("Je mandje is nog leeg")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.view(home) { it.id == R.id.tv_empty_state_main } != null && Shell.shows(home, "Lees meer") })
        Shell.shot(home, "j29-empty")
        Shell.tap(home, "Lees meer")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Zo werkt de winkellijst") })
        Shell.shot(home, "j29-empty-read-more")
    }
}
