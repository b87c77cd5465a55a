/*
 * Turns on remote config flags for the length of each test and works on the user's own list. One
 * test lowers a quantity in the quantity editor, checks the saved amount on the backend and then
 * searches the list. The other checks that redrawing the editor's rows leaves the observers of a
 * quantity selector unchanged.
 */
package com.obdalio.sociallist

import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.sociallist.view.listdetail.ListDetailFragment
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import com.obdalio.uicomponent.views.quantityselector.verticalquantityselector.VerticalQuantitySelectorView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Quantities of the user's own list changed and a search in it, with the list_quantities_enabled and search_in_list_enabled settings on. */
class ListQuantitiesJobTest : ListsUserTest() {

    @Test
    fun `a quantity on the users list is changed from its options, and a search in the list ends with the price footer`() {
        Shell.withRemoteConfig("list_quantities_enabled" to "true", "search_in_list_enabled" to "true") {
            val home = productsTab()
            Taps.tap(home, "Mijn lijstjes")
            Taps.tap(home, "Verjaardag Tim")
            shows(home, "Cola regular")
            Screen.screenshot(home, File("target/screens/j42-own-list.png"))
            Member.tapTopRight(home)
            Taps.tap(home, "Aantallen wijzigen")
            shows(home, "Cola regular", "Sinaasappelsap")
            // Taps the decrease button inside the row that shows this product's name, not the
            // first decrease button on the screen.
            Shell.tapIn(home, "Sinaasappelsap", com.obdalio.uicomponent.R.id.cv_decrease) // 2 to 1
            Screen.screenshot(home, File("target/screens/j42-quantities.png"))
            Taps.tap(home, "Aantallen opslaan")
            // Reads the amount from the backend's stored list at each call, so the wait sees the
            // saved value as soon as the save request arrives.
            val juice = { backend.uxApi.lists.first { it.id == "L-2002" }.items.first { it.sku == "P602" }.amount }
            assertTrue(Screen.waitUntil { juice() == 1 })
            assertTrue(Screen.waitUntil { Taps.shown<ListDetailFragment>(home) != null })

            Member.tapTopRight(home) // a search in the list: its results end with the price footer, its link word once
            Taps.tap(home, "Zoeken in lijstje")
            Member.type(home, "cola")
            // A key press is a down event followed by an up event; both are sent so the search
            // field takes Enter as a submitted search.
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { home.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ENTER)) }
            shows(home, "Prijzen kunnen per winkel verschillen. Meer over prijsinformatie")
            Screen.screenshot(home, File("target/screens/j42-list-search.png"))
        }
    }

    @Test
    fun `the quantities redrawn follow each selector once`() {
        Shell.withRemoteConfig("list_quantities_enabled" to "true") {
            val home = productsTab()
            Taps.tap(home, "Mijn lijstjes")
            Taps.tap(home, "Verjaardag Tim")
            shows(home, "Cola regular")
            Member.tapTopRight(home)
            Taps.tap(home, "Aantallen wijzigen")
            shows(home, "Cola regular", "Sinaasappelsap")
            val selector = Shell.view(home) { it is VerticalQuantitySelectorView } as VerticalQuantitySelectorView
            // Read at each call, so the observers before and after the redraw can be compared.
            fun observers() = Shell.observers(selector.quantitySelectorViewModel.currentQuantityChanged)
            val before = observers()
            // the list redraws its rows: each is recycled and bound again
            generateSequence(selector.parent) { it.parent }.filterIsInstance<RecyclerView>().first().adapter!!.notifyDataSetChanged()
            Screen.pass(500)
            // Equal before and after means that binding a row again replaced its observer and did
            // not add one more.
            assertEquals(before, observers())
        }
    }
}
