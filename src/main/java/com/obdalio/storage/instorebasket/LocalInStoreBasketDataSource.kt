/*
 * Keeps the in-store basket's plano category items in the Room database and converts between
 * PlanoCategoryItem and PlanoCategoryItemEntity on the way in and out. Every public operation runs
 * inside appDatabase.withTransaction, and nested calls such as insertPlanoCategoryItems inside
 * refreshPlanoCategoryItems join the caller's transaction. Removals and clears also fill the
 * in-memory clearedItems buffer, and unClearPlanoCategoryItems writes that buffer back, so only
 * the most recent removal or clear can be undone. Inserts go through insertPlanoCategoryItem,
 * which skips any identifier already stored.
 */
package com.obdalio.storage.instorebasket

import androidx.room.withTransaction
import com.obdalio.storage.AppDatabase

class LocalInStoreBasketDataSource(
    private val appDatabase: AppDatabase
) : InStoreBasketDataSource {

    // Items from the last removal or clear, so that they can be restored by unClearPlanoCategoryItems
    private var clearedItems: List<PlanoCategoryItem>? = emptyList()

    override suspend fun removePlanoCategoryItem(identifier: String) {
        appDatabase.withTransaction {
            val entity = appDatabase.inStoreBasketDao().getPlanoCategoryItem(identifier)
            entity?.let {
                appDatabase.inStoreBasketDao().removePlanoCategoryItemEntity(identifier)
                // The buffer is replaced by a one-item list only when the row existed; removing an
                // unknown identifier leaves the previous buffer untouched.
                clearedItems = arrayListOf(
                    PlanoCategoryItem(
                        entity.identifier,
                        entity.type,
                        entity.position,
                        entity.planoCategoryTitle,
                        entity.categoryTitle,
                        PlanoCategoryCoordinate(
                            entity.xCoordinate ?: 0.0,
                            entity.yCoordinate ?: 0.0,
                        )
                    )
                )
            }
        }
    }

    override suspend fun insertPlanoCategoryItems(items: List<PlanoCategoryItem>) {
        appDatabase.withTransaction {
            // An item whose identifier is already stored, or repeats an earlier one in the list,
            // is skipped, so the first occurrence wins.
            items.forEach { insertPlanoCategoryItem(it) }
        }
    }

    override suspend fun insertPlanoCategoryVagueTerm(item: String) {
        appDatabase.withTransaction {
            // The raw term becomes the identifier, so inserting the same term twice keeps only the
            // first note.
            insertPlanoCategoryItem(
                PlanoCategoryItem(
                    identifier = item,
                    type = "note",
                    position = 0,
                    planoCategoryTitle = "GEEN CATEGORIE",
                    categoryTitle = "Geen categorie",
                    coordinate = PlanoCategoryCoordinate(0.0, 0.0)
                )
            )
        }
    }

    override suspend fun removePlanoCategoryItems(items: List<PlanoCategoryItem>) {
        appDatabase.withTransaction {
            for (item in items) {
                removePlanoCategoryItem(item.identifier)
            }
            // This runs after the loop because each removePlanoCategoryItem call overwrites the
            // buffer. The buffer then holds the list exactly as passed in, including items that
            // had no stored row.
            clearedItems = items
        }
    }

    override suspend fun refreshPlanoCategoryItems(items: List<PlanoCategoryItem>) {
        appDatabase.withTransaction {
            // Clearing first means the incoming items replace the stored ones instead of being
            // skipped as existing identifiers.
            appDatabase.inStoreBasketDao().clearPlanoCategoryItemEntities()
            insertPlanoCategoryItems(items)
        }
    }

    override suspend fun clearPlanoCategoryItems() {
        appDatabase.withTransaction {
            // The snapshot must be read before the delete, or it would always be empty.
            clearedItems = getPlanoCategoryItems()
            appDatabase.inStoreBasketDao().clearPlanoCategoryItemEntities()
        }
    }

    override suspend fun unClearPlanoCategoryItems() {
        appDatabase.withTransaction {
            // Restored items whose identifier has been stored again since are skipped. Emptying
            // the buffer afterwards makes a second undo a no-op.
            insertPlanoCategoryItems(clearedItems.orEmpty())
            clearedItems = emptyList()
        }
    }

    override suspend fun getPlanoCategoryItems(): List<PlanoCategoryItem> {
        val list = arrayListOf<PlanoCategoryItem>()
        appDatabase.withTransaction {
            // A null result from the DAO yields an empty list. Missing coordinates become 0.0.
            appDatabase.inStoreBasketDao().getPlanoCategoryItems()?.forEach {
                list.add(
                    PlanoCategoryItem(
                        identifier = it.identifier,
                        type = it.type,
                        position = it.position,
                        planoCategoryTitle = it.planoCategoryTitle,
                        categoryTitle = it.categoryTitle,
                        coordinate = PlanoCategoryCoordinate(
                            it.xCoordinate ?: 0.0,
                            it.yCoordinate ?: 0.0
                        ),
                    )
                )
            }
        }
        return list
    }

    override suspend fun updatePlanoCategories(
        toRemove: List<String>,
        toInsert: List<PlanoCategoryItem>
    ) {
        appDatabase.withTransaction {
            // Each removal overwrites the undo buffer, so afterwards it holds only the last
            // removed item that existed.
            toRemove.forEach { removePlanoCategoryItem(it) }
            insertPlanoCategoryItems(toInsert)
        }
    }

    override suspend fun updatePlanoCategoryVagueTerm(
        oldId: String,
        newId: String,
        newPlanoCategory: String,
        newCategory: String
    ) {
        appDatabase.withTransaction {
            // The removal runs first so that a newId equal to oldId is free again for the insert.
            // It also leaves the old note in the undo buffer.
            removePlanoCategoryItem(oldId)
            insertPlanoCategoryItem(
                PlanoCategoryItem(
                    identifier = newId,
                    type = "note",
                    position = 0,
                    planoCategoryTitle = newPlanoCategory,
                    categoryTitle = newCategory,
                    coordinate = PlanoCategoryCoordinate(0.0, 0.0)
                )
            )
        }
    }

    override suspend fun updatePlanoCategoryOfItem(
        identifier: String,
        planoCategory: String,
        category: String
    ) {
        appDatabase.withTransaction {
            appDatabase.inStoreBasketDao().updatePlanoCategory(identifier, planoCategory, category)
        }
    }

    private suspend fun insertPlanoCategoryItem(item: PlanoCategoryItem) {
        appDatabase.withTransaction {
            // An existing row is left untouched, so this method never updates a stored item.
            val existing = appDatabase.inStoreBasketDao().getPlanoCategoryItem(item.identifier)
            if (existing == null) {
                appDatabase.inStoreBasketDao().insertPlanoCategoryItemEntity(
                    PlanoCategoryItemEntity(
                        identifier = item.identifier,
                        type = item.type,
                        position = item.position,
                        planoCategoryTitle = item.planoCategoryTitle,
                        categoryTitle = item.categoryTitle,
                        xCoordinate = item.coordinate.x,
                        yCoordinate = item.coordinate.y
                    )
                )
            }
        }
    }
}
