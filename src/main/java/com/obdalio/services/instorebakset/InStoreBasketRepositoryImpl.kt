/*
 * Implements the basket repository by sending local basket operations to InStoreBasketDataSource
 * and remote ones to the Retrofit InStoreBasketService. Most methods are one-line delegations,
 * some renaming parameters or splitting an InStoreBasketCategories into its plano category title
 * and category title. Route sorting first reads the stored items and sends them to the service, so
 * its result reflects what the data source holds at that moment. Floorplans come from a fixed
 * in-memory list and involve no I/O.
 */
package com.obdalio.services.instorebakset

import com.obdalio.libraries.resources.R
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.services.instorebakset.data.StoreFloorplan
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import com.obdalio.services.instorebakset.dto.InStoreBasketCategory
import com.obdalio.services.instorebakset.dto.mapToRequest
import com.obdalio.services.store.STORE_ID_DEN_BOSCH
import com.obdalio.services.store.STORE_ID_VEGHEL
import com.obdalio.storage.instorebasket.InStoreBasketDataSource
import com.obdalio.storage.instorebasket.PlanoCategoryItem

class InStoreBasketRepositoryImpl(
    private val inStoreBasketService: InStoreBasketService,
    private val inStoreBasketDataSource: InStoreBasketDataSource,
) : InStoreBasketRepository {
    /**
     * Calls the data source's refresh operation rather than an update, so the name here differs
     * from the storage call it makes.
     */
    override suspend fun updateItems(items: List<PlanoCategoryItem>) =
        inStoreBasketDataSource.refreshPlanoCategoryItems(items)

    override suspend fun insertPlanoCategoryItems(items: List<PlanoCategoryItem>) =
        inStoreBasketDataSource.insertPlanoCategoryItems(items)

    override suspend fun insertPlanoCategoryVagueTerm(item: String) =
        inStoreBasketDataSource.insertPlanoCategoryVagueTerm(item)

    override suspend fun clearPlanoCategoryItems() =
        inStoreBasketDataSource.clearPlanoCategoryItems()

    override suspend fun unClearPlanoCategoryItems() =
        inStoreBasketDataSource.unClearPlanoCategoryItems()

    override suspend fun removeItems(items: List<PlanoCategoryItem>) =
        inStoreBasketDataSource.removePlanoCategoryItems(items)

    override suspend fun getItems(): List<PlanoCategoryItem> =
        inStoreBasketDataSource.getPlanoCategoryItems()

    override suspend fun updateDatabase(
        toRemove: List<String>,
        toInsert: List<PlanoCategoryItem>,
    ) = inStoreBasketDataSource.updatePlanoCategories(toRemove, toInsert)

    override suspend fun removeItem(identifier: String) =
        inStoreBasketDataSource.removePlanoCategoryItem(identifier)

    /**
     * Only the two titles of newCategory reach storage; anything else it carries is not passed on.
     */
    override suspend fun updateVagueTerm(
        oldId: String,
        newId: String,
        newCategory: InStoreBasketCategories,
    ) = inStoreBasketDataSource.updatePlanoCategoryVagueTerm(
        oldId = oldId,
        newId = newId,
        newPlanoCategory = newCategory.planoCategoryTitle,
        newCategory = newCategory.categoryTitle
    )

    override suspend fun updatePlanoCategory(
        identifier: String,
        newCategory: InStoreBasketCategories,
    ) {
        inStoreBasketDataSource.updatePlanoCategoryOfItem(
            identifier = identifier,
            planoCategory = newCategory.planoCategoryTitle,
            category = newCategory.categoryTitle,
        )
    }

    /**
     * The stored items are read before the request is built, so items saved after this read are
     * not in the sent basket. On success only the planoCategories list is returned. A failure is
     * passed back as it is, so network and HTTP errors reach the caller as a CallResult rather
     * than as an exception.
     */
    override suspend fun getListByStoreRoute(storeId: String): CallResult<List<InStoreBasketCategory>> {
        val inStoreBasketDTO = inStoreBasketDataSource.getPlanoCategoryItems()
        return when (val result = inStoreBasketService.getListSortedByStoreRoute(
            inStoreBasket = inStoreBasketDTO.mapToRequest(),
            storeId = storeId
        ).awaitBodyResult()) {
            is CallResult.Success -> CallResult.Success(result.value.planoCategories)
            is CallResult.Failure -> result
        }
    }

    override suspend fun getStorePlanoCategories(storeId: String): CallResult<List<InStoreBasketCategories>> {
        // Unwraps the result the same way as the route call: success yields the planoCategories
        // list, and failure passes through unchanged.
        return when (val result = inStoreBasketService.getPlanoCategories(storeId).awaitBodyResult()) {
            is CallResult.Success -> CallResult.Success(result.value.planoCategories)
            is CallResult.Failure -> result
        }
    }

    /**
     * Each entry pairs a store id with a drawable and four numbers; the order matters because the
     * first entry is the fallback.
     */
    private val floorplanList = listOf(
        StoreFloorplan(
            STORE_ID_VEGHEL,
            R.drawable.floorplan_5137_10012022,
            0f,
            79f,
            3f,
            39f
        ),
        StoreFloorplan(
            STORE_ID_DEN_BOSCH,
            R.drawable.floorplan_4848_10012022,
            8f,
            57f,
            14f,
            46f
        )
    )

    // Stores without a known floorplan get the first one
    override fun getFloorplan(storeId: String): StoreFloorplan {
        // Entries are searched in list order, so if two share an id the earlier one wins. first()
        // cannot throw because the list is a non-empty literal. For example, an id matching
        // neither constant returns the STORE_ID_VEGHEL entry.
        return floorplanList.firstOrNull { it.id == storeId } ?: floorplanList.first()
    }
}
