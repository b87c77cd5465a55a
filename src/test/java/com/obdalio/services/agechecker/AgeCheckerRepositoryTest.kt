/*
 * Runs end to end against the backend from BackendTest. A product is added through
 * ShoppingListRepository, and the test waits until the backend basket holds it and the local line
 * is synced. AgeCheckerRepository is then asked about a collection order. The products it flags
 * are removed, and the check is asked again. Each step waits on backend state through
 * Screen.waitUntil before the next call, so every check sees the basket the backend actually
 * holds.
 */
package com.obdalio.services.agechecker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.obdalio.network.core.CallResult
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper.BasketProductTrackingInfo
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.product.models.QuantityType
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.storage.basket.LocalBasketItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** A basket with an 18+ product is flagged at checkout; once the product is removed the basket passes. */
class AgeCheckerRepositoryTest : BackendTest() {

    @Test
    fun `beer in the basket asks for the age check, and removing it clears the check`() = runBlocking {
        // The app in the foreground (its screens cannot be shown yet: no data binding in the base).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val basket = GlobalContext.get().get<ShoppingListRepository>()
        val checker = GlobalContext.get().get<AgeCheckerRepository>()
        // Only the fields the basket needs are filled in. The id P701 is the product the backend
        // must report as 18+.
        val beer = ProductListItemImpl(id = "P701", title = "Pilsener krat", quantity = "24 x 300 ml", availability = Availability.available(), topLevelCategory = null, brand = null)

        // The flag starts true, so the later wait cannot pass before the first sync state has been
        // observed.
        var syncing = true
        GlobalContext.get().get<BasketRepository>().observeIsSyncing().observeForever { syncing = it }
        basket.updateProduct(beer, Quantity(QuantityType.PIECES, 1), BasketProductTrackingInfo())
        // Only waits for the backend basket to hold P701; the next wait additionally requires the
        // local line to be marked synced.
        assertTrue(Screen.waitUntil { "P701" in backend.state.basket.lines })
        // The customer goes on once the basket shows what the backend answered: no sync under way, the line synced.
        assertTrue(Screen.waitUntil { !syncing && (basket.findItem("P701") as? LocalBasketItem.Product)?.needsSync == false })

        // The cast throws unless the call returned Success, and the non-null assertion requires a
        // body.
        val restricted = (checker.verifyIfUserRestrictedFor18PlusProducts(FulfillmentType.COLLECTION) as CallResult.Success).value!!
        assertTrue(restricted.restricted)
        // orEmpty treats a missing product list as empty, so a null list fails on the count rather
        // than throwing.
        assertEquals(listOf("P701"), restricted.restrictedProducts.orEmpty().map { it.sku })

        // The SKUs come from the checker's answer, so the test removes exactly what was flagged.
        basket.removeProducts(restricted.restrictedProducts.orEmpty().map { it.sku })
        assertTrue(Screen.waitUntil { "P701" !in backend.state.basket.lines })
        // After the backend basket no longer holds P701, the same collection check must report
        // that the basket is not restricted.
        assertFalse((checker.verifyIfUserRestrictedFor18PlusProducts(FulfillmentType.COLLECTION) as CallResult.Success).value!!.restricted)
    }
}
