package com.eldevex.jumboclient.modules.ui.activity.ecommerce

import com.obdalio.basketlegacy.domain.data.products.SLIProduct
import com.obdalio.network.core.CallResult
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.product.ProductRepository
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The legacy "products from an earlier order" screen: changing a product's amount puts it in the basket with that amount. */
class OrderReuseViewModelTest : BackendTest() {

    @Test
    fun `a product of an earlier order goes into the basket with the chosen amount`() {
        val koin = GlobalContext.get()
        val bananas = runBlocking { koin.get<ProductRepository>().getProductsDetails("P101") }
        val product = (bananas as CallResult.Success).value.single()

        val basket = koin.get<BasketRepository>()
        basket.observeBasketItems().observeForever { } // as the basket badge does: the basket's items are read while observed

        koin.get<OrderReuseViewModel>().updateProduct(SLIProduct(product), 3)

        assertTrue(Screen.waitUntil { basket.findItem("P101") != null })
        assertEquals("Bananen" to 3, basket.findItem("P101")!!.let { it.title to it.quantityAmount })
    }
}
