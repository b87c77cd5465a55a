package com.obdalio.storage.instorebasket

/**
 * Storage contract for the in-store basket's plano items, keyed by identifier like the plano_item
 * table. Every call suspends, so implementations can move the blocking DAO reads and inserts off
 * the calling thread. Because unClearPlanoCategoryItems exists, clearing must keep enough state to
 * restore the items.
 */
interface InStoreBasketDataSource {

    /**
     * Retrieves a list of [PlanoCategoryItem]
     */
    suspend fun getPlanoCategoryItems(): List<PlanoCategoryItem>

    /**
     * Inserts a list of [PlanoCategoryItem] into local storage.
     */
    suspend fun insertPlanoCategoryItems(items: List<PlanoCategoryItem>)

    /**
     * Insert a new vague term in the in store basket
     */
    suspend fun insertPlanoCategoryVagueTerm(item: String)

    /**
     * Refreshes the stored [PlanoCategoryItem]s with the given items
     */
    suspend fun refreshPlanoCategoryItems(items: List<PlanoCategoryItem>)

    /**
     * Removes a [PlanoCategoryItem] from the local db based on its `identifier`
     */
    suspend fun removePlanoCategoryItem(identifier: String)

    /**
     * Removes the items whose identifiers are in `toRemove` and inserts the items in `toInsert`.
     */
    suspend fun updatePlanoCategories(toRemove: List<String>, toInsert: List<PlanoCategoryItem>)

    /**
     * Updates a specific [PlanoCategoryItem]
     */
    suspend fun updatePlanoCategoryOfItem(
        identifier: String,
        planoCategory: String,
        category: String
    )

    /**
     * Updates a specific vague term [PlanoCategoryItem]
     */
    suspend fun updatePlanoCategoryVagueTerm(
        oldId: String,
        newId: String,
        newPlanoCategory: String,
        newCategory: String
    )

    /**
     * Removes a list of [PlanoCategoryItem] from the local database
     */
    suspend fun removePlanoCategoryItems(items: List<PlanoCategoryItem>)

    /**
     * Clears all [PlanoCategoryItem] from the local database
     */
    suspend fun clearPlanoCategoryItems()

    /**
     * Undoes the clearing of the [PlanoCategoryItem]s
     */
    suspend fun unClearPlanoCategoryItems()
}
