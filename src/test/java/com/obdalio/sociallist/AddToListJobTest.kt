/*
 * Drives the Producten tab's fruit category against the backend and adds two products to one of
 * the user's lists, each through its product page's add-to-list button and list picker. It then
 * opens that list to check its product count. The helper leaves each product page with one back
 * press, so the test returns to the same fruit list for the next product.
 */
package com.obdalio.sociallist

import androidx.recyclerview.widget.RecyclerView
import com.eldevex.jumboclient.mvvm.view.fragment.AddToSocialListFragment
import com.obdalio.productdetail.ProductDetailFragment
import com.obdalio.sociallist.view.listdetail.ListDetailFragment
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import com.obdalio.startup.Taps.find
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** Products added to a list from their product page, by the page's heart. */
class AddToListJobTest : ListsUserTest() {

    /** Opens the product's page from the fruit list, taps its heart and picks the list. */
    private fun addToList(home: NavigationHomeActivity, product: String, list: String) {
        Shell.tap(home, product)
        // Waits for both the product page and this product's name, so the button below is looked
        // up on this product's page and not on one still loading.
        assertTrue(Screen.waitUntil { Taps.shown<ProductDetailFragment>(home) != null && product in Screen.texts(home) })
        // The add-to-list button is found by its id anywhere in the window and clicked directly;
        // the !! fails the test if the page has no such button.
        home.window.decorView.find { it.id == com.obdalio.productdetail.R.id.menu_app_bar_add_to_list }!!.performClick()
        assertTrue(Screen.waitUntil { Taps.shown<AddToSocialListFragment>(home) != null })
        Screen.screenshot(home, File("target/screens/j43-add-to-list.png"))
        // Tapping the list's name in the picker adds the product; the wait after it passes once
        // the product page is found again.
        Taps.tap(home, list)
        assertTrue(Screen.waitUntil { Taps.shown<ProductDetailFragment>(home) != null })
        home.onBackPressedDispatcher.onBackPressed()
    }

    @Test
    fun `two products are added to a list from their product pages`() {
        val home = productsTab()
        Taps.tap(home, "Categorieën")
        Taps.tap(home, "Aardappelen, groente en fruit")
        Taps.tap(home, "Fruit")
        // A lambda rather than a value: the list view is looked up anew at each call, so the
        // second scroll acts on the view the window holds after the product page is left.
        val products = { home.window.decorView.find { it.id == com.obdalio.groceries.R.id.rv_product_list } as RecyclerView }
        // Both products are looked for only after scrolling to position 4.
        products().scrollToPosition(4)
        shows(home, "Handsinaasappelen")
        addToList(home, "Handsinaasappelen", "Weekboodschappen")
        products().scrollToPosition(4)
        shows(home, "Blauwe bessen")
        addToList(home, "Blauwe bessen", "Weekboodschappen")

        // back from the fruit list to the Producten tab's tabs
        repeat(3) { if ("Mijn lijstjes" !in Screen.texts(home)) home.onBackPressedDispatcher.onBackPressed().also { Screen.pass(300) } }
        Taps.tap(home, "Mijn lijstjes")
        Taps.tap(home, "Weekboodschappen")
        assertTrue(Screen.waitUntil { Taps.shown<ListDetailFragment>(home) != null })
        shows(home, "Weekboodschappen", "6 producten") // its 4 and the 2 added
        Taps.tap(home, "OK") // the tip on sharing lists
        Screen.screenshot(home, File("target/screens/j43-list.png"))
    }
}
