package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import android.view.View
import com.obdalio.basketlegacy.domain.data.products.DeeplinkProduct
import com.obdalio.navigation.DeeplinkNavigation
import com.obdalio.services.basket.BasketRepository
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J30 the legacy select-products screen a shopping-list link opens: the linked products, the required ones pre-checked, added to the basket. */
class SelectProductsFragmentTest : BackendTest() {

    @Test
    fun `a link's products are listed under the link's title and the checked ones go into the basket`() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(app)).setup().get()
        val basket = GlobalContext.get().get<BasketRepository>()
        assertTrue(Screen.waitUntil { basket.basketInfo != null }) // the basket was fetched at the start
        val products = DeeplinkProducts(listOf(
            DeeplinkProduct("P101", 2, DeeplinkProduct.PIECES, isOptional = false),
            DeeplinkProduct("P102", 1, DeeplinkProduct.PIECES, isOptional = true)
        ))

        GlobalContext.get().get<DeeplinkNavigation>().navigateToSelectProductsFragment(home.navController, "Fruit van de week", products)

        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Bananen", "Elstar appels")) })
        assertTrue(Screen.texts(home).toString(), "Fruit van de week" in Screen.texts(home))

        home.findViewById<View>(com.obdalio.legacy.ui.R.id.add_selected_products)!!.performClick()
        assertTrue(Screen.waitUntil { basket.findItem("P101") != null })
        assertEquals(2, basket.findItem("P101")?.quantityAmount)
        assertEquals(null, basket.findItem("P102"))
    }
}
