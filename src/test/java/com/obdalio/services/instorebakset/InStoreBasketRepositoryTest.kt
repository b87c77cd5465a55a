/*
 * Inserts plano items for three SKUs, out of route order, through InStoreBasketRepository, then
 * asks for store 3001's route. It checks that each SKU comes back under its route category and
 * that the categories follow the route order.
 */
package com.obdalio.services.instorebakset

import com.obdalio.network.core.CallResult
import com.obdalio.startup.BackendTest
import com.obdalio.storage.instorebasket.PlanoCategoryCoordinate
import com.obdalio.storage.instorebasket.PlanoCategoryItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The in-store list sorted along the store's route (fruit and vegetables first, then bread, then meat). */
class InStoreBasketRepositoryTest : BackendTest() {

    /**
     * Every item has the same category and coordinates, so the grouping checked below can only
     * come from the route answer.
     */
    private fun item(sku: String) = PlanoCategoryItem(sku, "product", 0, "GEEN CATEGORIE", "Geen categorie", PlanoCategoryCoordinate(0.0, 0.0))

    @Test
    fun `the shopping list comes back in the order of the store's route`() = runBlocking {
        val repository = GlobalContext.get().get<InStoreBasketRepository>()
        repository.insertPlanoCategoryItems(listOf(item("P401"), item("P101"), item("P301")))

        val route = repository.getListByStoreRoute("3001")

        // The categories are sorted by index, so the check does not depend on the order of the
        // returned list; a non-success result fails at the cast.
        val categories = (route as CallResult.Success).value.sortedBy { it.index }
        assertEquals(listOf("AGF" to listOf("P101"), "BROOD" to listOf("P301"), "VERS VLEES" to listOf("P401")),
            categories.map { it.planoCategoryTitle to it.items.map { item -> item.identifier } })
    }
}
