package com.obdalio.services.basket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.obdalio.services.basket.BasketTrackingHelper.BasketProductTrackingInfo
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** A free-text item ("brood") on the basket, later replaced by a product. */
class VagueTermsHandlerTest : BackendTest() {

    @Test
    fun `a free-text item reaches the basket and is replaced there by the chosen product`() {
        // The app in the foreground, as when the customer shops in it.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val basket = GlobalContext.get().get<BasketRepository>()
        // The basket as the app loads it on start, before the customer adds to it.
        assertTrue(Screen.waitUntil { basket.shoppingListSyncer.events.value is BasketSyncer.Events.UpdateContent })
        var syncing = true
        basket.observeIsSyncing().observeForever { syncing = it }
        basket.insertVagueTerm("brood")
        assertTrue(Screen.waitUntil { backend.state.basket.vagueTerms.any { it["term"] == "brood" } })
        // As the customer picks a product only once the basket shows what the backend answered: no sync under way.
        assertTrue(Screen.waitUntil { !syncing })

        val bread = ProductListItemImpl(id = "P301", title = "Volkoren brood heel", quantity = "800 g", availability = Availability.available(),
            topLevelCategory = null, brand = null)
        runBlocking { GlobalContext.get().get<VagueTermsHandler>().replaceVagueTerm("brood", bread.toLocalBasketItem(), BasketProductTrackingInfo()) }

        assertTrue(Screen.waitUntil { backend.state.basket.lines["P301"]?.quantity == 1 && backend.state.basket.vagueTerms.isEmpty() })
    }
}
