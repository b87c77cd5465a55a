package com.obdalio.productdetail

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Shell.box
import com.obdalio.startup.Taps
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import com.obdalio.legacy.ui.R as AppR

/** Product pages, alternatives and the plastic surcharge as a customer meets them: a product's page from its cell, and the alternatives of an unavailable product in the basket. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class ProductPageJobsTest : BackendTest() {

    private val koin get() = GlobalContext.get()

    @Test
    fun `a product cell opens the product page with its description and cross-sell block, its image zooms`() {
        Shell.withRemoteConfig("pat_cross_sell_enabled" to "true") {
            val home = Shell.open()
            Shell.tab(home, AppR.id.groceries)
            assertTrue(Screen.waitUntil { Shell.shows(home, "Aardappelen, groente en fruit") })
            Shell.tap(home, "Aardappelen, groente en fruit")
            assertTrue(Screen.waitUntil { Shell.shows(home, "Fruit") })
            Shell.tap(home, "Fruit")
            assertTrue(Screen.waitUntil { Shell.shows(home, "Bananen") })
            Shell.tap(home, "Bananen")
            // the page of Bananen, with its description and the block of what others bought with it
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Anderen kochten ook" in Screen.texts(home) })
            Shell.tap(home, "Productomschrijving") // the description row opens
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Rijpe bananen." in Screen.texts(home) })
            Shell.shot(home, "j23-product-page")
            (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED // as in the retail set test
            Shell.tap(home, "Voeg toe aan mandje") // the page's own add control
            assertTrue(Screen.waitUntil { "P101" in backend.state.basket.lines.keys })
            Shell.shot(home, "j23-added")
            // the block shows the cross-sell product Bananen names (P201) as the stand-in answers it
            (Shell.view(home) { it.id == R.id.product_detail_scrollview } as NestedScrollView).fullScroll(View.FOCUS_DOWN)
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Volle yoghurt") })
            Shell.shot(home, "j23-cross-sell")
            Shell.view(home) { it.id == R.id.zoom_images }!!.performClick()
            val thumbnails = { (Shell.view(home) { it.id == R.id.rv_images } as RecyclerView?)?.childCount }
            val pager = { Shell.view(home) { it.id == R.id.zoomable_image_pager } }
            assertTrue(Screen.waitUntil { thumbnails() == 1 && (pager()?.height ?: 0) > 0 }) // the large image has its room
            Shell.shot(home, "j23-zoom")
        }
    }

    @Test
    fun `a product page shows its ingredients, its safety and its medicine sections as columns`() {
        val home = Shell.open()
        Shell.tab(home, AppR.id.groceries)
        for (step in listOf("Brood en gebak", "Brood", "Volkoren brood heel")) {
            assertTrue(Screen.waitUntil { Shell.shows(home, step) })
            Shell.tap(home, step)
        }
        val shown = { text: String -> Screen.texts(home).any { text in it } }
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { shown("Volkoren tarwemeel") && Shell.shows(home, "Kan ik dit gebruiken?") }) // open as the page opens
        Shell.view(home) { it.id == R.id.product_detail_scrollview }!!.scrollBy(0, 400) // the user scrolls down to it
        Shell.tap(home, "Gebruik en veiligheid") // the safety row opens
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { shown("Droog en koel bewaren") })
        Shell.shot(home, "j23-ingredients")
    }

    @Test
    fun `a retail set in its category opens with its products and adds them all to the basket`() {
        val home = Shell.open()
        // the process owner outlives an earlier test of the class in CREATED; on a device it is resumed with the shown app
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        Shell.tab(home, AppR.id.groceries)
        assertTrue(Screen.waitUntil { Shell.shows(home, "Brood en gebak") })
        Shell.tap(home, "Brood en gebak")
        assertTrue(Screen.waitUntil { Shell.shows(home, "Brood") })
        Shell.tap(home, "Brood")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Ontbijtset") })
        Shell.shot(home, "j23-retail-set-cell")
        Shell.tap(home, "Ontbijtset")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Scharreleieren") && Shell.shows(home, "Volle yoghurt") })
        Shell.tap(home, "Alles in mandje")
        assertTrue(Screen.waitUntil { backend.state.basket.lines.keys.containsAll(listOf("P301", "P220", "P201")) }) // beside what the basket held
        Shell.shot(home, "j23-retail-set")
    }

    @Test
    fun `an unavailable product page names why it is unavailable`() {
        val home = Shell.open()
        Shell.tab(home, AppR.id.groceries)
        for (step in listOf("Frisdrank en sappen", "Sappen", "Appelsap")) {
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, step) })
            if (step == "Appelsap") { // its cell in the list offers Alternatieven below its image
                assertTrue(Screen.waitUntil { Shell.shows(home, "Alternatieven") })
                Shell.shot(home, "j20-unavailable-in-list")
                val alternatives = Shell.view(home) { it is TextView && it.text.toString() == "Alternatieven" }!!
                assertTrue(alternatives.box().top >= (alternatives.parent as View).findViewById<View>(com.obdalio.product.R.id.iv_product)!!.box().bottom)
            }
            Shell.tap(home, step)
        }
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil {
            Shell.view(home) { it.id == R.id.product_detail_scrollview } != null && Shell.shows(home, "Tijdelijk niet leverbaar")
        })
        Shell.shot(home, "j23-unavailable")
    }

    @Test
    fun `an unavailable product in the basket offers the available products of its kind`() {
        backend.state.setBasketLine("P603", 1, null)
        koin.get<JumboSharedPreferences>().hasSeenGroceryListFocusedOnboarding = true // the in-store list tip seen before
        val home = Shell.open()
        Shell.tab(home, AppR.id.shopping_list)
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Appelsap") })
        Shell.shot(home, "j24-basket")
        Shell.tap(home, "Vervangen")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Sinaasappelsap") })
        Shell.shot(home, "j24-alternatives")
    }

    @Test
    fun `a product with a plastic surcharge names it on its page and its sheet explains it, the basket its line surcharge`() {
        backend.state.setBasketLine("P104", 2, null)
        koin.get<JumboSharedPreferences>().hasSeenGroceryListFocusedOnboarding = true // the in-store list tip seen before
        val home = Shell.open()
        Shell.tab(home, AppR.id.shopping_list) // two boxes carry twice the product's surcharge
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Blauwe bessen") && Screen.texts(home).any { it.startsWith("+ 0,10") } })
        Shell.shot(home, "j52-basket")
        Shell.tab(home, AppR.id.groceries)
        val sheet = { assertTrue(Taps.texts().toString(), Screen.waitUntil { Taps.texts().containsAll(listOf("Toeslag wegwerpplastic", "Begrepen")) }) }
        for (step in listOf("Aardappelen, groente en fruit", "Fruit", "+ 0,05", "Blauwe bessen", "+ 0,05 toeslag wegwerpplastic")) {
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, step) })
            if (step.startsWith("+")) Shell.shot(home, if (step == "+ 0,05") "j52-list" else "j52-product-page")
            Shell.tap(home, step)
            if (step == "+ 0,05") { // in the list a finger on the cell's surcharge opens its sheet, not the product page
                sheet()
                Taps.tap(home, "Begrepen")
            }
        }
        sheet()
        Screen.pass(500)
        Screen.screenshot(Taps.windows().first(), File("target/screens/j52-sup-sheet.png"))
    }
}
