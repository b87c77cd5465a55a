package com.obdalio.shoppingmode.repository

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper.BasketProductTrackingInfo
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.product.models.QuantityType
import com.obdalio.startup.BackendTest
import com.obdalio.storage.basket.LocalBasketItem
import com.obdalio.startup.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Add to the basket, change the quantity and remove, as every product cell does through the shopping list repository. */
class ShoppingListRepositoryTest : BackendTest() {

    @Test
    fun `a product put in the basket, changed and removed reaches the basket on the backend and the basket badge`() {
        // The app in the foreground (its screens cannot be shown yet: no data binding in the base).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val repository = GlobalContext.get().get<ShoppingListRepository>()
        // The basket badge of the bottom bar watches the item count while the app is shown.
        var badge: Int? = null
        repository.observeItemCount().observeForever { badge = it }
        var syncing = true
        GlobalContext.get().get<BasketRepository>().observeIsSyncing().observeForever { syncing = it }
        // As a person taps again only after the basket shows what the backend answered: no sync under way, the line synced.
        val settled = { !syncing && (repository.findItem("P101") as? LocalBasketItem.Product)?.needsSync == false }
        val bananen = ProductListItemImpl(id = "P101", title = "Bananen", quantity = "1 kg", availability = Availability.available(),
            topLevelCategory = "Aardappelen, groente en fruit", brand = null)

        runBlocking { repository.updateProduct(bananen, Quantity(QuantityType.PIECES, 2), BasketProductTrackingInfo()) }
        assertTrue(Screen.waitUntil { backend.state.basket.lines["P101"]?.quantity == 2 && badge == 2 })
        assertTrue(Screen.waitUntil(done = settled))

        runBlocking { repository.updateProduct(bananen, Quantity(QuantityType.PIECES, 3), BasketProductTrackingInfo()) }
        assertTrue(Screen.waitUntil { backend.state.basket.lines["P101"]?.quantity == 3 && badge == 3 })
        assertTrue(Screen.waitUntil(done = settled))

        runBlocking { repository.removeProducts(listOf("P101")) }
        assertTrue(Screen.waitUntil { "P101" !in backend.state.basket.lines && badge == 0 })
    }
}
